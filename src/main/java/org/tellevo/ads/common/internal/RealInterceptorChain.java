/*
 * Walks an interceptor list by index: each proceed builds the chain for the next position and runs
 * the current interceptor with it.
 */
package org.tellevo.ads.common.internal;

import java.io.IOException;
import java.util.List;

import org.tellevo.ads.common.network.Request;

/** Hands the request to the interceptor at index; the last one (BridgeInterceptor) sends it. */
final class RealInterceptorChain implements Interceptor.Chain {
    private final List<Interceptor> interceptors;
    private final int index;
    private final Request request;

    RealInterceptorChain(List<Interceptor> interceptors, int index, Request request) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public Response proceed(Request request) throws IOException {
        // An index past the end means every interceptor passed the request on; with two
        // interceptors, a proceed at index 2 throws.
        if (index >= interceptors.size()) {
            throw new IOException("no interceptor sent the request");
        }
        return interceptors.get(index).intercept(new RealInterceptorChain(interceptors, index + 1, request));
    }
}
