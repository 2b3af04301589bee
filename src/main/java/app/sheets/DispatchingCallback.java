/*
 * Adapts single-value callbacks by forwarding the value to a target whose type is fixed by an
 * integer kind. It serves both an rx Action1 and a task OnSuccessListener. It also performs a
 * gzip-compressed JSON POST upload for an UploadBackend target. The constructor only stores target
 * and kind, so the caller must pair them correctly. call and onSuccess cast target according to
 * kind, and sendRequest casts it to UploadBackend, so a mismatch fails with ClassCastException.
 * sendRequest maps each HTTP outcome onto an UploadResult of status code, redirect URL and wait
 * time.
 */
package app.sheets;

import android.util.Log;

import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.encoders.EncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import logging.TransportLog;
import rx.functions.Action1;
import transport.UploadBackend;
import transport.UploadRequest;
import transport.UploadResult;

public final class DispatchingCallback implements Action1, OnSuccessListener {
    /**
     * Routing key. The same value decides the cast in both call and onSuccess; for example, 16
     * expects a PlanSelectionListener in call.
     */
    public final int kind;
    public final Object target;

    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Opens a connection to request.url and writes request.body through backend.dataEncoder into a
     * gzip stream, then reads the status. A non-200, non-redirect answer gives its code with zero
     * wait. A 301, 302 or 307 gives the Location URL. A 200 gives the wait parsed from the JSON
     * response. IOExceptions raised after the body is written, from getResponseCode or from
     * reading the response, are thrown to the caller and not mapped.
     */
    public UploadResult sendRequest(Object requestObject) throws IOException {
        UploadRequest request = (UploadRequest) requestObject;
        UploadBackend backend = (UploadBackend) this.target;
        URL url = request.url;
        String tag = TransportLog.tag("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeoutMillis);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here. A 3xx answer is handed back through UploadResult, so
        // the caller decides whether to resend to the new location.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        // The body is gzip-compressed below, so this header must stay in step with the
        // GZIPOutputStream wrapping.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        // The API key header is sent only when the request carries a key; with a null key the
        // request goes out without it.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Only failures while writing the request body are turned into 500/400 results.
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                // The nested try blocks close the gzip stream before the raw output stream, in
                // try-with-resources order. Any close failure is added as suppressed to the
                // original error, so that error is not lost.
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                try {
                    backend.dataEncoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                } catch (Throwable error) {
                    try {
                        gzipOutputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                // Closing the gzip stream writes its remaining compressed data and trailer, so the
                // body is complete only after this call.
                gzipOutputStream.close();
            } catch (Throwable error) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            Log.isLoggable(TransportLog.tag("CctTransportBackend"), 6);
            return new UploadResult(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Log.isLoggable(TransportLog.tag("CctTransportBackend"), 6);
            return new UploadResult(400, null, 0L);
        }
        // Reading the status waits for the server's reply, bounded by the read timeout set above.
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = TransportLog.tag("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            String.format("Status Code: %d", Integer.valueOf(responseCode));
        }
        Logging.d("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        Logging.d("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Example: a 307 skips to the Location branch, a 404 returns (404, null, 0), and only a
        // 200 goes on to parse the body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new UploadResult(responseCode, null, 0L);
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            UploadResult result;
            try {
                // The response is decompressed only when the server labels it gzip; otherwise the
                // raw stream is parsed as JSON.
                InputStream gzipInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    // The wait value parsed from the response body becomes the result's wait time,
                    // paired with the 200 status.
                    long nextRequestWaitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(gzipInputStream))).getNextRequestWaitMillis();
                    result = new UploadResult(responseCode, null, nextRequestWaitMillis);
                } catch (Throwable error) {
                    if (gzipInputStream != null) {
                        try {
                            gzipInputStream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
                if (gzipInputStream != null) {
                    gzipInputStream.close();
                }
            } catch (Throwable error) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return result;
        }
        String headerField = httpURLConnection.getHeaderField("Location");
        // A redirect result carries the Location header as a URL and a zero wait.
        return new UploadResult(responseCode, new URL(headerField), 0L);
    }

    /**
     * Kinds 0–4 go to ItemMenuActionListener, 5–8 to NoteMenuActionListener, 9–13 to
     * DetailMenuActionListener and 16–19 to PlanSelectionListener. Kinds 21–25 go to
     * GratitudeActions, 28 to TextColorUpdater and 15 to ActionDispatcher. Kind 14 and every
     * unlisted kind go to ActionCallback. Cases within a group behave identically; the kind only
     * fixes which cast is applied.
     */
    @Override // rx.functions.Action1
    public void call(Object value) {
        Object target = this.target;
        int kind = this.kind;
        // Forwards the value to the target selected by kind.
        switch (kind) {
            case 0: {
                String argKey = AffirmationOptionsSheet.ARG_AFFIRMATION;
                ((ItemMenuActionListener) target).invoke(value);
                return;
            }
            case 1: {
                String argKey = AffirmationOptionsSheet.ARG_AFFIRMATION;
                ((ItemMenuActionListener) target).invoke(value);
                return;
            }
            case 2: {
                String argKey = AffirmationOptionsSheet.ARG_AFFIRMATION;
                ((ItemMenuActionListener) target).invoke(value);
                return;
            }
            case 3: {
                String argKey = AffirmationOptionsSheet.ARG_AFFIRMATION;
                ((ItemMenuActionListener) target).invoke(value);
                return;
            }
            case 4: {
                String argKey = AffirmationOptionsSheet.ARG_AFFIRMATION;
                ((ItemMenuActionListener) target).invoke(value);
                return;
            }
            case 5: {
                String argKey = ExploreFeedOptionsSheet.ARG_GRATITUDE;
                ((NoteMenuActionListener) target).invoke(value);
                return;
            }
            case 6: {
                String argKey = ExploreFeedOptionsSheet.ARG_GRATITUDE;
                ((NoteMenuActionListener) target).invoke(value);
                return;
            }
            case 7: {
                String argKey = ExploreFeedOptionsSheet.ARG_GRATITUDE;
                ((NoteMenuActionListener) target).invoke(value);
                return;
            }
            case 8: {
                String argKey = ExploreFeedOptionsSheet.ARG_GRATITUDE;
                ((NoteMenuActionListener) target).invoke(value);
                return;
            }
            case 9:
                ((DetailMenuActionListener) target).invoke(value);
                return;
            case 10:
                ((DetailMenuActionListener) target).invoke(value);
                return;
            case 11:
                ((DetailMenuActionListener) target).invoke(value);
                return;
            case 12:
                ((DetailMenuActionListener) target).invoke(value);
                return;
            case 13:
                ((DetailMenuActionListener) target).invoke(value);
                return;
            case 14:
                ((ActionCallback) target).invoke(value);
                return;
            case 15:
                ((app.ui.handlers.ActionDispatcher) target).invoke(value);
                return;
            case 16:
                ((PlanSelectionListener) target).invoke(value);
                return;
            case 17:
                ((PlanSelectionListener) target).invoke(value);
                return;
            case 18:
                ((PlanSelectionListener) target).invoke(value);
                return;
            case 19:
                ((PlanSelectionListener) target).invoke(value);
                return;
            case 21:
                ((app.gratitude.loaders.GratitudeActions) target).invoke(value);
                return;
            case 22:
                ((app.gratitude.loaders.GratitudeActions) target).invoke(value);
                return;
            case 23:
                ((app.gratitude.loaders.GratitudeActions) target).invoke(value);
                return;
            case 24:
                ((app.gratitude.loaders.GratitudeActions) target).invoke(value);
                return;
            case 25:
                ((app.gratitude.loaders.GratitudeActions) target).invoke(value);
                return;
            case 28:
                ((app.gratitude.loaders.TextColorUpdater) target).invoke(value);
                return;
            // Kinds such as 20, 26 or 27 land here. Kind 26 is also treated as ActionCallback by
            // onSuccess.
            default:
                ((ActionCallback) target).invoke(value);
                return;
        }
    }

    /**
     * Only kind 26 goes to ActionCallback here. Every other kind, including the menu-listener
     * kinds 0–19, is cast to GratitudeActions, so this path expects a GratitudeActions target for
     * everything but 26.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object value) {
        Object target = this.target;
        switch (this.kind) {
            case 26:
                ((ActionCallback) target).invoke(value);
                return;
            default:
                ((app.gratitude.loaders.GratitudeActions) target).invoke(value);
                return;
        }
    }
}
