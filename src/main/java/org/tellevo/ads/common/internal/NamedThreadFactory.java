/*
 * Creates threads for the request and work pools, each named from a prefix and a per-factory
 * counter. Each thread gets priority 9 (NORM_PRIORITY 5 plus 4) and is a daemon, so it does not
 * keep the process alive. Uncaught exceptions go to a new ThreadExceptionHandler, which calls
 * handleUncaught here to log the thread name and the message.
 */
package org.tellevo.ads.common.internal;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.tellevo.ads.common.log.AdsLog;

public class NamedThreadFactory implements ThreadFactory {

	private final AtomicInteger threadCounter = new AtomicInteger(1);

	private final String namePrefix;

	public NamedThreadFactory(String packageName) {
		this.namePrefix = packageName;
	}

	public static void handleUncaught(Thread thread, Throwable ex) {
		logUncaught(thread, ex);
	}

	@Override
	public Thread newThread(@NonNull Runnable r) {
		Thread thread = new Thread(r);
		int threadPriority = getPriority();
		thread.setPriority(threadPriority);
		thread.setName(getName(threadCounter.getAndIncrement()));
		thread.setDaemon(isDaemon());
		thread.setUncaughtExceptionHandler(getUncaughtExceptionHandler());
		return thread;
	}

	private boolean isDaemon() {
		return true;
	}

	private int getPriority() {
		return Thread.NORM_PRIORITY + 4;
	}

	/**
	 * With prefix "Request" the first thread is named wgt-request-pool-1; the counter starts at 1
	 * and only ever increments.
	 */
	protected String getName(int threadCounter) {
		return String.format(Locale.US, "wgt-%s-pool-%d", namePrefix.toLowerCase(), threadCounter);
	}

	@NonNull
	protected Thread.UncaughtExceptionHandler getUncaughtExceptionHandler() {
		return new ThreadExceptionHandler();
	}

	private static void logUncaught(Thread thread, Throwable e) {
		AdsLog.eTag("ThreadFactory", "Thread [" + thread.getName() + "] with error [" + e.getMessage() + "]");
	}
}
