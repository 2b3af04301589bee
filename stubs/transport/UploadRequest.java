// Stands in for datatransport's CctTransportBackend.HttpRequest (see UploadBackend.java).
package transport;

import java.net.URL;

public class UploadRequest {
    public URL url;
    public String apiKey;
    public Object body;
}
