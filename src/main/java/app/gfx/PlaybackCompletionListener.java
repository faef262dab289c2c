/*
 * Relays a MediaPlayer completion event to its owning Sound by calling notifyFinished.
 */
package app.gfx;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final Sound owner;

    PlaybackCompletionListener(Sound owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.owner.notifyFinished();
    }
}
