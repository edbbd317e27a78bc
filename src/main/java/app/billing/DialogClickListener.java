package app.billing;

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

    public DialogClickListener(Object obj, int i, Object obj2) {
        this.mode = i;
        this.owner = obj;
        this.data = obj2;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        Object data = this.data;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                DirectChatActivity directChatActivity = (DirectChatActivity) owner;
                Intrinsics.checkNotNullParameter(directChatActivity, "this$0");
                String str = directChatActivity.prefsName;
                SharedPreferences.Editor edit = directChatActivity.getSharedPreferences(str, 0).edit();
                Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
                edit.putString(directChatActivity.textKey, ((EditText) data).getText().toString());
                edit.putInt(directChatActivity.savedFlagKey, 1);
                edit.apply();
                SharedPreferences sharedPreferences = directChatActivity.getSharedPreferences(str, 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                directChatActivity.savedText = sharedPreferences.getString(directChatActivity.textKey, "");
                break;
            default:
                PhotoAdapter photoAdapter = (PhotoAdapter) owner;
                Uri uri = (Uri) data;
                Intrinsics.checkNotNullParameter(photoAdapter, "this$0");
                Intrinsics.checkNotNullParameter(uri, "$imageUri");
                if (i != 0) {
                    if (i == 1) {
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
