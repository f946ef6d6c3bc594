/*
 * Logs each HTTP exchange that passes through the interceptor chain. It logs the request line and,
 * for non-GET methods, the body; once the rest of the chain returns, it logs the status, URL,
 * elapsed time and response body. The request goes on unchanged and the response comes back as
 * received, so this interceptor only observes.
 */
package org.tellevo.ads.common.internal;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.network.Request;

public class LoggingInterceptor implements Interceptor {

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		String requestStartMessage = "--> " + request.method().name() + " " + request.url();
		if(request.method() == Request.HttpMethod.POST) {
			requestStartMessage += " (" + request.body().contentLength() + "-byte body)";
		}
		AdsLog.iTag("HTTP", requestStartMessage);

		if(request.method() == Request.HttpMethod.GET) {
			AdsLog.iTag("HTTP", "--> END " + request.method().name());
		} else {
			AdsLog.iTag("HTTP", request.body().toString());
			AdsLog.iTag("HTTP", "--> END " + request.method().name());
		}

		// Timing starts after the request is logged, so tookMs covers only chain.proceed and
		// whatever runs after this interceptor.
		long startNs = System.nanoTime();
		Response response;
		try {
			response = chain.proceed(request);
		} catch (Exception e) {
			AdsLog.iTag("HTTP", "<-- HTTP FAILED: " + e);
			throw e;
		}

		long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
		String response_body = response.getBody();
		long contentLength = response_body.length();
		String bodySize = contentLength + "-byte";
		AdsLog.iTag("HTTP", "<-- " + response.getCode() + ' ' + request.url() + " (" + tookMs + "ms, "
				+ bodySize + " body)");

		if(TextUtils.isEmpty(response_body)) {
			AdsLog.iTag("HTTP", "<-- END HTTP");
		} else {
			AdsLog.iTag("HTTP", response_body);
			AdsLog.iTag("HTTP", "<-- END HTTP (" + response_body.length() + "-byte body)");
		}
		return response;
	}
}
