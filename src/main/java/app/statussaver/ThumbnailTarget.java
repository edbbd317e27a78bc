package app.statussaver;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Load target bound to one holder. It takes a Bitmap, so the request is built with asBitmap(), as
 * PhotoAdapter does.
 */
public final class ThumbnailTarget extends CustomTarget<Bitmap> {
    public final PhotoViewHolder holder;

    public ThumbnailTarget(PhotoViewHolder photoViewHolder) {
        super();
        this.holder = photoViewHolder;
    }

    // Nothing to release when the load is cleared.
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    // Shows the loaded bitmap as the thumbnail.
    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        this.holder.thumbnail.setImageBitmap(bitmap);
    }
}
