/*
 * Shows a list of MediaItem entries as rows, loading each thumbnail and wiring the row's buttons.
 * onCreateViewHolder inflates status_item into a PhotoViewHolder. onBindViewHolder starts a bitmap
 * load into a ThumbnailTarget and attaches four ActionClickListener instances, codes 0 to 3, which
 * read context, items and mode back from this adapter. shareImageToPackage sends one uri toward a
 * given package, following the same version split as code 3.
 */
package app.statussaver;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaItem;

import com.bumptech.glide.Glide;
import com.example.whatsappstatussaverappg.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

public final class PhotoAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflation, image loading, dialogs, toasts and starting activities, both here and in
     * ActionClickListener.
     */
    public final Context context;
    /**
     * Holds MediaItem elements, cast at each use; its size is the row count.
     */
    public final List items;
    /**
     * Compared with "simple" to choose the save folder, and passed to the preview as "type".
     */
    public final String mode;

    public PhotoAdapter(Context context, List items, String mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    /**
     * Like ActionClickListener code 3, but setPackage limits the share to packageName. If starting
     * fails, a toast is shown instead of an exception.
     */
    public final void shareImageToPackage(Uri uri, String packageName) {
        Context context = this.context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setType("image/*");
                intent.setPackage(packageName);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(intent, "Share Image"));
            } catch (Exception e) {
                Toast.makeText(context, "App not installed", Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent("android.intent.action.SEND");
            try {
                // Below API 29 the uri's path is wrapped in a FileProvider uri under the package
                // name plus ".fileprovider" authority; a missing path or a file outside the
                // provider's paths is caught.
                String path = uri.getPath();
                Intrinsics.checkNotNull(path);
                File file = new File(path);
                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                intent.setType("image/jpeg");
                intent.putExtra("android.intent.extra.STREAM", contentUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setPackage(packageName);
                context.startActivity(Intent.createChooser(intent, "Share image using"));
            } catch (Exception e) {
                Toast.makeText(context, "Failed to share the file. App not installed or permission issue.", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    @Override
    public final int getItemCount() {
        // One row per list entry.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(photoViewHolder, "holder");
        Log.d("helhhelhell", ((MediaItem) this.items.get(photoViewHolder.getAdapterPosition())).uri + "");
        Context context = this.context;
        // Loads the thumbnail as a bitmap into the holder.
        // Asking for a Bitmap is what lets ThumbnailTarget take its resource as a Bitmap.
        Glide.with(context).asBitmap().load(((MediaItem) this.items.get(photoViewHolder.getAdapterPosition())).uri)
                .into(new ThumbnailTarget(photoViewHolder));
        // Tapping anywhere on the row opens the preview (code 0).
        photoViewHolder.itemView.setOnClickListener(new ActionClickListener(this, 0, photoViewHolder));
        Log.d("hehehehehehe", ((MediaItem) this.items.get(photoViewHolder.getAdapterPosition())).uri + "");
        photoViewHolder.shareDialogButton.setOnClickListener(new ActionClickListener(this, 1, photoViewHolder));
        photoViewHolder.saveButton.setOnClickListener(new ActionClickListener(this, 2, photoViewHolder));
        photoViewHolder.shareButton.setOnClickListener(new ActionClickListener(this, 3, photoViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.status_item, viewGroup, false);
        Intrinsics.checkNotNull(itemView);
        return new PhotoViewHolder(itemView);
    }
}
