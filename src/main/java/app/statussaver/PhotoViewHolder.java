package app.statussaver;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the four views of one grid row, looked up once per holder. Each id must resolve to an
 * ImageView in the row layout, or construction fails on the cast.
 */
public final class PhotoViewHolder extends RecyclerView.ViewHolder {

    public final ImageView saveButton;

    public final ImageView shareButton;

    public final ImageView shareDialogButton;

    public final ImageView thumbnail;

    public PhotoViewHolder(View view) {
        super(view);
        View thumbnailView = view.findViewById(2131362206);
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "findViewById(...)");
        this.thumbnail = (ImageView) thumbnailView;
        View shareDialogView = view.findViewById(2131362537);
        Intrinsics.checkNotNullExpressionValue(shareDialogView, "findViewById(...)");
        this.shareDialogButton = (ImageView) shareDialogView;
        View saveView = view.findViewById(2131362070);
        Intrinsics.checkNotNullExpressionValue(saveView, "findViewById(...)");
        this.saveButton = (ImageView) saveView;
        View shareView = view.findViewById(2131362406);
        Intrinsics.checkNotNullExpressionValue(shareView, "findViewById(...)");
        this.shareButton = (ImageView) shareView;
    }
}
