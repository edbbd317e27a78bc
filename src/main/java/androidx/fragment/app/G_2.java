package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.example.whatsappstatussaverappg.MainActivity;

/** Back press on the main screen: shows the exit dialog. */
public final class G_2 extends OnBackPressedCallback {
    public final MainActivity activity;

    public G_2(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.exitASDialog.show();
    }
}
