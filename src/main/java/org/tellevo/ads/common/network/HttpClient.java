/*
 * Offers the only public way to create a Request, whose constructor is package-private; host is
 * the base that path and query are added to.
 */
package org.tellevo.ads.common.network;

/** Starts a request to a host; the Request built from it is sent with execute(callback). */
public final class HttpClient {
    private HttpClient() {
    }

    public static Request get(String host) {
        return new Request(Request.HttpMethod.GET, host);
    }

    public static Request post(String host) {
        return new Request(Request.HttpMethod.POST, host);
    }
}
