/*
 * Holds the four image views of one status_item row, looked up once when the holder is built so
 * that each bind reuses them.
 */
package app.statussaver;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.whatsappstatussaverappg.R;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Wired to the DCIM copy (code 2).
     */
    public final ImageView saveButton;

    /**
     * Wired to the chooser share (code 3).
     */
    public final ImageView shareButton;

    /**
     * Wired to the share-target dialog (code 1).
     */
    public final ImageView shareDialogButton;

    /**
     * Filled by ThumbnailTarget when the bitmap load finishes.
     */
    public final ImageView thumbnail;

    /**
     * Each lookup is checked, so a layout missing any of these ids fails when the holder is
     * constructed.
     */
    public PhotoViewHolder(View view) {
        super(view);
        View thumbnailView = view.findViewById(R.id.ivStatusThumb);
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "findViewById(...)");
        this.thumbnail = (ImageView) thumbnailView;
        View shareDialogView = view.findViewById(R.id.ivShareWhatsApp);
        Intrinsics.checkNotNullExpressionValue(shareDialogView, "findViewById(...)");
        this.shareDialogButton = (ImageView) shareDialogView;
        View saveView = view.findViewById(R.id.ivSave);
        Intrinsics.checkNotNullExpressionValue(saveView, "findViewById(...)");
        this.saveButton = (ImageView) saveView;
        View shareView = view.findViewById(R.id.ivShare);
        Intrinsics.checkNotNullExpressionValue(shareView, "findViewById(...)");
        this.shareButton = (ImageView) shareView;
    }
}
