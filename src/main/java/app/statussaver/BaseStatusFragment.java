/*
 * Base fragment that the status list fragments extend, sharing a storage-permission check and a
 * denial toast. hasStoragePermission checks the permission pair for the running SDK level and, if
 * either is missing, requests both at once. The answer arrives later through the activity's
 * permission callback. showPermissionToast reuses the toast field across calls.
 */
package app.statussaver;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class BaseStatusFragment extends Fragment {

    /**
     * Both requestPermissions calls use this code, so either request's result comes back tagged
     * with 1.
     */
    public final int permissionRequestCode = 1;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Null until the first showPermissionToast call; after that it holds the last toast so the
     * next call can cancel it.
     */
    public Toast toast;

    /**
     * Returns true only when both permissions for this SDK level are granted. Otherwise it issues
     * a request and returns false at once, without waiting for the answer.
     */
    public final boolean hasStoragePermission(FragmentActivity activity) {
        // From Android 13 both READ_MEDIA_VIDEO and READ_MEDIA_IMAGES are needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean isVideoPermissionGranted = ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED;
            boolean isImagesPermissionGranted = ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED;
            boolean isAllPermissionGranted = isVideoPermissionGranted && isImagesPermissionGranted;

            if (isAllPermissionGranted) {
                return true;
            }

            // Both are requested together, even when only one of them is missing.
            ActivityCompat.requestPermissions(activity, new String[] { "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES" }, this.permissionRequestCode);
            return false;
        }

        // Below Android 13 the legacy read and write storage permissions are checked instead, and
        // both must be granted.
        boolean isWritePermissionGranted = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        boolean isReadPermissionGranted = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        boolean isPermissionGranted = isWritePermissionGranted && isReadPermissionGranted;

        if (isPermissionGranted) {
            return true;
        }

        ActivityCompat.requestPermissions(activity, new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" }, this.permissionRequestCode);
        return false;
    }


    /**
     * Any earlier toast is cancelled first so that repeated calls don't queue toasts.
     */
    public final void showPermissionToast() {
        if (toast != null) {
            toast.cancel();
        }
        // The text is fixed and shows briefly at the screen centre.
        toast = Toast.makeText(getContext(), "Permission Required", Toast.LENGTH_SHORT);
        if (toast != null) {
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
