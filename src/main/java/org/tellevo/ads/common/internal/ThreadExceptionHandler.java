/*
 * Passes uncaught thread exceptions to NamedThreadFactory.handleUncaught, which logs them.
 */
package org.tellevo.ads.common.internal;

public final class ThreadExceptionHandler implements Thread.UncaughtExceptionHandler {

	@Override
	public final void uncaughtException(Thread t, Throwable e) {
		NamedThreadFactory.handleUncaught(t, e);
	}
}
