// Stand-in for the Play in-app review manager (holding the review service) and for the listener
// that drops a finished request from the review service connection.
package review;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewManager implements OnCompleteListener {
    public final int mode;
    public final TaskCompletionSource taskCompletionSource;
    /** The review service (as manager) or the review service connection (as listener). */
    public final Object target;

    public ReviewManager(ReviewService service) {
        this.mode = 0;
        this.taskCompletionSource = null;
        this.target = service;
    }

    public ReviewManager(ReviewConnection connection, TaskCompletionSource taskCompletionSource, int mode) {
        this.mode = mode;
        this.taskCompletionSource = taskCompletionSource;
        this.target = connection;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 4:
                ReviewConnection connection = (ReviewConnection) this.target;
                synchronized (connection.lock) {
                    connection.pendingRequests.remove(this.taskCompletionSource);
                }
                return;
            default:
                return;
        }
    }
}
