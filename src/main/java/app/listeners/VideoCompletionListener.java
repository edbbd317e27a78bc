/*
 * MediaPlayer completion listener whose callback has no effect in either mode: it only reads
 * FilePreviewActivity.initMarker, so playback ending leaves the player and the screen as they are.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.example.whatsappstatussaverappg.FilePreviewActivity;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;

    public VideoCompletionListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            // Modes 0 and default do the same thing, so the mode value never changes behaviour.
            case 0: {
                int marker = FilePreviewActivity.initMarker;
                break;
            }
            default: {
                int marker = FilePreviewActivity.initMarker;
                break;
            }
        }
    }
}
