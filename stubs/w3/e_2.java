// Stand-in for the Play in-app review service client. Google Play's review service is not
// available here: the connection exists only when the Play Store app (com.android.vending) is
// installed, and it then answers locally that a review flow may be launched.
package w3;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.emoji2.text.s_2;

import x3.j_2;

public final class e_2 {
    public static final String PLAY_STORE_PACKAGE = "com.android.vending";
    public static final s_2 c = new s_2("ReviewService");

    /** The connection to the review service, or null when the Play Store app is missing. */
    public final j_2 a;
    /** The package name of the app asking for a review. */
    public final String b;

    public e_2(Context context) {
        this.b = context.getPackageName();
        this.a = isPlayStoreInstalled(context) ? new j_2(c) : null;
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
