/*
 * Starts playback of the given VideoView as soon as its MediaPlayer reports it is prepared, so a
 * video begins playing without a separate start call once loading finishes.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.example.whatsappstatussaverappg.FilePreviewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;
    public final VideoView videoView;

    public VideoPreparedListener(VideoView videoView, int mode) {
        this.mode = mode;
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoView videoView = this.videoView;
        // Both modes start playback the same way.
        switch (this.mode) {
            case 0: {
                int marker = FilePreviewActivity.initMarker;
                // The null check runs when preparation completes, not at construction. A listener
                // built with a null VideoView fails only at that later point.
                Intrinsics.checkNotNullParameter(videoView, "$videoview");
                videoView.start();
                break;
            }
            default: {
                int marker = FilePreviewActivity.initMarker;
                Intrinsics.checkNotNullParameter(videoView, "$videoview");
                videoView.start();
                break;
            }
        }
    }
}
