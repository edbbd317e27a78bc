/*
 * Lists the images and videos this app has saved under a DCIM subfolder and shows them in a grid.
 * onCreateView does all the work in one pass. It inflates the list layout and reads the required
 * "arg_type" argument. It picks the "Status Saver/WhatSave" subfolder for "simple" and "Status
 * Saver/BWhatSave" for any other type, then gathers the matching media into statuses. If storage
 * permission is held, it hands that list to a PhotoAdapter on the RecyclerView. On Android Q and
 * later the files come from a MediaStore query by relative path; on older releases the folder is
 * listed on disk.
 */
package app.statussaver;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.whatsappstatussaverappg.R;

import databinding.ListBinding;
import kotlin.io.FilesKt;
import app.model.MediaItem;
import views.ViewFinder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class SavedStatusFragment extends BaseStatusFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Set from the "arg_type" argument in onCreateView; it chooses the subfolder and is passed on
     * to PhotoAdapter.
     */
    public String statusType;

    public ListBinding binding;
    /**
     * Replaced by a newly built list on each onCreateView, so items from an earlier view are not
     * carried over.
     */
    public ArrayList<MediaItem> statuses = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater parameter is not used: the fragment's own layout inflater is.
        LayoutInflater fragmentInflater = getLayoutInflater();

        // Inflated without attaching to container; the root returned at the end is what the
        // fragment shows.
        View root = fragmentInflater.inflate(R.layout.list, container, false);
        int id = R.id.grid_recycler;
        RecyclerView gridRecycler = (RecyclerView) ViewFinder.findChildViewById(id, root);
        // A null lookup means the layout has no grid_recycler, and control falls through to the
        // exception at the end of the method.
        if (gridRecycler != null) {

            binding = new ListBinding((ConstraintLayout) root, gridRecycler, 1);

            BaseBundle arguments = getArguments();
            // With no arguments bundle or no "arg_type" key the value is null and requireNonNull
            // below throws, so this argument must always be supplied.
            statusType = arguments != null ? arguments.getString("arg_type") : null;
            Objects.requireNonNull(statusType);

            // Initialize the list to hold media items
            ArrayList<MediaItem> tempList = new ArrayList<>();

            // Get the content resolver to query MediaStore
            Context context = getContext();
            ContentResolver contentResolver = context != null ? context.getContentResolver() : null;

            String subdir = Objects.equals(statusType, "simple") ? "Status Saver/WhatSave" : "Status Saver/BWhatSave";
            // For "simple" this builds "DCIM/Status Saver/WhatSave/"; the trailing slash is kept
            // because the query below compares RELATIVE_PATH for exact equality.
            String relativePath = Environment.DIRECTORY_DCIM + "/" + subdir + "/";

            String[] projection = {
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.MIME_TYPE
            };

            // Bound to the single placeholder in the RELATIVE_PATH selection, so only files
            // directly in that folder match, not files in subfolders.
            String[] selectionArgs = { relativePath };
            // A null sort order leaves row order to the provider.
            String sortOrder = null;

            // The RELATIVE_PATH column exists only from Q on, which is why older releases take the
            // file listing branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // When getContext() gives null there is no resolver, no query runs and the list
                // stays empty.
                Cursor cursor = contentResolver != null ? contentResolver.query(
                        MediaStore.Files.getContentUri("external"),
                        projection,
                        MediaStore.Files.FileColumns.RELATIVE_PATH + "=?",
                        selectionArgs,
                        sortOrder
                ) : null;

                if (cursor != null) {
                    try {
                        // Column indexes are looked up once and reused for every row;
                        // getColumnIndexOrThrow throws if a projected column is absent.
                        int displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME);
                        int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
                        int mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE);

                        while (cursor.moveToNext()) {
                            String name = cursor.getString(displayNameColumn);
                            long rowId = cursor.getLong(idColumn);
                            String mimeType = cursor.getString(mimeTypeColumn);
                            // A row whose MIME type is null throws here, and the finally block
                            // still closes the cursor.
                            Objects.requireNonNull(mimeType);

                            // Only image and video rows are kept: "image/jpeg" and "video/mp4"
                            // pass, "application/pdf" is skipped.
                            if (mimeType.startsWith("image/") || mimeType.startsWith("video/")) {
                                // The item URI is the external files collection URI with the row
                                // id appended, so row id 42 yields that URI ending in "/42".
                                Uri uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), rowId);
                                Objects.requireNonNull(name);
                                tempList.add(new MediaItem(name, uri));
                            }
                        }
                    } finally {
                        // Closing in finally releases the cursor even when a lookup or
                        // requireNonNull throws inside the loop.
                        cursor.close();
                    }
                }
            } else {
                // Fallback for devices below Q
                File saveDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), subdir);
                // A missing folder, or a plain file at that path, leaves the list empty instead of
                // failing.
                if (saveDirectory.exists() && saveDirectory.isDirectory()) {
                    File[] files = saveDirectory.listFiles();
                    // listFiles returns null on an I/O error, hence the check.
                    if (files != null) {
                        for (File file : files) {
                            if (file.isFile()) {
                                // The extension is the text after the last dot and the match is
                                // case sensitive, so "clip.mp4" is kept but "IMG.JPG" is not.
                                String extension = FilesKt.getExtension(file);
                                if (Arrays.asList(new String[]{"jpg", "jpeg", "png", "mp4", "3gp", "mkv"}).contains(extension)) {
                                    String name = file.getName();
                                    // Items from this branch carry file URIs, unlike the content
                                    // URIs built in the Q branch.
                                    Uri uri = Uri.fromFile(file);
                                    tempList.add(new MediaItem(name, uri));
                                }
                            }
                        }
                    }
                }
            }

            statuses = tempList;

            // The list is built whether or not permission is held; without it no adapter is set,
            // the grid stays empty and a toast is shown instead.
            if (hasStoragePermission(requireActivity())) {
                Context adapterContext = requireContext();
                ArrayList statusList = statuses;
                Objects.requireNonNull(statusList);
                PhotoAdapter adapter = new PhotoAdapter(adapterContext, statusList, statusType);
                ListBinding gridBinding = binding;
                RecyclerView recyclerView = gridBinding != null ? gridBinding.recyclerView : null;
                if (recyclerView != null) {
                    recyclerView.setAdapter(adapter);
                }
            } else {
                showPermissionToast();
            }

            // Debug log of the item count; statuses was just assigned a non-null list, so a number
            // is printed.
            Log.d("hahaha", "" + (statuses != null ? Integer.valueOf(statuses.size()) : null));

            ListBinding gridBinding = binding;
            // binding was assigned above, so this returns the inflated root.
            return gridBinding != null ? gridBinding.root : null;

        }
        // Reached only when grid_recycler is absent; the message names that id's resource.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
