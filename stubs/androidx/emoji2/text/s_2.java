// Stand-in for the Play Core library's internal logger (used by the in-app review service
// stand-in). It logs under the "PlayCore" tag with a per-component prefix.
package androidx.emoji2.text;

import android.util.Log;

import java.util.Locale;

public final class s_2 {
    public final String b;

    public s_2(String prefix) {
        this.b = prefix;
    }

    public final void d(String fmt, Object... args) {
        if (Log.isLoggable("PlayCore", 3)) {
            Log.d("PlayCore", e(this.b, fmt, args));
        }
    }

    public static String e(String prefix, String fmt, Object[] args) {
        String message = (args == null || args.length == 0) ? fmt : String.format(Locale.US, fmt, args);
        return prefix + " : " + message;
    }
}
