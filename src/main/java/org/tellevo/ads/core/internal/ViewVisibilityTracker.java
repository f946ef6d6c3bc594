/*
 * Polls whether a weakly held view shows at least half of its area and reports the result to
 * registered listeners. A background scheduler runs a check every 250 ms; each check posts a
 * notify task to the view, so listeners are called on the view's thread with true or false on
 * every pass, not only when the value changes. Once the view is collected, the check hands one
 * last notify to the main thread and shuts the scheduler down. stop ends polling, removes any
 * pending notify from the view and discards the listener list.
 */
package org.tellevo.ads.core.internal;

import android.graphics.Rect;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.tellevo.ads.common.task.TaskManager;

public class ViewVisibilityTracker {
    /**
     * Weak so the tracker does not keep a detached view alive; a collected view ends polling.
     */
    private final WeakReference viewRef;
    private boolean started = false;

    /**
     * The same notify task is posted on every pass, which lets stop remove any pending copy with
     * one removeCallbacks call.
     */
    private Runnable checkTask;
    private ScheduledExecutorService scheduler;
    private List listeners;

    private ViewVisibilityTracker(View view) {
        viewRef = new WeakReference(view);
        listeners = new ArrayList();

        // Polling begins as soon as the tracker is built, so create returns a tracker that is
        // already running.
        start();
    }

    public static void runCheckVisibility(ViewVisibilityTracker tracker) {
        tracker.checkVisibility();
    }

    public static void runNotifyListeners(ViewVisibilityTracker tracker) {
        tracker.notifyListeners();
    }

    public static ViewVisibilityTracker create(View view) {
        return new ViewVisibilityTracker(view);
    }

    private void notifyListeners() {
        if (listeners != null) {
            // Iterating a copy lets listeners add or remove themselves during the callback without
            // disturbing the loop.
            ArrayList copy = new ArrayList(listeners);
            if (isVisibleEnough()) {
                Iterator iterator = copy.iterator();
                while (iterator.hasNext()) {
                    ((VisibilityListener) iterator.next()).onVisibilityChanged(true);
                }
            } else {
                Iterator iterator2 = copy.iterator();
                while (iterator2.hasNext()) {
                    ((VisibilityListener) iterator2.next()).onVisibilityChanged(false);
                }
            }
        }
    }

    private void checkVisibility() {
        View view = (View) this.viewRef.get();
        if (view == null) {
            // By now the view is gone, so this final notify reports false to every listener before
            // polling ends.
            TaskManager.getInstance().runMainThread(this.checkTask);
            this.scheduler.shutdownNow();
            return;
        }
        // Posting moves the notify from the scheduler thread onto the view's thread, where view
        // state and listeners can be touched.
        view.post(this.checkTask);
    }

    public void removeListener(VisibilityListener listener) {
        this.listeners.remove(listener);
    }

    public void start() {
        // The flag is never reset, so once started, including after stop, further calls do
        // nothing.
        if (this.started) {
            return;
        }

        started = true;
        checkTask = new TrackerDispatchRunnable(this, 0);
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // Zero initial delay runs the first check at once; a fixed delay measures 250 ms from the
        // end of one check to the start of the next.
        scheduler.scheduleWithFixedDelay(new TrackerDispatchRunnable(this, 1), 0L, 250L, TimeUnit.MILLISECONDS);
    }

    public void addListener(VisibilityListener listener){
        if (listener == null) {
            return;
        }
        this.listeners.add(listener);
    }

    /**
     * The view counts as visible when at least half of its area is on screen.
     */
    public boolean isVisibleEnough() {
        View view = (View) this.viewRef.get();
        boolean result = false;
        // A visibility of 0 is View.VISIBLE; gone or invisible views and views without a parent
        // count as not visible.
        if (view != null && view.getVisibility() == 0) {
            if (view.getParent() != null) {
                Rect rect = new Rect();
                if (!view.getGlobalVisibleRect(rect)) {
                    return false;
                } else {
                    int viewArea = view.getHeight() * view.getWidth();
                    if (viewArea > 0) {
                        // Example: a 200x100 view has area 20000; a visible rect of 200x60 gives
                        // 12000*100/20000 = 60, which passes, while 200x40 gives 40, which fails.
                        // Integer division rounds down, so 49.9 percent fails.
                        int areaPercent = (rect.height() * rect.width() * 100) / viewArea;
                        if (areaPercent >= 50) {
                            result = true;
                        }
                        return result;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    public void stop() {
        ExecutorService service = this.scheduler;
        if (service != null && !service.isTerminated()) {
            // shutdownNow also interrupts a check already running on the scheduler thread.
            this.scheduler.shutdownNow();
        }
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.removeCallbacks(checkTask);
        }
        // Nulling the list makes any notify that still runs do nothing.
        this.listeners = null;
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }
}
