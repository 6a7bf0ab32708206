/*
 * Loads an audio resource from Game.resources into a realized MMAPI Player at construction, then
 * lets callers prefetch it, start it once or looped at a volume taken from Game.volumeLevel, and
 * stop it with a rewind. Media and I/O failures are swallowed throughout; when loading fails with
 * an IOException the player stays null and prefetch, setLooping and stopPlayback then return
 * without doing anything.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class SoundPlayer extends Thread {
    public Player player;
    public boolean looping;
    public boolean enabled;
    String resourceName;
    
    public SoundPlayer(String resourceName, int type) {
        this.looping = false;
        this.enabled = true;
        this.player = this.createPlayer(resourceName, type);
        this.resourceName = resourceName;
    }

    /**
     * Acquiring media resources ahead of time lets a later start begin with less delay; a refusal
     * is ignored and start will try again.
     */
    public void prefetch() {
        if (this.player == null) {
            return;
        }
        try {
            this.player.prefetch();
        } catch (MediaException ex) {}
    }

    // type 1 = audio/midi, anything else = audio/x-wav
    private Player createPlayer(String resourceName, int type) {
        InputStream stream = null;
        Player player = null;
        try {
            // If the resource cannot be opened, the IOException skips player creation and null is
            // returned.
            stream = Game.resources.openResource(resourceName);
            if (type == 1) {
                player = Manager.createPlayer(stream, "audio/midi");
            } else {
                player = Manager.createPlayer(stream, "audio/x-wav");
            }
            player.realize();
            // Clearing the reference after the player is built keeps the finally block from
            // closing a stream the player still reads from.
            stream = null;
            System.gc();
        } catch (MediaException ex) {
        } catch (IOException ex) {
        } finally {
            try {
                // still set only when making the player failed
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ex) {}
        }
        return player;
    }

    // -1 loop count = loop forever
    private void startPlayback(boolean loop) {
        if (this.player == null) {
            return;
        }
        try {
            this.player.setLoopCount(loop ? -1 : 1);
            this.player.start();
        } catch (MediaException ex) {}
    }

    // applies the volume and starts playback, looped or once, unless already started
    public void setLooping(boolean looping) {
        // A call while already playing changes neither the volume nor the looping flag.
        if (this.player != null && this.player.getState() != Player.STARTED) {
            try {
                // A volume failure is ignored so the sound still plays, at whatever level the
                // player already had.
                this.applyVolume();
            } catch (Exception ex) {}
            this.looping = looping;
            this.startPlayback(this.looping);
        }
    }

    // stops playback and rewinds to the start
    public void stopPlayback() {
        if (this.player == null) {
            return;
        }
        try {
            this.player.stop();
            // Rewinding after stop makes the next start play from the beginning rather than resume
            // midway.
            this.player.setMediaTime(0L);
        } catch (MediaException ex) {}
    }

    // volume mapping -> volume level * 30
    public void applyVolume() {
        ((VolumeControl) this.player.getControl("VolumeControl")).setLevel(Game.volumeLevel * 30);
    }
}
