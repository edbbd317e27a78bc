/*
 * Routes every click from a status row, and one snackbar action, through a single listener whose
 * integer code picks the behavior. PhotoAdapter creates four of these per bound row with codes 0
 * to 3, passing itself as owner and the row's holder as payload. Each of those branches reads the
 * clicked MediaItem from the adapter's list at the holder's current position, then previews it
 * (0), offers a share-target dialog (1), copies it under DCIM (2) or shares it through a chooser
 * (3). Any other code treats owner as a snackbar and payload as the listener it wraps.
 */
package app.statussaver;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.listeners.DialogClickListener;
import app.model.MediaItem;

import com.example.whatsappstatussaverappg.FilePreviewActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.text.StringsKt;

import snackbar.SimpleSnackbar;
import snackbar.TransientBar;

/**
 * Owner and payload are untyped and are cast only inside the chosen branch, so a code paired with
 * the wrong objects fails with a ClassCastException at click time, not at construction.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 3 expect a PhotoAdapter and a PhotoViewHolder; every other value expects a
     * SimpleSnackbar and a View.OnClickListener.
     */
    public final int actionType;
    public final Object owner;
    public final Object payload;

    /**
     * Stores the three values unchecked; all validation happens in onClick.
     */
    public ActionClickListener(Object owner, int actionType, Object payload) {
        this.actionType = actionType;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Stays as the MIME type for "jpg" and "jpeg" names; only the save branch reassigns it,
        // and the other branches never read it.
        String mimeType = "image/jpeg";
        switch (actionType) {
            case 0: {
                // Opens the item in the preview screen.
                PhotoAdapter photoAdapter = (PhotoAdapter) owner;
                PhotoViewHolder photoViewHolder = (PhotoViewHolder) payload;
                Intrinsics.checkNotNullParameter(photoAdapter, "this$0");
                Intrinsics.checkNotNullParameter(photoViewHolder, "$holder");
                // The position is read at click time rather than captured at bind time, so the
                // item always matches where the row currently sits in the list.
                Uri uri = ((MediaItem) photoAdapter.items.get(photoViewHolder.getAdapterPosition())).uri;
                Context context = photoAdapter.context;
                Intent intent = new Intent(context, FilePreviewActivity.class);
                // The uri travels as a string extra, and the adapter's mode goes along under
                // "type".
                intent.putExtra("uri", uri.toString());
                intent.putExtra("type", photoAdapter.mode);
                context.startActivity(intent);
                return;
            }
            case 1: {
                // Lets the user pick which app to share the item to.
                final PhotoAdapter photoAdapter = (PhotoAdapter) owner;
                final PhotoViewHolder photoViewHolder = (PhotoViewHolder) payload;
                Intrinsics.checkNotNullParameter(photoAdapter, "this$0");
                Intrinsics.checkNotNullParameter(photoViewHolder, "$holder");
                final Uri uri = ((MediaItem) photoAdapter.items.get(photoViewHolder.getAdapterPosition())).uri;
                // The dialog shows these two labels in this order, so the clicked index is 0 or 1.
                final String[] apps = {"WhatsApp", "WhatsApp Business"};
                AlertDialog.Builder builder = new AlertDialog.Builder(photoAdapter.context);
                builder.setTitle("Share Image");
                // Item clicks are handled by a DialogClickListener built from the adapter, the
                // code 1 and the captured uri.
                builder.setItems(apps, new DialogClickListener(photoAdapter, 1, uri));
                builder.show();
                return;
            }
            case 2: {
                // Copies the item into the DCIM folder.
                PhotoAdapter photoAdapter = (PhotoAdapter) owner;
                PhotoViewHolder photoViewHolder = (PhotoViewHolder) payload;
                Intrinsics.checkNotNullParameter(photoAdapter, "this$0");
                Intrinsics.checkNotNullParameter(photoViewHolder, "$holder");
                List list = photoAdapter.items;
                // The item's name, not the uri's last segment: a Saved-tab (MediaStore) uri ends
                // in the row id. An item with no name is saved under "default.jpg".
                String itemName = ((MediaItem) list.get(photoViewHolder.getAdapterPosition())).name;
                String name = itemName == null ? "default.jpg" : itemName;
                Uri source = ((MediaItem) list.get(photoViewHolder.getAdapterPosition())).uri;
                Context context = photoAdapter.context;
                ContentResolver contentResolver = context.getContentResolver();
                // Keeps only the text after the last slash, or the whole name if it has none:
                // "a/b/clip.mp4" becomes "clip.mp4".
                String fileName = StringsKt.substringAfterLast(name, "/", name);
                String folder = photoAdapter.mode;
                // Mode "simple" saves under Status Saver/WhatSave; any other mode, null included,
                // saves under Status Saver/BWhatSave.
                if (Intrinsics.areEqual(folder, "simple")) {
                    folder = "Status Saver/WhatSave";
                } else {
                    folder = "Status Saver/BWhatSave";
                }
                switch (StringsKt.substringAfterLast(fileName, ".", fileName)) {
                    case "3gp":
                        mimeType = "video/3gpp";
                        break;
                    case "jpg":
                        break;
                    case "mkv":
                        mimeType = "video/x-matroska";
                        break;
                    case "mp4":
                        mimeType = "video/mp4";
                        break;
                    case "png":
                        mimeType = "image/png";
                        break;
                    case "jpeg":
                        break;
                    default:
                        mimeType = "*/*";
                        break;
                }
                // From API 29 the copy goes through MediaStore with a relative path; older
                // versions write a File directly into the public DCIM directory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The first argument is, for example, "DCIM/Status Saver/WhatSave/" with a
                    // trailing slash. The insert below reuses this exact string, so a saved file
                    // is matched by the next duplicate query.
                    String[] selectionArgs = {Environment.DIRECTORY_DCIM + "/" + folder + "/", fileName};
                    String[] projection = {"_display_name"};
                    Cursor cursor = contentResolver.query(mimeType.startsWith("video")
                            ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                            "relative_path=? AND _display_name=?", selectionArgs, null);
                    // A row with the same folder and display name means the file was already
                    // saved, so nothing is written. The cursor is closed on both paths.
                    if (cursor != null && cursor.moveToFirst()) {
                        cursor.close();
                        Toast.makeText(context, "File already exists", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", fileName);
                    contentValues.put("mime_type", mimeType);
                    contentValues.put("relative_path", selectionArgs[0]);
                    // The new row's uri becomes the copy destination, in the same collection the
                    // duplicate check searched.
                    Uri target = contentResolver.insert(mimeType.startsWith("video")
                            ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    if (target != null) {
                        try {
                            // Opening either stream can throw an IOException, which lands in the
                            // catch below and removes the new row.
                            InputStream input = contentResolver.openInputStream(source);
                            OutputStream output = contentResolver.openOutputStream(target);
                            if (input != null) {
                                if (output != null) {
                                    try {
                                        try {
                                            // Each closeFinally closes its stream; when a failure
                                            // is passed in, a second error raised while closing is
                                            // added to it as suppressed, and the original is
                                            // rethrown. The nesting closes the output before the
                                            // input.
                                            ByteStreamsKt.copyTo(input, output, ConstantsKt.DEFAULT_BUFFER_SIZE);
                                        } catch (Throwable copyError) {
                                            CloseableKt.closeFinally(output, copyError);
                                            throw copyError;
                                        }
                                        CloseableKt.closeFinally(output, null);
                                    } catch (Throwable closeError) {
                                        CloseableKt.closeFinally(input, closeError);
                                        throw closeError;
                                    }
                                }
                                // Reached after a successful copy, or without copying when output
                                // is null; in both cases the input is closed.
                                CloseableKt.closeFinally(input, null);
                            }
                            Toast.makeText(context, "File saved successfully", Toast.LENGTH_SHORT).show();
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            // The inserted entry is removed, or it would refuse every later save.
                            contentResolver.delete(target, null, null);
                            Toast.makeText(context, "Failed to save file 1", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    return;
                }
                // Pre-API 29 path: the destination is DCIM/<folder>/<fileName> on the filesystem.
                File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File directory = new File(externalStoragePublicDirectory, folder);
                // The folder is created on first save; if mkdirs fails, the save stops before any
                // file is touched.
                if (!directory.exists()) {
                    if (directory.mkdirs()) {
                        Log.d("copyFileToDCIM", "Created directory: " + directory.getAbsolutePath());
                    } else {
                        Log.e("copyFileToDCIM", "Failed to create directory: " + directory.getAbsolutePath());
                        Toast.makeText(context, "Failed to create directory", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                File destination = new File(directory, fileName);
                // The duplicate check here is by file name in the folder, the same rule as the
                // MediaStore query above.
                if (destination.exists()) {
                    Toast.makeText(context, "File already exists", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    InputStream input = context.getContentResolver().openInputStream(source);
                    FileOutputStream output = new FileOutputStream(destination);
                    if (input != null) {
                        try {
                            try {
                                // The same nested closeFinally pattern as the MediaStore branch:
                                // output is closed first, then input.
                                ByteStreamsKt.copyTo(input, output, ConstantsKt.DEFAULT_BUFFER_SIZE);
                            } catch (Throwable copyError) {
                                CloseableKt.closeFinally(output, copyError);
                                throw copyError;
                            }
                            CloseableKt.closeFinally(output, null);
                        } catch (Throwable closeError) {
                            CloseableKt.closeFinally(input, closeError);
                            throw closeError;
                        }
                        CloseableKt.closeFinally(input, null);
                    }
                    Toast.makeText(context, "File saved to " + destination.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("copyFileToDCIM", "Error copying file: " + e.getLocalizedMessage());
                    // A partly written file is removed so that the exists check does not block a
                    // retry.
                    destination.delete();
                    Toast.makeText(context, "Failed to save file 2", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 3: {
                // Shares the item through the system chooser.
                PhotoAdapter photoAdapter = (PhotoAdapter) owner;
                PhotoViewHolder photoViewHolder = (PhotoViewHolder) payload;
                Intrinsics.checkNotNullParameter(photoAdapter, "this$0");
                Intrinsics.checkNotNullParameter(photoViewHolder, "$holder");
                // From API 29 the item uri is shared as it is. Older versions turn its path into a
                // FileProvider uri. FLAG_GRANT_READ_URI_PERMISSION lets the receiver read that uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        // The item is looked up at click time, like the other branches.
                        intent.putExtra("android.intent.extra.STREAM", ((MediaItem) photoAdapter.items.get(photoViewHolder.getAdapterPosition())).uri);
                        intent.setType("image/*");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Context context = photoAdapter.context;
                        context.startActivity(Intent.createChooser(intent, "Share Image"));
                        return;
                    } catch (Exception e) {
                        Toast.makeText(photoAdapter.context, "App not installed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Intent intent = new Intent("android.intent.action.SEND");
                Uri uri = ((MediaItem) photoAdapter.items.get(photoViewHolder.getAdapterPosition())).uri;
                try {
                    // The uri's path is treated as a file path, e.g. "/storage/emulated/0/x.jpg";
                    // a uri without a path fails the non-null check and lands in the catch.
                    String path = uri.getPath();
                    Intrinsics.checkNotNull(path);
                    File file = new File(path);
                    Context context = photoAdapter.context;
                    // The authority is the app's package name plus ".fileprovider", which must
                    // match a declared FileProvider. getUriForFile throws if the file is outside
                    // its configured paths, and that is caught below.
                    Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                    intent.setType("image/jpeg");
                    intent.putExtra("android.intent.extra.STREAM", contentUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(Intent.createChooser(intent, "Share image using"));
                    return;
                } catch (Exception e) {
                    Toast.makeText(photoAdapter.context, "Failed to share the file. App not installed or permission issue.", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    return;
                }
            }
            // Any actionType outside 0 to 3 lands here. Owner must then be a SimpleSnackbar and
            // payload a View.OnClickListener.
            default: {
                // Runs the wrapped listener, then dismisses the bar.
                TransientBar bar = (SimpleSnackbar) owner;
                // The wrapped listener receives the same clicked view.
                View.OnClickListener onClickListener = (View.OnClickListener) payload;
                int[] attrs = SimpleSnackbar.SNACKBAR_STYLE_ATTRS;
                bar.getClass();
                onClickListener.onClick(view);
                // Passing the action dismiss event lets the bar's callbacks tell that this close
                // came from the action button.
                bar.dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION);
                return;
            }
        }
    }
}
