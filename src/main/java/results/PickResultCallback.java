/*
 * Runs when the folder picker returns. It works out the status type from the fragment, then keeps
 * access to the picked tree and stores it. Last, it reloads that fragment's list and sets a fresh
 * adapter. Any mode but 3 takes the videos path in both switches, so mode and fragment must agree
 * or the casts throw ClassCastException.
 */
package results;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import app.statussaver.PhotoAdapter;
import app.statussaver.StatusImagesFragment;
import app.statussaver.StatusVideosFragment;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Answer of the statuses folder picker. Mode 3 serves StatusImagesFragment and 4
 * StatusVideosFragment. The picked tree keeps its read grant and is stored in MyAppPreferences
 * under the key of the fragment's type, then the list is loaded again into the grid. A cancelled
 * picker (null) changes nothing.
 */
public final class PickResultCallback implements ActivityResultCallback<Uri> {
    /**
     * This is typed Object because it holds either fragment class, and the cast is chosen by mode.
     */
    public final Object fragment;
    public final int mode;

    public PickResultCallback(Object fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onActivityResult(Uri treeUri) {
        if (treeUri == null) {
            return;
        }
        String type;
        // Any mode other than 3, not only 4, is read as StatusVideosFragment.
        switch (mode) {
            case 3:
                type = ((StatusImagesFragment) fragment).statusType;
                break;
            default:
                type = ((StatusVideosFragment) fragment).statusType;
                break;
        }
        Fragment host = (Fragment) fragment;
        // The persisted grant keeps read access to the tree after restarts, so a stored Uri can be
        // listed later without the picker. requireContext throws if the fragment is detached.
        host.requireContext().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Only "business" picks the business key. Any other type, including null (Objects.equals
        // handles it), stores under WHATSAPP_STATUS_URI.
        host.requireContext().getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE).edit()
                .putString(Objects.equals(type, "business") ? "WHATSAPP_BUSINESS_STATUS_URI" : "WHATSAPP_STATUS_URI", treeUri.toString())
                .apply();
        ArrayList items;
        switch (mode) {
            case 3: {
                StatusImagesFragment images = (StatusImagesFragment) fragment;
                // The list is loaded after the Uri is stored, and the fragment's statuses field is
                // replaced so it matches what the grid shows.
                items = images.loadStatuses(type);
                images.statuses = items;
                // A new PhotoAdapter replaces the grid's adapter. The videos path below uses
                // PhotoAdapter too.
                images.binding.recyclerView.setAdapter(new PhotoAdapter(host.requireContext(), items, type));
                break;
            }
            default: {
                StatusVideosFragment videos = (StatusVideosFragment) fragment;
                items = videos.loadStatuses(type);
                videos.statuses = items;
                videos.binding.recyclerView.setAdapter(new PhotoAdapter(host.requireContext(), items, type));
                break;
            }
        }
    }
}
