/*
 * Immutable holder for the HTTP status code, header map and body text that the request chain
 * returns.
 */
package org.tellevo.ads.common.internal;

import java.util.Map;

@SuppressWarnings("ALL")
public class Response {

	private final int code;
	private final Map headers;
	private final String body;

	public Response(int code, Map headers, String body) {
		this.code = code;
		this.headers = headers;
		this.body = body;
	}

	@Override
	public String toString() {
		return "Response{"
				+ "code=" + code
				+ ", headers=" + headers
				+ ", body=" + body
				+ '}';
	}

	public String getBody() {
		return body;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Only exactly 200 counts as success, so 201 or 204 returns false.
	 */
	public boolean isSuccessful() {
		return code == 200;
	}
}
