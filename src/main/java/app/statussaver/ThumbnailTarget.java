package app.statussaver;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Load target bound to one holder. The cast in h assumes the request was built for Bitmap.class,
 * as PhotoAdapter does.
 */
public final class ThumbnailTarget extends x1.c_2 {
    public final PhotoViewHolder holder;

    public ThumbnailTarget(PhotoViewHolder photoViewHolder) {
        super();
        this.holder = photoViewHolder;
    }

    // Nothing to release when the load is cleared.
    @Override
    public final void g(Drawable drawable) {
    }

    // Shows the loaded bitmap as the thumbnail.
    @Override
    public final void h(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        this.holder.thumbnail.setImageBitmap(bitmap);
    }
}
