/*
 * Plays one audio asset per instance through an Android MediaPlayer, tracking playback with state
 * 0 (stopped and re-prepared), 1 (playing) and 2 (paused). create opens and prepares the asset.
 * play is ignored unless settings.count() is nonzero; otherwise startPlayback stops and
 * re-prepares, applies the volume, starts, and adds the instance to the shared static list that
 * stopAll, pauseAll and resumeAll walk. When a run ends, onCompletion stops the player, reports
 * the asset path to every registered callback and decides whether to start another run.
 */
package app.gfx;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.Vector;

/**
 * MIDI music player using Android's MediaPlayer.
 * Supports playback control, volume management, and completion listeners.
 */
public class MidiPlayer implements MediaPlayer.OnCompletionListener {

    /**
     * Players that are currently started. startPlayback adds an instance at most once and stop
     * removes it, so isActive is just a membership test on this list.
     */
    private static Vector players;
    private static Vector listeners;
    public static Countable settings;
    private volatile MediaPlayer player;
    private String assetPath;
    /**
     * Volume from 0 to 100, mapped through volumeSteps by tens; the default 20 selects 0.2.
     */
    private int volume = 20;
    private static float[] volumeSteps = {0.0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f};
    private boolean volumeLocked;
    private boolean finished;
    private int state;
    private int loopCount;
    private int playCount;
    private int pendingVolume;

    private MidiPlayer() {
    }

    /**
     * Create a MIDI player for the given asset file.
     * Auto-appends ".mid" extension if no extension present.
     */
    public static MidiPlayer create(String name) {
        // Only a name with no dot gets the extension, so "title" becomes "title.mid" while
        // "title.ogg" is kept as given.
        if (name.indexOf(".") == -1) {
            name = name + ".mid";
        }
        MidiPlayer mp = new MidiPlayer();
        mp.assetPath = name;
        try {
            mp.player = new MediaPlayer();
            mp.prepareSource();
            mp.player.setLooping(false);
            mp.player.setOnCompletionListener(mp);
            mp.state = 0;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while opening or preparing the asset makes create return null, so
            // callers have to check the result.
            mp = null;
        }
        return mp;
    }

    public static void addListener(StringCallback listener) {
        if (listeners == null) {
            listeners = new Vector();
        }
        listeners.addElement(listener);
    }

    /**
     * This loop repeats until every player has removed itself. stop() removes its player before
     * anything that can fail, so a player whose source fails to load again still leaves.
     */
    public static void stopAll() {
        Vector vector = getActivePlayers();
        while (vector.size() != 0) {
            for (int i = 0; i < vector.size(); i++) {
                if (((MidiPlayer) vector.elementAt(i)) != null) {
                    ((MidiPlayer) vector.elementAt(i)).stop();
                }
            }
        }
    }

    public static void pauseAll() {
        Vector vector = getActivePlayers();
        for (int i = 0; i < vector.size(); i++) {
            ((MidiPlayer) vector.elementAt(i)).pause();
        }
    }

    public static void resumeAll() {
        Vector vector = getActivePlayers();
        for (int i = 0; i < vector.size(); i++) {
            ((MidiPlayer) vector.elementAt(i)).resume();
        }
    }

    private void prepareSource() throws IOException {
        AssetFileDescriptor afd = Level.activity.getAssets().openFd(this.assetPath);
        // reset makes the same MediaPlayer reusable; stop relies on this to bring a played or
        // stopped player back to a prepared state, so start can be called again.
        this.player.reset();
        this.player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        this.player.setAudioStreamType(3);
        afd.close();
        this.player.prepare();
    }

    private void startPlayback() {
        if (player != null) {
            stop();
            applyVolume();
            player.start();
            state = 1;
            Vector vector = getActivePlayers();
            if (!vector.contains(this)) {
                vector.addElement(this);
            }
        }
    }

    private void applyVolume() {
        float vol;
        if (this.volume == 100) {
            vol = 1.0f;
        } else {
            // Integer division picks the step: a volume of 45 gives index 4 and 0.4, and only 100
            // reaches full 1.0.
            vol = volumeSteps[this.volume / 10];
        }
        this.player.setVolume(vol, vol);
    }

    private static Vector getActivePlayers() {
        if (players == null) {
            players = new Vector();
        }
        return players;
    }

    public void stop() {
        try {
            if (player != null) {
                // Any exception in this block is swallowed, which leaves state and finished at
                // their old values.
                getActivePlayers().removeElement(this);
                player.stop();
                prepareSource();
                this.state = 0;
                this.finished = false;
            }
        } catch (Exception e) {
        }
    }

    public void play(int loops) {
        if (settings.count() != 0) {
            this.loopCount = loops;
            try {
                this.playCount = 0;
                startPlayback();
            } catch (Exception e) {
            }
        }
    }

    /** The battle code's name for play(loops). */
    public void show(int loops) {
        play(loops);
    }

    public void setVolume(int vol) {
        if (this.volumeLocked) {
            // While the volume is locked, the new value is only stored and the player volume is
            // left unchanged.
            this.pendingVolume = vol;
        } else {
            this.volume = vol;
            applyVolume();
        }
    }

    public void pause() {
        if (this.player != null && this.state == 1) {
            this.player.pause();
            this.state = 2;
        }
    }

    public void resume() {
        if (this.player != null && this.state == 2) {
            this.player.start();
            this.state = 1;
        }
    }

    public boolean isVolumeLocked() {
        return this.volumeLocked;
    }

    public boolean isActive() {
        return getActivePlayers().contains(this);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stop();
        // A loop count of 0 means repeat without end. Otherwise playCount rises by one per
        // completion and play restarts while it stays below loopCount, so play(3) gives three
        // runs: completions one and two restart, and the third leaves the player stopped.
        this.finished = this.loopCount == 0;
        if (listeners != null) {
            for (int i = 0; i < listeners.size(); i++) {
                ((StringCallback) listeners.elementAt(i)).accept(this.assetPath);
            }
        }
        this.playCount++;
        if (this.finished || this.playCount < this.loopCount) {
            startPlayback();
        }
    }
}
