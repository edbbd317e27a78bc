// Stand-in for the Play in-app review service client. Google Play's review service is not
// available here: the connection exists only when the Play Store app (com.android.vending) is
// installed, and it then answers locally that a review flow may be launched.
package review;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ReviewService {
    public static final String PLAY_STORE_PACKAGE = "com.android.vending";
    public static final PlayCoreLogger logger = new PlayCoreLogger("ReviewService");

    /** The connection to the review service, or null when the Play Store app is missing. */
    public final ReviewConnection connection;
    /** The package name of the app asking for a review. */
    public final String packageName;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        this.connection = isPlayStoreInstalled(context) ? new ReviewConnection(logger) : null;
    }

    private static boolean isPlayStoreInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        try {
            packageManager.getPackageInfo(PLAY_STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The answer of the review service: a review flow may be launched for this package. */
    public static final class ReviewInfo {
        public final String packageName;

        public ReviewInfo(String packageName) {
            this.packageName = packageName;
        }

        @Override
        public String toString() {
            return "ReviewInfo{packageName=" + this.packageName + "}";
        }
    }
}
