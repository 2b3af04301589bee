// Stands in for datatransport's Logging helper (log tag and debug line), as app/sheets/DispatchingCallback.java's
// sendRequest calls it.
package logging;

import android.util.Log;

public final class TransportLog {
    public static String tag(String name) {
        return "TRuntime." + name;
    }

    public static void debug(String name, String format, Object arg) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }
}
