/*
 * Runs on a java.util.Timer thread, and the mode fixed at construction picks the job. Mode 0 gates
 * an in-app review request on two stored values: a launch count of at least 3, and a last-prompt
 * time two days or more in the past. It records the new prompt time, builds a ReviewManager over a
 * ReviewService, and requests the review flow. The resulting task's completion is handed to
 * ReviewFlowLauncher. Any other mode posts an UpgradeAnimationRunnable to the activity's UI
 * thread, because view work cannot run on the timer thread.
 */
package app.listeners;

import admanager.AdsManager;
import ads.AdsConfig;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.example.whatsappstatussaverappg.MainActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import kotlin.jvm.internal.Intrinsics;

import utils.RatingPreferences;

import java.util.HashMap;
import java.util.Locale;
import java.util.TimerTask;

import review.PlayCoreLogger;
import review.ReviewConnection;
import review.ReviewErrorCodes;
import review.ReviewException;
import review.ReviewFlowLauncher;
import review.ReviewManager;
import review.ReviewRequestRunnable;
import review.ReviewService;

public final class ReviewRequestTask extends TimerTask {
    public final MainActivity activity;
    public final int mode;

    /**
     * Mode 0 is the review prompt check, and every other value is the upgrade animation.
     */
    public ReviewRequestTask(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                int marker = MainActivity.initMarker;
                RatingPreferences ratingPreferences = mainActivity.ratingPreferences;
                // If ratingPreferences is null, launchCount becomes null and the task ends
                // quietly. A count of 0, 1 or 2 also ends it. For example, a count of 2 skips, and
                // 3 continues.
                Integer launchCount = ratingPreferences != null ? ratingPreferences.getLaunchCount(mainActivity.getActivityContext()) : null;
                if (launchCount != null && launchCount.intValue() >= 3) {
                    // Two days in milliseconds.
                    long threshold = System.currentTimeMillis() - 172800000;
                    MainActivity owner = this.activity;
                    RatingPreferences readPreferences = owner.ratingPreferences;
                    Long lastViewTime;
                    if (readPreferences != null) {
                        Context readContext = owner.getActivityContext();
                        readPreferences.context = readContext;
                        SharedPreferences sharedPreferences = readContext.getSharedPreferences((String) readPreferences.name, readPreferences.mode);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                        readPreferences.pref = sharedPreferences;
                        // The two literal keys differ, so the default is always 0. A time that was
                        // never stored therefore reads as 0 and passes the two-day check on the
                        // first eligible run.
                        long defaultValue = Intrinsics.areEqual("lastRatingAPIDialogViewTime", "historyDetailLatLngInterval") ? 5000L : 0L;
                        SharedPreferences pref = (SharedPreferences) readPreferences.pref;
                        if (pref == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pref");
                            throw null;
                        }
                        lastViewTime = pref.getLong("lastRatingAPIDialogViewTime", defaultValue);
                    } else {
                        lastViewTime = null;
                    }
                    // If ratingPreferences became null between the two reads, lastViewTime is null
                    // and checkNotNull throws NullPointerException.
                    Intrinsics.checkNotNull(lastViewTime);
                    if (threshold >= lastViewTime.longValue()) {
                        MainActivity current = this.activity;
                        RatingPreferences writePreferences = current.ratingPreferences;
                        if (writePreferences != null) {
                            Context writeContext = current.getActivityContext();
                            // The new prompt time is saved with a synchronous commit before the
                            // review is requested. A request that later fails still starts a fresh
                            // two-day wait.
                            long currentTimeMillis = System.currentTimeMillis();
                            writePreferences.context = writeContext;
                            SharedPreferences sharedPreferences = writeContext.getSharedPreferences((String) writePreferences.name, writePreferences.mode);
                            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                            writePreferences.pref = sharedPreferences;
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
                            writePreferences.editor = editor;
                            editor.putLong("lastRatingAPIDialogViewTime", currentTimeMillis);
                            SharedPreferences.Editor savedEditor = (SharedPreferences.Editor) writePreferences.editor;
                            if (savedEditor == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editor");
                                throw null;
                            }
                            savedEditor.commit();
                        }
                        Context applicationContext = this.activity.getApplicationContext();
                        // Using the application context keeps the review objects from holding the
                        // activity. The activity is used only when getApplicationContext returns
                        // null.
                        Context context = applicationContext == null ? this.activity : applicationContext;
                        Object[] logArgs = new Object[1];
                        ReviewService reviewService = new ReviewService(context);
                        ReviewManager reviewManager = new ReviewManager(reviewService);
                        ReviewService service = (ReviewService) reviewManager.target;
                        PlayCoreLogger logger = ReviewService.logger;
                        logArgs[0] = service.packageName;
                        logger.debug("requestInAppReview (%s)", logArgs);
                        Task task;
                        // When service.connection is null, a missing or unofficial Play Store is
                        // logged. The result is then an already-failed task with code -1, and no
                        // service call is made.
                        if (service.connection == null) {
                            Object[] noArgs = new Object[0];
                            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                                Log.e("PlayCore", PlayCoreLogger.format(logger.prefix, "Play Store app is either not installed or not the official version", noArgs));
                            }
                            Locale locale = Locale.getDefault();
                            Object[] formatArgs = new Object[2];
                            formatArgs[0] = -1;
                            HashMap hashMap = ReviewErrorCodes.messages;
                            Integer errorCode = -1;
                            // The message suffix stays empty unless ReviewErrorCodes.messages has
                            // an entry for -1.
                            formatArgs[1] = !hashMap.containsKey(errorCode) ? "" : ((String) hashMap.get(errorCode)) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ((String) ReviewErrorCodes.names.get(errorCode)) + ")";
                            task = Tasks.forException(new ReviewException(new Status(-1, String.format(locale, "Review Error(%d): %s", formatArgs), null)));
                        } else {
                            // Both the failed-task path and this one assign task, so the
                            // completion listener below is attached in either case.
                            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                            ReviewConnection connection = service.connection;
                            ReviewRequestRunnable requestTask = new ReviewRequestRunnable(service, taskCompletionSource, taskCompletionSource, 2);
                            // The completion source is recorded in connection.pendingRequests while
                            // connection.lock is held. The counter check below takes the same lock.
                            synchronized (connection.lock) {
                                connection.pendingRequests.add(taskCompletionSource);
                                taskCompletionSource.getTask().addOnCompleteListener(new ReviewManager(connection, taskCompletionSource, 4));
                            }
                            synchronized (connection.lock) {
                                // requestCount goes up on every request. The comparison only
                                // decides whether the "Already connected" debug line is logged,
                                // and it does not skip the post below.
                                if (connection.requestCount.getAndIncrement() > 0) {
                                    PlayCoreLogger connectionLogger = connection.logger;
                                    Object[] noArgs = new Object[0];
                                    connectionLogger.getClass();
                                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                                        Log.d("PlayCore", PlayCoreLogger.format(connectionLogger.prefix, "Already connected to the service.", noArgs));
                                    }
                                }
                            }
                            // The request is posted through connection.handler(), so it does not
                            // run on the timer thread.
                            connection.handler().post(new ReviewRequestRunnable(connection, taskCompletionSource, requestTask, 0));
                            task = taskCompletionSource.getTask();
                        }
                        Intrinsics.checkNotNullExpressionValue(task, "requestReviewFlow(...)");
                        // addOnCompleteListener fires on success and on failure alike.
                        // ReviewFlowLauncher therefore receives the code -1 failure from the
                        // missing-service branch too.
                        task.addOnCompleteListener(new ReviewFlowLauncher(reviewManager, 2, this.activity));
                        return;
                    }
                    return;
                }
                return;
            default:
                Activity hostActivity = this.activity;
                hostActivity.getClass();
                AdsManager adsManager = AdsConfig.manager;
                // runOnUiThread moves the UpgradeAnimationRunnable off the timer thread. If the
                // activity is null, hostActivity.getClass() throws NullPointerException first.
                hostActivity.runOnUiThread(new UpgradeAnimationRunnable(hostActivity, 12));
                return;
        }
    }
}
