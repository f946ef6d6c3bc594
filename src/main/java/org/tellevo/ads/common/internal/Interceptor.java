/*
 * Defines one stage of the SDK's request pipeline: an interceptor returns its own Response or
 * calls chain.proceed to pass the request, possibly changed, onward.
 */
package org.tellevo.ads.common.internal;

import java.io.IOException;

import org.tellevo.ads.common.network.Request;

/** One step of a request's way out: it may look at the request and hand it on through the chain. */
public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    interface Chain {
        Request request();

        Response proceed(Request request) throws IOException;
    }
}
