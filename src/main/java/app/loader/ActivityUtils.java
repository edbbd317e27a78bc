/*
 * Static helpers: an empty no-op, a call that lets an activity show over the lock screen, and a
 * factory for a DelegateLastClassLoader, which searches its own dex path before its parent.
 */
package app.loader;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;

/**
 * Helpers for activities and class loaders.
 */
public abstract class ActivityUtils {

    /*
     * Intentionally empty.
     */
    public static void doNothing() {
    }

    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }
    public static DelegateLastClassLoader createClassLoader(final String dexPath,
            final ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
