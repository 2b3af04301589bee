// Stands in for datatransport's CctTransportBackend.HttpResponse (see UploadBackend.java).
package transport;

import java.net.URL;

public class UploadResult {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public UploadResult(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
