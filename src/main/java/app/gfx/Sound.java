package app.gfx;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.File;

/**
 * Sound playback using Android's MediaPlayer.
 * The most recently played sound is kept in a static field.
 */
public class Sound {

    public static Sound current;

    StringCallback listener;
    public int loops;
    static boolean playing;
    /**
     * Volume 100 maps to 1.0 and all other values index this table by tens, so the volume must
     * stay within 0 to 100.
     */
    static float[] volumeSteps = {0.0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f};
    static int volume = 20;
    static boolean vibrationEnabled = true;
    static boolean stopping = false;
    static boolean disabled = false;
    public volatile MediaPlayer player;
    String path;
    File file;
    private static boolean released = false;

    private Sound() {
    }

    /**
     * Stops the current sound and re-prepares its MediaPlayer data source
     * for later playback, then clears the current sound.
     */
    public static void reloadCurrent() {
        if (Level.exitRequested) {
            if (current != null) {
                try {
                    if (current.player != null) {
                        current.player.stop();
                        current.player.reset();
                        current.player.setDataSource(Level.activity, Uri.fromFile(current.file));
                        current.player.prepare();
                    }
                } catch (Throwable e) {
                }
            }
            current = null;
        }
    }

    public static void setVibration(boolean enabled) {
        Log.d("Sound.setVibration()", "active = " + enabled);
        vibrationEnabled = enabled;
    }

    public static void vibrate(int durationMs) {
        if (vibrationEnabled) {
            Level.vibrator.vibrate(durationMs);
        }
    }

    /** True when the device's ringer is silenced or on vibrate. */
    public static boolean isQuietMode() {
        AudioManager audio = (AudioManager) Level.activity.getSystemService(Context.AUDIO_SERVICE);
        return audio.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }

    public static boolean isAvailable() {
        return true;
    }

    private void applyVolume() {
        float vol;
        if (volume == 100) {
            vol = 1.0f;
        } else {
            vol = volumeSteps[volume / 10];
        }
        this.player.setVolume(vol, vol);
    }

    /**
     * Play this sound with the specified number of loops.
     * @param loops 0 for infinite loop, nonzero for single play.
     */
    public void play(int loops) {
        if (Level.exitRequested) {
            try {
                if (!playing && this.player != null) {
                    applyVolume();
                    // A loops value of 0 makes MediaPlayer loop the sound forever.
                    this.player.setLooping(loops == 0);
                    this.player.setOnCompletionListener(new PlaybackCompletionListener(this));
                    this.player.start();
                }
            } catch (Throwable e) {
            }
            current = this;
            this.loops = loops;
        }
    }

    public void notifyFinished() {
        if (listener != null) {
            listener.accept(this.path);
        }
    }
}
