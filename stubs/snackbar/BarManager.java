// Stand-in: part of a small working snackbar (the decompiled app's obfuscated material snackbar
// internals, rewritten) built on material's public SnackbarContentLayout.
package snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Queue manager: one bar is current (c), at most one waits as next (d). The current bar is
 * dismissed when its timeout runs out. Records are only read or changed while holding a.
 */
public class BarManager {
    private static final int SHORT_MS = 1500;
    private static final int LONG_MS = 2750;
    /** Event passed to dismiss when a timeout runs out. */
    private static final int EVENT_TIMEOUT = 2;

    private static BarManager instance;

    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper());
    public BarRecord c;
    public BarRecord d;

    public static synchronized BarManager b() {
        if (instance == null) {
            instance = new BarManager();
        }
        return instance;
    }

    /** Whether cb is the callback of the current record. */
    public boolean c(BarManagerCallback cb) {
        return c != null && cb != null && c.a.get() == cb;
    }

    private boolean isNext(BarManagerCallback cb) {
        return d != null && cb != null && d.a.get() == cb;
    }

    /** Schedules the timeout of rec; -2 never times out. The record is the token. */
    public void f(BarRecord rec) {
        if (rec.b == -2) {
            return;
        }
        int delay = rec.b > 0 ? rec.b : (rec.b == 0 ? LONG_MS : SHORT_MS);
        b.removeCallbacksAndMessages(rec);
        b.postAtTime(() -> timeout(rec), rec, SystemClock.uptimeMillis() + delay);
    }

    private void timeout(BarRecord rec) {
        synchronized (a) {
            if (c == rec || d == rec) {
                a(rec, EVENT_TIMEOUT);
            }
        }
    }

    /** Asks rec's callback to dismiss; false when the callback is gone. */
    public boolean a(BarRecord rec, int event) {
        BarManagerCallback cb = rec.a.get();
        if (cb == null) {
            return false;
        }
        b.removeCallbacksAndMessages(rec);
        cb.dismiss(event);
        return true;
    }

    /** Moves next to current and asks its callback to show. */
    public void g() {
        if (d == null) {
            return;
        }
        c = d;
        d = null;
        BarManagerCallback cb = c.a.get();
        if (cb != null) {
            cb.show();
        } else {
            c = null;
        }
    }

    /** A bar asks to be dismissed (for example after its action was clicked). */
    public void d(BarManagerCallback cb, int event) {
        synchronized (a) {
            if (c(cb)) {
                a(c, event);
            } else if (isNext(cb)) {
                a(d, event);
            }
        }
    }

    /** A bar is now on screen: start its timeout. */
    public void e(BarManagerCallback cb) {
        synchronized (a) {
            if (c(cb)) {
                f(c);
            }
        }
    }

    /** A bar has left the screen: forget it and show the next one. */
    public void h(BarManagerCallback cb) {
        synchronized (a) {
            if (c(cb)) {
                c = null;
                g();
            } else if (isNext(cb)) {
                d = null;
            }
        }
    }
}
