/*
 * Sends a task that a pool refuses to the matching pool's logging hook, chosen by the type given
 * at construction. Both hooks only log, so a rejected task is never run and execute returns
 * without throwing.
 */
package org.tellevo.ads.common.internal;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class RejectedTaskHandler implements RejectedExecutionHandler {

	@Override public final void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
		// Any type other than REQUEST is handled by the work pool
		switch (type) {
			case RejectedTaskHandler.REQUEST:
				RequestThreadPool.handleRejected(task, executor);
				break;
			default:
				WorkThreadPool.handleRejected(task, executor);
				break;
		}
	}

	public static final int REQUEST = 0;
	public static final int WORK = 1;

	public final int type;

	public RejectedTaskHandler(int type){
		this.type = type;
	}
}
