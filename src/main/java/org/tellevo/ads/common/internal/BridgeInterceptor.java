/*
 * Ends the interceptor chain by performing the request itself instead of calling proceed, and
 * returns status, headers and body text as a Response.
 */
package org.tellevo.ads.common.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.tellevo.ads.common.network.Request;

/** Sends the request over HttpURLConnection and reads the whole answer as text. */
final class BridgeInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpURLConnection conn = (HttpURLConnection) new URL(request.url()).openConnection();
        try {
            // 15-second limits on connecting and on each read.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod(request.method().name());
            for (Map.Entry<String, String> h : request.headers().entrySet()) {
                // A header whose value is null is skipped rather than sent empty.
                if (h.getValue() != null) conn.setRequestProperty(h.getKey(), h.getValue());
            }
            if (request.method() == Request.HttpMethod.POST) {
                byte[] body = request.body().bytes();
                conn.setDoOutput(true);
                // Set after the request's own headers, so it replaces any Content-Type among them;
                // a GET sends no body at all.
                conn.setRequestProperty("Content-Type", request.body().contentType());
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = conn.getResponseCode();
            // getInputStream throws for status 400 and up, so those bodies come from the error
            // stream, which may be null when the server sent none.
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream is = in) {
                    byte[] chunk = new byte[8192];
                    for (int n; (n = is.read(chunk)) > 0; ) buf.write(chunk, 0, n);
                }
            }
            // The body is decoded as UTF-8 whatever charset the server declares.
            return new Response(code, conn.getHeaderFields(), new String(buf.toByteArray(), StandardCharsets.UTF_8));
        } finally {
            // Runs on every path, a thrown timeout included.
            conn.disconnect();
        }
    }
}
