// Stand-in: part of a small working snackbar (the decompiled app's obfuscated material snackbar
// internals, rewritten) built on material's public SnackbarContentLayout.
package snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Queue manager: one bar is current (currentSnackbar), at most one waits as next (nextSnackbar).
 * The current bar is dismissed when its timeout runs out. Records are only read or changed while
 * holding lock.
 */
public class BarManager {
    private static final int SHORT_MS = 1500;
    private static final int LONG_MS = 2750;
    /** Event passed to dismiss when a timeout runs out. */
    private static final int EVENT_TIMEOUT = 2;

    private static BarManager instance;

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public BarRecord currentSnackbar;
    /**
     * Nothing here puts a record into nextSnackbar, unlike Material's SnackbarManager, whose
     * show(duration, callback) queues one; this manager also has no way to pause or restore a
     * running timeout.
     */
    public BarRecord nextSnackbar;

    public static synchronized BarManager getInstance() {
        if (instance == null) {
            instance = new BarManager();
        }
        return instance;
    }

    /** Whether cb is the callback of the current record. */
    public boolean isCurrentSnackbarLocked(BarManagerCallback cb) {
        return currentSnackbar != null && cb != null && currentSnackbar.callback.get() == cb;
    }

    private boolean isNextSnackbarLocked(BarManagerCallback cb) {
        return nextSnackbar != null && cb != null && nextSnackbar.callback.get() == cb;
    }

    /** Schedules the timeout of rec; -2 never times out. The record is the token. */
    public void scheduleTimeoutLocked(BarRecord rec) {
        if (rec.duration == -2) {
            return;
        }
        int delay = rec.duration > 0 ? rec.duration : (rec.duration == 0 ? LONG_MS : SHORT_MS);
        handler.removeCallbacksAndMessages(rec);
        handler.postAtTime(() -> handleTimeout(rec), rec, SystemClock.uptimeMillis() + delay);
    }

    private void handleTimeout(BarRecord rec) {
        synchronized (lock) {
            if (currentSnackbar == rec || nextSnackbar == rec) {
                cancelSnackbarLocked(rec, EVENT_TIMEOUT);
            }
        }
    }

    /** Asks rec's callback to dismiss; false when the callback is gone. */
    public boolean cancelSnackbarLocked(BarRecord rec, int event) {
        BarManagerCallback cb = rec.callback.get();
        if (cb == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(rec);
        cb.dismiss(event);
        return true;
    }

    /** Moves next to current and asks its callback to show. */
    public void showNextSnackbarLocked() {
        if (nextSnackbar == null) {
            return;
        }
        currentSnackbar = nextSnackbar;
        nextSnackbar = null;
        BarManagerCallback cb = currentSnackbar.callback.get();
        if (cb != null) {
            cb.show();
        } else {
            currentSnackbar = null;
        }
    }

    /** A bar asks to be dismissed (for example after its action was clicked). */
    public void dismiss(BarManagerCallback cb, int event) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(cb)) {
                cancelSnackbarLocked(currentSnackbar, event);
            } else if (isNextSnackbarLocked(cb)) {
                cancelSnackbarLocked(nextSnackbar, event);
            }
        }
    }

    /** A bar is now on screen: start its timeout. */
    public void onShown(BarManagerCallback cb) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(cb)) {
                scheduleTimeoutLocked(currentSnackbar);
            }
        }
    }

    /** A bar has left the screen: forget it and show the next one. */
    public void onDismissed(BarManagerCallback cb) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(cb)) {
                currentSnackbar = null;
                showNextSnackbarLocked();
            } else if (isNextSnackbarLocked(cb)) {
                nextSnackbar = null;
            }
        }
    }
}
