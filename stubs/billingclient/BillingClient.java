// Part of the billing stand-in: Play Billing is not available here, so this stand-in connects,
// answers unpaid and holds only the purchases a test adds.
package billingclient;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.s_2;

import f1.o_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/**
 * The billing client. It connects at once, answers every purchase attempt with USER_CANCELED and
 * knows only the purchases in heldPurchases. Callbacks arrive on the main thread; timed tasks run
 * on one background thread, in the order given.
 */
public class BillingClient {
    private static final String TAG = "BillingClient";

    /**
     * The purchases the stand-in holds, empty by default. Only tests add to it; the app and the
     * purchase flow never do. Hold its lock when doing more than one call on it.
     */
    public static final List<Purchase> heldPurchases =
            Collections.synchronizedList(new ArrayList<Purchase>());

    public boolean productDetailsSupported = true;

    private final o_2 purchasesUpdatedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    // one daemon thread that runs tasks in order and ends when idle
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            0, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), r -> {
                Thread thread = new Thread(r, "billing-stand-in");
                thread.setDaemon(true);
                return thread;
            });
    private volatile boolean ready;

    /** settings and context are not needed by the stand-in; the listener may be null. */
    public BillingClient(PendingPurchasesSettings settings, Context context,
            o_2 purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** Becomes ready and reports OK on the main thread. */
    public void startConnection(BillingStateListener listener) {
        ready = true;
        handler.post(() -> listener.onBillingSetupFinished(BillingResults.OK));
    }

    public boolean isReady() {
        return ready;
    }

    public void log(Object event) {
        Log.d(TAG, String.valueOf(event));
    }

    /**
     * Runs task on the background thread. If it has not finished after timeoutMillis, it is
     * cancelled and onTimeout runs on handler. Returns null when the task can't be scheduled.
     */
    public Future<?> runWithTimeout(Callable<?> task, long timeoutMillis, Runnable onTimeout,
            Handler handler) {
        final Runnable[] timeoutCheck = new Runnable[1];
        final FutureTask<Object> future = new FutureTask<Object>(task::call) {
            @Override
            protected void done() {
                handler.removeCallbacks(timeoutCheck[0]);
            }
        };
        timeoutCheck[0] = () -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        };
        handler.postDelayed(timeoutCheck[0], timeoutMillis);
        try {
            executor.execute(future);
        } catch (RejectedExecutionException e) {
            handler.removeCallbacks(timeoutCheck[0]);
            s_2.e(TAG, "Could not schedule the billing task: " + e);
            return null;
        }
        return future;
    }

    /** The result to report when a call couldn't run. */
    public BillingResult currentResponse() {
        return ready ? BillingResults.ERROR : BillingResults.NOT_READY;
    }

    /** A handler on the main looper. */
    public Handler getHandler() {
        return handler;
    }

    /** Answers with a copy of the held purchases (params.value is the product type). */
    public void queryPurchasesAsync(BillingParams params, PurchasesResponseListener listener) {
        if (!ready) {
            handler.post(() -> listener.onPurchasesResponse(
                    BillingResults.NOT_READY, new ArrayList<Purchase>()));
            return;
        }
        List<Purchase> copy;
        synchronized (heldPurchases) {
            copy = new ArrayList<>(heldPurchases);
        }
        handler.post(() -> listener.onPurchasesResponse(BillingResults.OK, copy));
    }

    /** Marks the held purchase with token params.value acknowledged. */
    public void acknowledgePurchase(BillingParams params, AcknowledgeResponseListener listener) {
        BillingResult result;
        if (!ready) {
            result = BillingResults.NOT_READY;
        } else {
            synchronized (heldPurchases) {
                Purchase held = findHeld(params.value);
                if (held == null) {
                    result = BillingResults.ITEM_NOT_OWNED;
                } else {
                    try {
                        held.c.put("acknowledged", true);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    result = BillingResults.OK;
                }
            }
        }
        handler.post(() -> listener.onAcknowledgeResponse(result));
    }

    /**
     * Google Play isn't here, so nothing is bought: the purchases-updated listener gets the
     * returned result with no purchases, on the main thread.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingItem item) {
        BillingResult result;
        if (!ready) {
            result = BillingResults.NOT_READY;
        } else if (item == null) {
            result = BillingResults.DEVELOPER_ERROR;
        } else {
            result = BillingResults.USER_CANCELED;
        }
        o_2 listener = purchasesUpdatedListener;
        if (listener != null) {
            handler.post(() -> listener.b(result, null));
        }
        return result;
    }

    /** The held purchase with this token, or null. Call holding the heldPurchases lock. */
    static Purchase findHeld(String token) {
        if (token == null) {
            return null;
        }
        for (Purchase purchase : heldPurchases) {
            if (token.equals(purchase.getPurchaseToken())) {
                return purchase;
            }
        }
        return null;
    }
}
