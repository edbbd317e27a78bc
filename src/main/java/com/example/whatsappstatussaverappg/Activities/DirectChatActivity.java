/*
 * Screen that opens a WhatsApp chat from a typed number and message, and keeps a reusable message.
 * The reusable message is loaded from this screen's own preference file when its flag is 1, and it
 * is edited in a dialog. The dialog's dismiss listener then either applies the new text or
 * restores the old one.
 */
package com.example.whatsappstatussaverappg.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import app.listeners.DialogClickListener;

import billing.BillingActivity;

import com.example.whatsappstatussaverappg.R;

/**
 * Opens a WhatsApp chat with a number, the message filled in. A saved message, set in a dialog,
 * fills the message field.
 */
public final class DirectChatActivity extends BillingActivity {
    /**
     * This is a separate preference file from RatingPreferences and MyAppPreferences.
     */
    public final String prefsName = "DirectChatPreferences";
    public final String textKey = "savedText";
    public final String savedFlagKey = "savedFlag";
    public String savedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_chat);
        EditText etNumber = findViewById(R.id.etNumber);
        EditText etMessage = findViewById(R.id.etMessage);
        SharedPreferences prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // The flag is an int, and only the value 1 counts as set. When the flag is 1 but the text
        // is missing, the field gets an empty string.
        if (prefs.getInt(savedFlagKey, 0) == 1) {
            savedText = prefs.getString(textKey, "");
            etMessage.setText(savedText);
        }
        findViewById(R.id.btnSend).setOnClickListener(view -> {
            String number = etNumber.getText().toString().trim();
            // The number is trimmed first, so a field holding only spaces also shows the toast and
            // opens nothing.
            if (number.isEmpty()) {
                Toast.makeText(this, R.string.enter_number, Toast.LENGTH_SHORT).show();
                return;
            }
            // Number and message are each passed through Uri.encode, so characters such as '&',
            // '+' or spaces in the message (for example "a&b" becomes "a%26b") can't split the
            // query.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone="
                    + Uri.encode(number) + "&text=" + Uri.encode(etMessage.getText().toString()))));
        });
        findViewById(R.id.btnSavedMessage).setOnClickListener(view -> {
            EditText editText = new EditText(this);
            editText.setText(savedText);
            // before holds the value to restore if the dialog closes without OK.
            String before = savedText;
            // OK (DialogClickListener) sets savedText again; Cancel leaves it null and keeps the
            // typed message.
            savedText = null;
            new AlertDialog.Builder(this)
                    .setTitle(R.string.saved_message)
                    .setView(editText)
                    .setPositiveButton(android.R.string.ok, new DialogClickListener(this, 0, editText))
                    .setNegativeButton(android.R.string.cancel, null)
                    .setOnDismissListener(dialog -> {
                        // A dialog button runs its click handler before the dialog dismisses, so
                        // by the time this runs, OK has already set savedText.
                        if (savedText != null) {
                            etMessage.setText(savedText);
                        } else {
                            // Cancel, the back key or an outside touch restore the earlier text,
                            // so the next dialog opens with it again.
                            savedText = before;
                        }
                    })
                    .show();
        });
    }
}
