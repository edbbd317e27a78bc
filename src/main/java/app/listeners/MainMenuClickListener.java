/*
 * Handles click events for the main screen, and the mode fixed at construction picks one action
 * for every click. That action can toggle the navigation drawer, hand off to MenuHelper, or open
 * one of three store pages. It can also finish the activity's task, dismiss the exit dialog, or
 * start the rating flow. Several cases read lateinit-style fields of MainActivity (drawerAS,
 * exitASDialog), which must be set before the first click, or the click throws
 * UninitializedPropertyAccessException.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.example.whatsappstatussaverappg.MainActivity;

import helpers.MenuHelper;

import kotlin.jvm.internal.Intrinsics;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    /**
     * Modes 0 to 6 each have their own case. Any other value, negative ones included, falls to the
     * default rating action.
     */
    public MainMenuClickListener(MainActivity mainActivity, final int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0: {
                int marker = MainActivity.initMarker;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                DrawerLayout drawerLayout = mainActivity.drawerAS;
                // A click that comes before drawerAS is assigned throws
                // UninitializedPropertyAccessException instead of doing nothing.
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerAS");
                    throw null;
                }
                // Toggles the start drawer.
                // The drawer is closed only when the start drawer exists and is open. Every other
                // case goes to the opening branch.
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    DrawerLayout layoutToClose = mainActivity.drawerAS;
                    if (layoutToClose != null) {
                        layoutToClose.closeDrawers();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerAS");
                        throw null;
                    }
                } else {
                    DrawerLayout layoutToOpen = mainActivity.drawerAS;
                    if (layoutToOpen == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerAS");
                        throw null;
                    }
                    // Opening needs a child with START gravity in the layout. Without one, the click
                    // throws IllegalArgumentException("No drawer view found with gravity START").
                    layoutToOpen.openDrawer(Gravity.START);
                }
                return;
            }
            case 1: {
                int marker = MainActivity.initMarker;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // getClass() on menuHelper throws NullPointerException if the field is null, even
                // though the handle call after it is static and takes only the activity.
                mainActivity.menuHelper.getClass();
                MenuHelper.handle(mainActivity);
                return;
            }
            case 2: {
                int marker = MainActivity.initMarker;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                try {
                    // The store-app URI comes first. If no app handles it, startActivity throws,
                    // and the catch block retries with the web store URL. Any exception reaches
                    // the fallback, not just a missing handler.
                    mainActivity.getActivityContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=example.product.one")));
                    return;
                } catch (Exception unused) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=example.product.one"));
                    // The web intent is resolved against the PackageManager before launching. This
                    // turns the case with no browser either into a long toast rather than a second
                    // uncaught exception.
                    if (intent.resolveActivity(mainActivity.getPackageManager()) != null) {
                        mainActivity.getActivityContext().startActivity(intent);
                        return;
                    } else {
                        Toast.makeText(mainActivity.getActivityContext(), "No app found to open play store", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
            case 3: {
                int marker = MainActivity.initMarker;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                try {
                    // Same two-step launch as mode 2, for a different product.
                    mainActivity.getActivityContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=example.product.two")));
                    return;
                } catch (Exception unused) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=example.product.two"));
                    if (intent.resolveActivity(mainActivity.getPackageManager()) != null) {
                        mainActivity.getActivityContext().startActivity(intent);
                        return;
                    } else {
                        Toast.makeText(mainActivity.getActivityContext(), "No app found to open play store", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
            case 4: {
                int marker = MainActivity.initMarker;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                try {
                    // Same two-step launch as mode 2, for a third product.
                    mainActivity.getActivityContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=example.product.three")));
                    return;
                } catch (Exception unused) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=example.product.three"));
                    if (intent.resolveActivity(mainActivity.getPackageManager()) != null) {
                        mainActivity.getActivityContext().startActivity(intent);
                        return;
                    } else {
                        Toast.makeText(mainActivity.getActivityContext(), "No app found to open play store", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
            case 5: {
                int marker = MainActivity.initMarker;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // finishAffinity closes this activity and the activities below it in the current
                // task that share its affinity.
                mainActivity.finishAffinity();
                return;
            }
            case 6: {
                int marker = MainActivity.initMarker;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Dismissing requires exitASDialog to have been created first, and an unset field
                // throws.
                Dialog dialog = mainActivity.exitASDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("exitASDialog");
                    throw null;
                }
            }
            default: {
                int marker = MainActivity.initMarker;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // rateASAUs is called with a null argument, since no View is passed on from this
                // click.
                mainActivity.rateASAUs(null);
                return;
            }
        }
    }
}
