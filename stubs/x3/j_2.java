// Stand-in for the Play Core connection to the in-app review service: it keeps the pending
// completion sources and a request counter, and runs requests on the main looper.
package x3;

import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.s_2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class j_2 {
    public final s_2 b;
    public final Set e = new HashSet();
    public final Object f = new Object();
    public final AtomicInteger k = new AtomicInteger();
    private Handler handler;

    public j_2(s_2 logger) {
        this.b = logger;
    }

    public final Handler a() {
        synchronized (this.f) {
            if (this.handler == null) {
                this.handler = new Handler(Looper.getMainLooper());
            }
            return this.handler;
        }
    }
}
