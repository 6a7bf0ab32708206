/*
 * Runs the MIDlet lifecycle around one GameScreen and one SoundPlayer for the MIDI music. The
 * first startApp creates both, calls prefetch, and publishes the MIDlet and the player in static
 * fields. Every startApp then shows the screen and calls setLooping(true), while pauseApp and
 * destroyApp pass the stop on.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

// The MIDlet: shows GameScreen and plays the background music.
public class Game extends MIDlet {
    public static Game resources;
    public static int volumeLevel = 3;
    GameScreen screen;
    SoundPlayer music;

    protected void startApp() {
        resources = this;
        // screen doubles as the first-run flag, so resuming after pauseApp reuses the same screen
        // and music instead of loading them again.
        if (this.screen == null) {
            this.screen = new GameScreen();
            this.music = new SoundPlayer("/music.mid", 1);
            this.music.prefetch();
            // GameScreen reaches the music only through this static, which the tests check is the
            // very same Player object.
            GameScreen.bgPlayer = this.music.player;
        }
        Display.getDisplay(this).setCurrent(this.screen);
        this.music.setLooping(true);
    }

    protected void pauseApp() {
        this.screen.stopMusic();
    }

    protected void destroyApp(boolean unconditional) {
        this.music.stopPlayback();
    }

    // throws IOException when the resource is absent
    public InputStream openResource(String name) throws IOException {
        InputStream in = this.getClass().getResourceAsStream(name);
        if (in == null) {
            throw new IOException(name);
        }
        return in;
    }
}
