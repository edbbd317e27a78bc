// Stand-in for the Play in-app review manager (holding the review service) and for the listener
// that drops a finished request from the review service connection.
package N2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import x3.j_2;

public final class q1_2 implements OnCompleteListener {
    public final int a;
    public final TaskCompletionSource b;
    public final Object c;

    public q1_2(w3.e_2 service) {
        this.a = 0;
        this.b = null;
        this.c = service;
    }

    public q1_2(j_2 connection, TaskCompletionSource taskCompletionSource, int mode) {
        this.a = mode;
        this.b = taskCompletionSource;
        this.c = connection;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.a) {
            case 4:
                j_2 connection = (j_2) this.c;
                synchronized (connection.f) {
                    connection.e.remove(this.b);
                }
                return;
            default:
                return;
        }
    }
}
