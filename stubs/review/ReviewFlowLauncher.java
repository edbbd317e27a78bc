// Stand-in for the listener that launches the Play in-app review flow once the review request
// completes: on success it opens the Play Store page of the app, on failure it logs the error.
package review;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ReviewFlowLauncher implements OnCompleteListener {
    public final ReviewManager manager;
    public final int mode;
    public final Activity activity;

    public ReviewFlowLauncher(ReviewManager manager, int mode, Activity activity) {
        this.manager = manager;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            Log.e("InAppReview", exception != null ? String.valueOf(exception.getMessage()) : "Review request failed");
            return;
        }
        Object result = task.getResult();
        String packageName = result instanceof ReviewService.ReviewInfo ? ((ReviewService.ReviewInfo) result).packageName : ((ReviewService) this.manager.target).packageName;
        // Unlike the in-app review flow of the Play library, which shows its review card over the
        // app without leaving it, this opens the app's page in the Play Store app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.setPackage(ReviewService.PLAY_STORE_PACKAGE);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("InAppReview", "Could not launch the review flow: " + e.getMessage());
        }
    }
}
