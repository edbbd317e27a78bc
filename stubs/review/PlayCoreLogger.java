// Stand-in for the Play Core library's internal logger (used by the in-app review service
// stand-in). It logs under the "PlayCore" tag with a per-component prefix.
package review;

import android.util.Log;

import java.util.Locale;

public final class PlayCoreLogger {
    public final String prefix;

    public PlayCoreLogger(String prefix) {
        this.prefix = prefix;
    }

    public final void debug(String fmt, Object... args) {
        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
            Log.d("PlayCore", format(this.prefix, fmt, args));
        }
    }

    public static String format(String prefix, String fmt, Object[] args) {
        String message = (args == null || args.length == 0) ? fmt : String.format(Locale.US, fmt, args);
        return prefix + " : " + message;
    }
}
