/*
 * Handles a dialog click for two screens: mode chooses the action, and owner and data supply the
 * objects it works on. Mode 0 saves the EditText's text for DirectChatActivity in its private
 * preferences and reads it back into savedText. Any other mode shares the image Uri through
 * PhotoAdapter to one of two packages, chosen by the clicked item.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.EditText;

import com.example.whatsappstatussaverappg.Activities.DirectChatActivity;

import app.statussaver.PhotoAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object data;

    /**
     * The types of owner and data must match the mode, because onClick casts them without
     * checking.
     */
    public DialogClickListener(Object owner, int mode, Object data) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        Object data = this.data;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                DirectChatActivity directChatActivity = (DirectChatActivity) owner;
                Intrinsics.checkNotNullParameter(directChatActivity, "this$0");
                String prefsName = directChatActivity.prefsName;
                SharedPreferences.Editor editor = directChatActivity.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
                Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
                editor.putString(directChatActivity.textKey, ((EditText) data).getText().toString());
                // Stores 1 under the saved-flag key next to the text.
                editor.putInt(directChatActivity.savedFlagKey, 1);
                editor.apply();
                // apply updates the in-memory preferences at once, so this read already returns
                // the new text even though the disk write may still be pending.
                SharedPreferences sharedPreferences = directChatActivity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                directChatActivity.savedText = sharedPreferences.getString(directChatActivity.textKey, "");
                break;
            default:
                PhotoAdapter photoAdapter = (PhotoAdapter) owner;
                Uri uri = (Uri) data;
                Intrinsics.checkNotNullParameter(photoAdapter, "this$0");
                Intrinsics.checkNotNullParameter(uri, "$imageUri");
                // Item 0 shares to the first package and item 1 to the second; any other index
                // shares nothing.
                if (which != 0) {
                    if (which == 1) {
                        photoAdapter.shareImageToPackage(uri, "com.whatsapp.w4b");
                        break;
                    }
                } else {
                    photoAdapter.shareImageToPackage(uri, "com.whatsapp");
                    break;
                }
                break;
        }
    }
}
