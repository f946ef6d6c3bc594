/*
 * Thread pool for request tasks, built on NamedThreadFactory threads; tasks it rejects reach
 * handleRejected through RejectedTaskHandler and are only logged.
 */
package org.tellevo.ads.common.internal;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.tellevo.ads.common.log.AdsLog;

public class RequestThreadPool implements TaskExecutor {

	private final ThreadPoolExecutor executor;

	private static final int processorCount = Runtime.getRuntime().availableProcessors();

	public RequestThreadPool() {
		// Core size is the processor count minus one, clamped to 2..4: 8 processors give 4 and 2
		// give 2; the maximum is 2 * processors + 1, which is 17 for 8 processors.
		final int threadCount = Math.max(2, Math.min(processorCount - 1, 4));
		// Threads beyond the core count start only once the 128-slot queue is full, and a task
		// that arrives when the queue and the maximum are both full is rejected.
		executor = new ThreadPoolExecutor(threadCount, 2 * processorCount + 1, 60, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(128), new NamedThreadFactory("Request"),
				new RejectedTaskHandler(RejectedTaskHandler.REQUEST));
		// Lets even core threads end after 60 idle seconds.
		executor.allowCoreThreadTimeOut(true);
	}

	public static void handleRejected(Runnable task, ThreadPoolExecutor executor) {
		logRejection(task, executor);
	}

	@Override
	public void execute(Runnable task) {
		executor.execute(task);
	}

	private static void logRejection(Runnable task, ThreadPoolExecutor executor) {
		AdsLog.e("Runnable [%s] rejected from [%s] ", task.toString(), "Request");
	}

}
