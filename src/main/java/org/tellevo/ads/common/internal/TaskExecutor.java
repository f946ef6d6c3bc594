/*
 * Lets callers hand a Runnable to an executor without knowing how it runs it.
 */
package org.tellevo.ads.common.internal;

/** Runs tasks on a pool of its own. */
public interface TaskExecutor {
    void execute(Runnable task);
}
