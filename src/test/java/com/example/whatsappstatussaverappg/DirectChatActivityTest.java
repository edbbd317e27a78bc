/*
 * Opens DirectChatActivity the way a user would: it taps the video tile on MainActivity's home tab
 * and builds the activity from the intent that tap started. The tests then check the send button
 * and the saved-message dialog. The saved message outlives the activity, so a second
 * openFromHomeTab() shows it again, which the second test relies on.
 */
package com.example.whatsappstatussaverappg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import com.example.whatsappstatussaverappg.Activities.DirectChatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DirectChatActivityTest {

    private static DirectChatActivity openFromHomeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On the home tab, the ivStatusVideo tile must start DirectChatActivity, which the next
        // line asserts.
        main.findViewById(R.id.ivStatusVideo).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DirectChatActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(DirectChatActivity.class, started).setup().get();
    }

    private static EditText field(DirectChatActivity chat, int id) {
        return chat.findViewById(id);
    }

    private static String message(DirectChatActivity chat) {
        return field(chat, R.id.etMessage).getText().toString();
    }

    /**
     * Opens the dialog, types into its EditText and presses the given button; idling lets any work
     * posted by the click finish before the caller asserts.
     */
    private static void savedMessageDialog(DirectChatActivity chat, int button) {
        chat.findViewById(R.id.btnSavedMessage).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("On my way");
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendOpensChatLinkAndRefusesEmptyNumber() {
        DirectChatActivity chat = openFromHomeTab();
        field(chat, R.id.etMessage).setText("hi there");
        chat.findViewById(R.id.btnSend).performClick();
        // With an empty number nothing is started and only a toast appears.
        assertNull(shadowOf(chat).getNextStartedActivity());
        assertEquals("Enter a phone number", ShadowToast.getTextOfLatestToast());
        field(chat, R.id.etNumber).setText("+1 555");
        chat.findViewById(R.id.btnSend).performClick();
        Intent link = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Number and message are percent-encoded into the link's query: "+" becomes %2B and each
        // space %20.
        assertEquals("https://api.whatsapp.com/send?phone=%2B1%20555&text=hi%20there", link.getDataString());
    }

    @Test
    public void savedMessageFillsMessageNowAndOnReopen() {
        DirectChatActivity chat = openFromHomeTab();
        savedMessageDialog(chat, AlertDialog.BUTTON_POSITIVE);
        assertEquals("On my way", message(chat));
        // A fresh activity shows the saved text, so it is stored rather than kept only in the
        // first instance.
        assertEquals("On my way", message(openFromHomeTab()));
        field(chat, R.id.etMessage).setText("draft");
        // The negative button leaves the current draft untouched.
        savedMessageDialog(chat, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("draft", message(chat));
    }
}
