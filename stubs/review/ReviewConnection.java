// Stand-in for the Play Core connection to the in-app review service: it keeps the pending
// completion sources and a request counter, and runs requests on the main looper.
package review;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReviewConnection {
    public final PlayCoreLogger logger;
    public final Set pendingRequests = new HashSet();
    public final Object lock = new Object();
    public final AtomicInteger requestCount = new AtomicInteger();
    private Handler handler;

    public ReviewConnection(PlayCoreLogger logger) {
        this.logger = logger;
    }

    public final Handler handler() {
        synchronized (this.lock) {
            if (this.handler == null) {
                this.handler = new Handler(Looper.getMainLooper());
            }
            return this.handler;
        }
    }
}
