// Stand-in: part of a small working snackbar (the decompiled app's obfuscated material snackbar
// internals, rewritten) built on material's public SnackbarContentLayout.
package snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.snackbar.ContentViewCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The bar. Its view wraps the content layout as child 0. Showing adds the view to the parent at the
 * bottom; dismissing removes it. Both go through the BarManager via the managerCallback.
 */
public class SimpleSnackbar extends TransientBar {
    /** Style attributes read by the caller to pick a layout (sorted, as the framework needs). */
    public static final int[] SNACKBAR_STYLE_ATTRS = {R.attr.snackbarStyle, R.attr.snackbarButtonStyle};

    private final ViewGroup parent;
    public final FrameLayout view;
    public final AccessibilityManager accessibilityManager;
    /** Duration: -2 indefinite, -1 short, 0 long, else milliseconds. */
    public int duration;
    /** Whether the bar has an action. */
    public boolean hasAction;
    /** The users' callbacks, told when the bar is shown and dismissed. */
    private final List<BarCallback> callbacks = new ArrayList<>();

    /** contentCallback is the content's animation hook; this bar does not animate. */
    public SimpleSnackbar(Context context, ViewGroup parent, View content, ContentViewCallback contentCallback) {
        this.parent = parent;
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        this.view = new FrameLayout(context);
        view.setBackgroundResource(R.drawable.design_snackbar_background);
        view.addView(content);
        // The view keeps the bar alive while shown, since the manager holds it only weakly.
        view.setTag(this);
        this.managerCallback = new BarManagerCallback() {
            @Override
            public void show() {
                showView();
                for (BarCallback callback : callbacks) {
                    callback.onShown(SimpleSnackbar.this);
                }
            }

            @Override
            public void dismiss(int event) {
                hideView();
                for (BarCallback callback : callbacks) {
                    callback.onDismissed(SimpleSnackbar.this, event);
                }
            }
        };
    }

    /**
     * A null callback is added as it is, unlike Material's addCallback, which ignores null; this
     * method also returns nothing, where Material's returns the bar for chaining.
     */
    public void addCallback(BarCallback callback) {
        callbacks.add(callback);
    }

    private void showView() {
        if (view.getParent() == null) {
            parent.addView(view, bottomParams());
        }
        BarManager.getInstance().onShown(managerCallback);
    }

    private void hideView() {
        ViewParent current = view.getParent();
        if (current instanceof ViewGroup) {
            ((ViewGroup) current).removeView(view);
        }
        BarManager.getInstance().onDismissed(managerCallback);
    }

    /** Full width, wrapped height, at the bottom of a CoordinatorLayout or FrameLayout parent. */
    private ViewGroup.LayoutParams bottomParams() {
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (parent instanceof CoordinatorLayout) {
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(width, height);
            params.gravity = Gravity.BOTTOM;
            return params;
        }
        return new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM);
    }
}
