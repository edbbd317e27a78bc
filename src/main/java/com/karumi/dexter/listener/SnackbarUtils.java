package com.karumi.dexter.listener;

import app.statussaver.ActionClickListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import snackbar.BarCallback;
import snackbar.BarManager;
import snackbar.BarManagerCallback;
import snackbar.BarRecord;
import snackbar.SimpleSnackbar;

public class SnackbarUtils {
    /**
     * Finds a host view, inflates the content, sets the message, duration and optional action,
     * then queues the snackbar with the manager.
     */
    public static void show(View view, String message, int duration, String actionLabel, View.OnClickListener actionClickListener, BarCallback callback) {
        int[] attrs = SimpleSnackbar.SNACKBAR_STYLE_ATTRS;
        ViewGroup viewGroup = null;
        View view2 = view;
        // Stops at the first CoordinatorLayout or at the content FrameLayout. Other FrameLayouts
        // overwrite viewGroup, so the outermost one is the fallback.
        do {
            if (view2 instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                viewGroup = (ViewGroup) view2;
                break;
            } else if (view2 instanceof FrameLayout) {
                if (view2.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    viewGroup = (ViewGroup) view2;
                    break;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    viewGroup = (ViewGroup) view2;
                }
            }

            if (view2 != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view2.getParent();
                view2 = (View) ((parent instanceof View) ? parent : null);
            }
        } while (view2 != null);

        if (viewGroup != null) {
            // If we reach here we have found a parent
        } else {
            // Thrown when neither the view nor any ancestor is a CoordinatorLayout or FrameLayout,
            // including when view is null.
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. "
                            + "Please provide a valid view."
            );
        }

        Context context = viewGroup.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);

        // Now we'll inflate our Snackbar Layout
        TypedArray ta = context.obtainStyledAttributes(SimpleSnackbar.SNACKBAR_STYLE_ATTRS);
            // -1 marks an unset attribute. Both ids are read before recycle(), because the
            // TypedArray cannot be used afterwards.
            int snackbarLayoutResId = ta.getResourceId(0, -1);
            int actionLayoutResId = ta.getResourceId(1, -1);
            ta.recycle();

            // Pick the layout depending on whether both style attributes are set
            final SnackbarContentLayout contentLayoutView =  (SnackbarContentLayout)
                    inflater.inflate(
                            (snackbarLayoutResId != -1 && actionLayoutResId != -1)
                                    ? R.layout.mtrl_layout_snackbar_include
                                    : R.layout.design_layout_snackbar_include,
                            viewGroup,
                            false);

            SimpleSnackbar snackbar = new SimpleSnackbar(context, viewGroup, contentLayoutView, contentLayoutView);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView()
                    .setText(message);

            // Set the duration for dismiss
            snackbar.duration = duration;
            if (callback != null) {
                snackbar.addCallback(callback);
            }

            // Set action label and click listener
            if(actionLabel != null && actionClickListener != null) {
                Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
                // An empty label hides the action, clears its listener and sets hasAction to false.
                if (!TextUtils.isEmpty(actionLabel)) {
                    snackbar.hasAction = true;
                    actionView.setVisibility(View.VISIBLE);
                    actionView.setText(actionLabel);
                    actionView.setOnClickListener(
                            new ActionClickListener(
                                    snackbar, 4, actionClickListener));
                } else {
                    actionView.setVisibility(View.GONE);
                    actionView.setOnClickListener(null);
                    snackbar.hasAction = false;
                }
            }

            // Compute the display timeout and hand the snackbar to the manager queue
            BarManager snackbarManager = BarManager.getInstance();
            int requestedDuration = snackbar.duration;
            // LENGTH_INDEFINITE is kept as it is, without consulting accessibility settings.
            int timeout = BaseTransientBottomBar.LENGTH_INDEFINITE;
            if (requestedDuration != BaseTransientBottomBar.LENGTH_INDEFINITE) {
                int sdkInt = Build.VERSION.SDK_INT;
                AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    // Flags are icons|text (3), plus controls (4) when there is an action: 7 with
                    // an action, 3 without. The service may return a longer timeout.
                    timeout = accessibilityManager.getRecommendedTimeoutMillis(requestedDuration, (snackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0) | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
                } else {
                    // Below Q, an action combined with touch exploration gives LENGTH_INDEFINITE.
                    // Otherwise the requested duration is used.
                    timeout = snackbar.hasAction && accessibilityManager.isTouchExplorationEnabled() ? BaseTransientBottomBar.LENGTH_INDEFINITE : requestedDuration;
                }
            }
            BarManagerCallback managerCallback = snackbar.managerCallback;
            Object lock = snackbarManager.lock;
            // The manager's current record currentSnackbar and next record nextSnackbar are only
            // read or changed while its lock is held.
            synchronized (lock) {
                // When this callback owns the current record, its timeout is updated and its
                // pending messages are removed before scheduleTimeoutLocked is called.
                if (snackbarManager.isCurrentSnackbarLocked(managerCallback)) {
                    BarRecord current = snackbarManager.currentSnackbar;
                    current.duration = timeout;
                    snackbarManager.handler.removeCallbacksAndMessages(current);
                    snackbarManager.scheduleTimeoutLocked(snackbarManager.currentSnackbar);
                } else {
                    BarRecord next = snackbarManager.nextSnackbar;
                    // A queued record for the same callback is reused with the new timeout instead
                    // of replacing it.
                    if (next != null && managerCallback != null && next.callback.get() == managerCallback) {
                        snackbarManager.nextSnackbar.duration = timeout;
                    } else {
                        snackbarManager.nextSnackbar = new BarRecord(timeout, managerCallback);
                    }
                    BarRecord current = snackbarManager.currentSnackbar;
                    // currentSnackbar is cleared and showNextSnackbarLocked is called when there is
                    // no current record or cancelling it returns false.
                    if (current == null || !snackbarManager.cancelSnackbarLocked(current, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE)) {
                        snackbarManager.currentSnackbar = null;
                        snackbarManager.showNextSnackbarLocked();
                    }
                }
            }
    }
}
