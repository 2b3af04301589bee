// Stands in for datatransport's CctTransportBackend and its HttpRequest / HttpResponse, as the library
// part of app/sheets/DispatchingCallback.java (sendRequest, the CCT upload) uses them; only the members
// that code reads. Nothing here sends anything.
package transport;

import com.google.firebase.encoders.DataEncoder;

public class UploadBackend {
    public int readTimeoutMillis;
    public DataEncoder dataEncoder;
}
