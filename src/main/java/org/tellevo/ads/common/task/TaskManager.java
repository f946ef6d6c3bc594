/*
 * Routes work onto fixed executors held by one eagerly built singleton: a main-thread handler, a
 * request pool, a work pool and a single-threaded scheduled executor for events.
 */
package org.tellevo.ads.common.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.tellevo.ads.common.internal.RequestThreadPool;
import org.tellevo.ads.common.internal.WorkThreadPool;

/** Where the SDK runs its work: the main thread, the request pool, the work pool and an event queue. */
public final class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RequestThreadPool requestPool = new RequestThreadPool();
    private final WorkThreadPool workPool = new WorkThreadPool();
    /**
     * One thread, so event tasks never run at the same time; immediate tasks run in submission
     * order, and scheduled ones run by their due time behind what is already running.
     */
    private final ScheduledExecutorService eventExecutor = Executors.newSingleThreadScheduledExecutor();

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void runMainThread(Runnable task) {
        // Runs inline when already on the main thread, so the task may finish before this call
        // returns; from any other thread it is posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public void runMainThreadDelayed(Runnable task, long delayMs) {
        // Always posts, even from the main thread, so the task never runs inside this call.
        mainHandler.postDelayed(task, delayMs);
    }

    public void runRequestThread(Runnable task) {
        requestPool.execute(task);
    }

    public void runWorkThread(Runnable task) {
        workPool.execute(task);
    }

    public void runEventTask(Runnable task) {
        eventExecutor.execute(task);
    }

    public void runEventScheduleTask(Runnable task, long delayMs) {
        eventExecutor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
