// Stands in for datatransport's Logging.getTag (the log tag, private in Logging), as
// app/sheets/DispatchingCallback.java's sendRequest calls it.
package logging;

public final class TransportLog {
    public static String tag(String name) {
        return "TRuntime." + name;
    }
}
