/*
 * Shows status videos in a grid, taken from one of two statuses folders chosen by the "arg_type"
 * argument ("business" or any other value). loadStatuses collects the videos. On Android R and
 * later it lists a folder tree URI stored in the "MyAppPreferences" shared preferences. If none is
 * stored, it starts a folder picker through pickerLauncher and returns an empty list. Before R it
 * lists the folder on external storage directly. onCreateView inflates list_video, calls
 * loadStatuses and, when storage permission is held, binds the result to a PhotoAdapter. The
 * picker's result goes to a PickResultCallback built with this fragment.
 */
package app.statussaver;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.whatsappstatussaverappg.R;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import databinding.ListBinding;
import androidx.documentfile.provider.DocumentFile;
import kotlin.io.FilesKt;
import app.model.MediaItem;
import results.PickResultCallback;
import views.ViewFinder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class StatusVideosFragment extends BaseStatusFragment {
    public static final int DEFAULT_INDEX = 0;

    public String statusType;

    /**
     * Unlike the other list fragments, this list starts as null and is set only in onCreateView.
     */
    public ArrayList<MediaItem> statuses;

    public ListBinding binding;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * Returns the video items for type and never returns null; the list is empty when the folder
     * is missing or no tree URI has been stored yet.
     */
    public final ArrayList loadStatuses(String type) {
        ArrayList items = new ArrayList();

        // From R on, the folder is read through a document tree URI saved in preferences;
        // "business" reads the business key and any other type reads the regular one.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            SharedPreferences prefs = requireContext().getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
            String uriString = prefs.getString(Objects.equals(type, "business") ? "WHATSAPP_BUSINESS_STATUS_URI" : "WHATSAPP_STATUS_URI", null);
            Uri selectedUri = uriString != null ? Uri.parse(uriString) : null;
            // A stored string means a folder was chosen earlier, so its tree is listed directly.
            if (selectedUri != null) {
                Context context = requireContext();
                DocumentFile documentTree = DocumentFile.fromTreeUri(context, selectedUri);
                // Only the top level of the tree is scanned; directories fail isFile and are
                // skipped.
                for (DocumentFile doc : documentTree.listFiles()) {
                    if (doc.isFile()) {
                        String name = doc.getName();
                        // Matching is by name suffix and is case sensitive: "a.mp4" is kept, while
                        // "A.MP4" and "a.jpg" are not.
                        if ((name != null && name.endsWith(".mp4")) ||
                                (name != null && name.endsWith(".3gp")) ||
                                (name != null && name.endsWith(".mkv"))) {
                            // The name is read again for the item, and requireNonNull throws if
                            // the provider now reports none.
                            name = doc.getName();
                            Objects.requireNonNull(name);
                            // The document URI from the tree is stored, so items on this path are
                            // content URIs.
                            Uri uri = doc.getUri();

                            items.add(new MediaItem(name, uri));
                        }
                    }
                }
            } else {
                // With nothing stored, one of two fixed tree URIs, chosen by type, is given to the
                // picker as its starting location.
                Uri defaultUri = Objects.equals(type, "business")
                        ? Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses")
                        : Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");

                 // This only opens the picker; the method returns the empty list without waiting
                 // for a result.
                 pickerLauncher.launch(defaultUri);
            }

        } else {

            // Before R, the statuses folder is read as a plain directory under the external
            // storage root, chosen by type.
            File statusesDir = Objects.equals(type, "business")
                    ? new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp Business/Media/.Statuses")
                    : new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses");

            // A missing folder leaves the list empty; a null from listFiles is checked next.
            if (statusesDir.exists() && statusesDir.isDirectory()) {
                File[] files = statusesDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isFile()) {
                            String extension = FilesKt.getExtension(file);
                            // The extension must be exactly "mp4", "3gp" or "mkv", compared
                            // case-sensitively after the last dot.
                            if (Arrays.asList(new String[]{"mp4", "3gp", "mkv"}).contains(extension)) {
                                String name = file.getName();
                                // Items on this path carry file URIs.
                                Uri uri = Uri.fromFile(file);
                                 items.add(new MediaItem(name, uri));
                            }
                        }
                    }
                }
            }
        }

        return items;
    }

    // Launched with the statuses folder when no folder access has been stored yet
    public final ActivityResultLauncher<Uri> pickerLauncher;

    {
        // This runs at construction, so pickerLauncher is set before onCreateView can reach
        // loadStatuses.
        ActivityResultContracts.OpenDocumentTree contract = new ActivityResultContracts.OpenDocumentTree();
        // The OpenDocumentTree contract yields the chosen tree URI, or null if the picker is
        // cancelled, and passes it to PickResultCallback.
        pickerLauncher = registerForActivityResult(contract, new PickResultCallback(this, 4));
    }




    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the list_video layout, which must contain a grid_recycler view.
        View root = inflater.inflate(R.layout.list_video, container, false);
        int id = R.id.grid_recycler;
        RecyclerView gridRecycler = (RecyclerView) ViewFinder.findChildViewById(id, root);
        if (gridRecycler != null) {

            binding = new ListBinding((ConstraintLayout) root, gridRecycler, 2);

            BaseBundle arguments = getArguments();
            // A missing arguments bundle or "arg_type" key leaves null here, and the next line
            // throws.
            statusType = arguments != null ? arguments.getString("arg_type") : null;

            Objects.requireNonNull(statusType);

            // This is where statuses stops being null; on R and later with no stored URI, it also
            // opens the folder picker.
            statuses = loadStatuses(statusType);

            // Without permission no adapter is set, so the grid stays empty and a toast is shown.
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
            // Debug log of the item count; statuses was just set to a non-null list here.
            Log.d("hahaha", "" + (statuses != null ? Integer.valueOf(statuses.size()) : null));

            ListBinding gridBinding = binding;

            return gridBinding != null ? gridBinding.root : null;
        }
        // Reached only when grid_recycler is absent; the message names that id's resource.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
