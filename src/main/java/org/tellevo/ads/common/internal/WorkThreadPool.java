/*
 * Single-thread pool that runs work tasks one at a time in submission order; tasks it rejects are
 * only logged, through RejectedTaskHandler.
 */
package org.tellevo.ads.common.internal;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.tellevo.ads.common.log.AdsLog;

public class WorkThreadPool implements TaskExecutor {

	private final ThreadPoolExecutor executor;


	public WorkThreadPool() {
		// With one thread and a 128-slot queue, a task submitted while one runs and 128 wait is
		// rejected; the core thread never times out, so the zero keep-alive has no effect.
		executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
				new LinkedBlockingQueue<Runnable>(128), new NamedThreadFactory("Work"),
				new RejectedTaskHandler(RejectedTaskHandler.WORK));
	}

	public static void handleRejected(Runnable task, ThreadPoolExecutor executor) {
		logRejection(task, executor);
	}

	@Override
	public void execute(Runnable task) {
		executor.execute(task);
	}


	private static void logRejection(Runnable task, ThreadPoolExecutor executor) {
		AdsLog.e("Runnable [%s] rejected from [%s] ", task.toString(), "Work");
	}

}
