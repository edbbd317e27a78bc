package app.statussaver;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import i5.n_2;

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
        n_2.g(thumbnailView, "findViewById(...)");
        this.thumbnail = (ImageView) thumbnailView;
        View shareDialogView = view.findViewById(2131362537);
        n_2.g(shareDialogView, "findViewById(...)");
        this.shareDialogButton = (ImageView) shareDialogView;
        View saveView = view.findViewById(2131362070);
        n_2.g(saveView, "findViewById(...)");
        this.saveButton = (ImageView) saveView;
        View shareView = view.findViewById(2131362406);
        n_2.g(shareView, "findViewById(...)");
        this.shareButton = (ImageView) shareView;
    }
}
