/*
 * Collects a request's parts through chained setters and assembles the address in url(), encoding
 * the query. A POST carries JSON text, given directly or built from a map. execute() runs the
 * request on TaskManager's request thread and turns the Response, or a thrown exception, into a
 * callback call.
 */
package org.tellevo.ads.common.network;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.tellevo.ads.common.internal.RequestExecutor;
import org.tellevo.ads.common.internal.Response;
import org.tellevo.ads.common.task.TaskManager;

/** An HTTP request of the SDK, built from HttpClient.get/post: host, path, query, headers and a body. */
public final class Request {
    public enum HttpMethod { GET, POST }

    /** A POST body: a JSON text (or the JSON form of a map). */
    public static final class Body {
        private final String text;

        Body(String text) {
            // A null text becomes empty, so bytes() never fails and an empty body has length 0.
            this.text = text == null ? "" : text;
        }

        public byte[] bytes() {
            return text.getBytes(StandardCharsets.UTF_8);
        }

        public long contentLength() {
            return bytes().length;
        }

        public String contentType() {
            return "application/json; charset=utf-8";
        }

        @Override
        public String toString() {
            return text;
        }
    }

    private final HttpMethod method;
    private final String host;
    private String path = "";
    /**
     * Insertion-ordered, so parameters appear in the URL in the order added; a repeated key keeps
     * its first position with the last value.
     */
    private final Map<String, Object> query = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Body body = new Body("");

    Request(HttpMethod method, String host) {
        this.method = method;
        this.host = host;
    }

    public HttpMethod method() {
        return method;
    }

    public Map<String, String> headers() {
        return headers;
    }

    public Body body() {
        return body;
    }

    public String url() {
        StringBuilder sb = new StringBuilder(host);
        if (!path.isEmpty()) {
            // Adds a slash only when neither side has one: host "h" and path "v1" give "h/v1".
            if (!host.endsWith("/") && !path.startsWith("/")) sb.append('/');
            sb.append(path);
        }
        // If the path already holds a query, new parameters join it with & instead of starting a
        // second ?.
        char sep = sb.indexOf("?") < 0 ? '?' : '&';
        for (Map.Entry<String, Object> e : query.entrySet()) {
            // Keys and values are form-encoded, so "a b" is sent as a+b; values pass through
            // String.valueOf first.
            sb.append(sep).append(encode(e.getKey())).append('=').append(encode(String.valueOf(e.getValue())));
            sep = '&';
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is required on every Java platform, so this branch only satisfies the checked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    public Request path(String path) {
        this.path = path == null ? "" : path;
        return this;
    }

    public Request addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public Request query(Map<String, Object> params) {
        if (params != null) query.putAll(params);
        return this;
    }

    public Request param(String json) {
        // Each param call replaces the body; the last one wins.
        body = new Body(json);
        return this;
    }

    public Request param(Map<String, Object> params) {
        // A map becomes JSON object text, so {a=1} is sent as {"a":1}.
        body = new Body(params == null ? "" : new JSONObject(params).toString());
        return this;
    }

    /** Sends the request on the request pool; the callback is called there. */
    public void execute(final Callback callback) {
        TaskManager.getInstance().runRequestThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = new RequestExecutor(Request.this).execute();
                    // A non-success status reaches onError as text such as "HTTP 404".
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.getBody());
                    } else {
                        callback.onError("HTTP " + response.getCode());
                    }
                } catch (IOException | RuntimeException e) {
                    // Network and runtime failures end in onError too; an exception without a
                    // message gives "null".
                    callback.onError(String.valueOf(e.getMessage()));
                }
            }
        });
    }
}
