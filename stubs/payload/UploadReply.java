// Stands in for datatransport's CCT LogResponse, as app/sheets/DispatchingCallback.java's sendRequest
// parses it: only the wait before the next request is read.
package payload;

import android.util.JsonReader;
import java.io.IOException;
import java.io.Reader;

public class UploadReply {
    public long nextRequestWaitMillis;

    public static UploadReply parse(Reader reader) throws IOException {
        UploadReply reply = new UploadReply();
        JsonReader json = new JsonReader(reader);
        json.beginObject();
        while (json.hasNext()) {
            if (json.nextName().equals("nextRequestWaitMillis")) {
                reply.nextRequestWaitMillis = json.nextLong();
            } else {
                json.skipValue();
            }
        }
        return reply;
    }
}
