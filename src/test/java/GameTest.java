/*
 * Runs Game once for the whole class in MicroEmulator's headless launcher, so every test shares
 * one MIDlet, GameScreen and music player and calls the lifecycle methods on it directly. played
 * checks that a Player is running by watching its media time change.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.*;
import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;

public class GameTest {
    static Game game;

    @BeforeClass
    public static void start() {
        // Game.resources is read straight after this call, so the launch must have run startApp
        // before main returns.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Game"});
        game = Game.resources;
    }

    // asserts that the player's media time moves
    static void played(Player player) throws Exception {
        // The 300 ms gap only shows that time moved; a stopped or paused player keeps it fixed and
        // fails here.
        long time = player.getMediaTime();
        Thread.sleep(300);
        assertNotEquals(time, player.getMediaTime());
    }

    @Test
    public void startShowsScreenAndPlaysMusic() throws Exception {
        game.startApp();
        played(GameScreen.bgPlayer);
        Displayable current = Display.getDisplay(game).getCurrent();
        assertTrue(current instanceof GameScreen);
        assertEquals(DeviceFactory.getDevice().getDeviceDisplay().getFullHeight(), current.getHeight());
        assertSame(game.music.player, GameScreen.bgPlayer);
        assertEquals(Player.STARTED, GameScreen.bgPlayer.getState());
        // The field is cleared and setLooping(true) is called again, yet it must stay false, so
        // setLooping does not rewrite looping.
        game.music.looping = false;
        game.music.setLooping(true);
        assertFalse(game.music.looping);
    }

    @Test
    public void pauseKeepsPositionAndResumes() throws Exception {
        game.startApp();
        played(GameScreen.bgPlayer);
        game.pauseApp();
        long time = GameScreen.bgPlayer.getMediaTime();
        Thread.sleep(200);
        assertTrue(time > 0);
        // Paused music keeps its position and stays prefetched rather than being closed, so the
        // later startApp can restart the same player.
        assertEquals(time, GameScreen.bgPlayer.getMediaTime());
        assertEquals(Player.PREFETCHED, GameScreen.bgPlayer.getState());
        game.startApp();
        assertEquals(Player.STARTED, GameScreen.bgPlayer.getState());
    }

    @Test
    public void destroyStopsAndRewinds() throws Exception {
        game.startApp();
        played(GameScreen.bgPlayer);
        game.destroyApp(true);
        assertEquals(Player.PREFETCHED, GameScreen.bgPlayer.getState());
        assertEquals(0, GameScreen.bgPlayer.getMediaTime());
    }

    @Test
    public void loadsSoundsByType() throws Exception {
        assertEquals("audio/midi", game.music.player.getContentType());
        // The content type follows the file: .mid gives MIDI and .wav gives WAV.
        SoundPlayer wav = new SoundPlayer("/beep.wav", 2);
        assertEquals("audio/x-wav", wav.player.getContentType());
        wav.setLooping(true);
        played(wav.player);
        wav.stopPlayback();
        SoundPlayer missing = new SoundPlayer("/missing.wav", 2);
        // A missing file leaves player null, and both calls below must still return without
        // throwing.
        assertNull(missing.player);
        missing.setLooping(true);
        missing.stopPlayback();
    }

    @Test
    public void fillsTranslucentAndOpaque() {
        Image image = Image.createImage(1, 1);
        Graphics g = image.getGraphics();
        g.setColor(0x0000FF);
        g.fillRect(0, 0, 1, 1);
        int[] pixel = new int[1];
        GameScreen.fillRectARGB(g, 0x80FF0000, 0, 0, 1, 1);
        image.getRGB(pixel, 0, 1, 0, 0, 1, 1);
        // Red at alpha 0x80 over blue gives red 0xFF*128/255 = 0x80 and blue 0xFF*127/255 = 0x7F,
        // and the result stays opaque.
        assertEquals(0xFF80007F, pixel[0]);
        GameScreen.fillRectARGB(g, 0xFF00FF00, 0, 0, 1, 1);
        image.getRGB(pixel, 0, 1, 0, 0, 1, 1);
        assertEquals(0xFF00FF00, pixel[0]);
    }
}
