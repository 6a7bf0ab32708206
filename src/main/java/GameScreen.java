/*
 * A full-screen Nokia canvas whose paint draws nothing, used as a holder of shared static state:
 * screen size, run, pause, visibility and repaint flags, three angle values, two bit constants and
 * a background music player, plus a helper for translucent rectangle fills.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Player;

public class GameScreen
extends FullCanvas {
    public static int mode = -1;
    public static int screenWidth = 176;
    public static int screenHeight = 240;
    public static boolean running = false;
    public static boolean dirty = false;
    public static boolean visible = false;
    public static boolean paused = false;
    public static boolean focused = false;
    public static boolean repaintNeeded = false;
    public static boolean soundEnabled;
	static int angleRight = 90, angleFlip = 180, angleLeft = 270;
	static int flagHalf = 0x2000;
	static int flagFull = 0x4000;
    public static Player bgPlayer;
	
    protected void paint(Graphics g) {
    }

    /**
     * Any exception from stop is swallowed, so calling this with no music playing or a closed
     * player does nothing visible.
     */
    public void stopMusic() {
        try {
            if (bgPlayer != null) {
                bgPlayer.stop();
            }
        } catch (Exception e) {}
    }
	
	public static void fillRectARGB(Graphics g, int argb, int x, int y, int w, int h) {
        // The colour goes through DirectGraphics so the alpha byte of argb is honoured; the fill
        // itself still uses the plain Graphics call.
        DirectGraphics dg = DirectUtils.getDirectGraphics(g);
        dg.setARGBColor(argb);
        g.fillRect(x, y, w, h);
    }
}
