// Stand-in for the listener that launches the Play in-app review flow once the review request
// completes: on success it opens the Play Store page of the app, on failure it logs the error.
package g0;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import N2.q1_2;

import w3.e_2;

public final class a_2 implements OnCompleteListener {
    public final q1_2 a;
    public final int b;
    public final Activity c;

    public a_2(q1_2 manager, int mode, Activity activity) {
        this.a = manager;
        this.b = mode;
        this.c = activity;
    }

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            Log.e("InAppReview", exception != null ? String.valueOf(exception.getMessage()) : "Review request failed");
            return;
        }
        Object result = task.getResult();
        String packageName = result instanceof e_2.ReviewInfo ? ((e_2.ReviewInfo) result).packageName : ((e_2) this.a.c).b;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.setPackage(e_2.PLAY_STORE_PACKAGE);
        try {
            this.c.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("InAppReview", "Could not launch the review flow: " + e.getMessage());
        }
    }
}
