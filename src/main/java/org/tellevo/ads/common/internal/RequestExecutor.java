/*
 * Runs one Request synchronously through an interceptor chain and returns the resulting Response.
 * Each call builds a fresh list, adding LoggingInterceptor only when logging is enabled and then
 * BridgeInterceptor, and starts the chain at index 0.
 */
package org.tellevo.ads.common.internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.network.Request;

@SuppressWarnings("ALL")
public class RequestExecutor {

	private final Request request;

	public RequestExecutor(Request request) {
		this.request = request;
	}

	public Response execute() throws IOException {
		List<Interceptor> interceptors = new ArrayList<>();
		if (AdsLog.isLogEnabled()) {
			interceptors.add(new LoggingInterceptor());
		}
		interceptors.add(new BridgeInterceptor());

		Interceptor.Chain chain = new RealInterceptorChain(interceptors, 0, request);
		return chain.proceed(request);
	}
}
