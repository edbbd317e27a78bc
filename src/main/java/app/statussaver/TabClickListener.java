/*
 * Turns a tap on one of the tab fragment's images into an activity start, chosen by a fixed index
 * given at construction.
 */
package app.statussaver;

import android.content.Intent;
import android.view.View;

import com.example.whatsappstatussaverappg.Activities.DirectChatActivity;
import com.example.whatsappstatussaverappg.Activities.StatusActivity;

// Index 0 opens WhatsApp statuses, 1 opens WhatsApp Business statuses, anything else opens the direct chat screen
public final class TabClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; StatusTabsFragment passes 0, 1 and 2.
     */
    public final int tabIndex;
    /**
     * Supplies both the context and the startActivity call, so a tap must arrive while the
     * fragment is attached, or requireContext throws.
     */
    public final StatusTabsFragment fragment;

    public TabClickListener(StatusTabsFragment fragment, int tabIndex) {
        this.tabIndex = tabIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 and 1 differ only in the "type" extra, "simple" or "business", put on the
        // StatusActivity intent.
        switch (tabIndex) {
            case 0: {
                Intent intent = new Intent(fragment.requireContext(), StatusActivity.class);
                intent.putExtra("type", "simple");
                fragment.startActivity(intent);
                break;
            }
            case 1: {
                Intent intent = new Intent(fragment.requireContext(), StatusActivity.class);
                intent.putExtra("type", "business");
                fragment.startActivity(intent);
                break;
            }
            default:
                // Starts the direct chat screen with no extras.
                fragment.startActivity(new Intent(fragment.requireContext(), DirectChatActivity.class));
                break;
        }
    }
}
