/*
 * Manages one shared WebView that preloads H5 ad pages, tracks whether a page is ready and later
 * places the view into a host container. load checks the current status and price under LOCK,
 * queues the caller's listener and, when the manager is idle, builds the ad URL and starts loading
 * on the main thread with an 8-second timeout. The page reports back through SiteBridge:
 * bridgeListener cancels the timeout, and notifyCallbacks drains the queued listeners either as
 * loaded (READY_TO_DISPLAY) or as failed (through release). show moves the pooled view into a
 * container. release blanks and detaches the view, but only when the state is neither IDLE nor
 * READY_TO_DISPLAY.
 */
package org.tellevo.ads.core.internal;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

import org.tellevo.ads.common.bean.AdsEvent;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.module.ModuleManager;
import org.tellevo.ads.common.service.IEventService;
import org.tellevo.ads.common.task.TaskManager;
import org.tellevo.ads.common.utils.StringUtils;
import org.tellevo.ads.core.AdsUtils;
import org.tellevo.ads.core.manager.AdStatus;

/**
 * H5 广告管理
 */

public final class SiteAdsManager {

    private static final Object LOCK = new Object();
    private static final String TAG = "SiteAdsManager";
    /**
     * Milliseconds a load may wait for a reply from the page before it is reported as timed out.
     */
    private static final int TIMEOUT_MILLS = 8000;

    /**
     * Holds at most one view: initialize and obtainWebView push, and only when empty.
     * obtainWebView peeks without removing, so every load and show reuses it.
     */
    private final ConcurrentLinkedDeque<SiteWebView> webViewPool = new ConcurrentLinkedDeque<>();
    /**
     * Listeners waiting on the current page load; notifyCallbacks or onTimeout drains them, and a
     * load after a timeout clears them.
     */
    private final Queue<SiteLoadListener> pendingCallbacks = new ConcurrentLinkedQueue<>();
    /**
     * Bid of the page that is loading or ready. show, release and a load after a timeout clear it;
     * load and canShow compare its price.
     */
    private final AtomicReference<BidInfo> currentAdInfo = new AtomicReference<>();
    private final AtomicReference<AdStatus> adStatus = new AtomicReference<>(AdStatus.IDLE);
    /**
     * A single WebViewClient is shared by every use of the pooled view; show gives it the show
     * callback and release clears it.
     */
    private final AdsWebViewClient logger = new AdsWebViewClient(TAG);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IEventService eventService = ModuleManager.getInstance().getService(IEventService.class);

    // 桥：接收页面通知
    private final SiteBridge.SiteDataListener bridgeListener = (adUnitId, data) -> {
        // Any reply from the page, ready or not, ends the pending timeout.
        cancelTimeout();
        boolean ready = data.optBoolean("ready");
        AdsLog.iTag(TAG, "Receive SiteAd(adUnitId=%s, ready=%s)", adUnitId, ready);
        // A not-ready reply takes the failure path, so the view is released before the listeners
        // hear onFailed.
        notifyCallbacks(ready); // 收到就结束
    };

    private SiteAdsManager() {
    }

    public static SiteAdsManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Creates the pooled view and loads a blank page into it only if none exists yet. Returning
     * false tells the MessageQueue to drop this idle handler after one run.
     */
    private boolean initialize(Context context) {
        AdsLog.iTag(TAG, "start initializing site ads...");
        if (webViewPool.isEmpty()) {
            MutableContextWrapper container = new MutableContextWrapper(context.getApplicationContext());
            SiteWebView webView = createWebView(container);
            webViewPool.push(webView);
            webView.loadUrl("about:blank");
        }
        AdsLog.iTag(TAG, "site ads initialize finish...");
        return false;
    }

    public void prewarm(Context context) {
        // Defers creating the view until the calling thread's message queue is idle, so the
        // calling thread needs a Looper.
        Looper.myQueue().addIdleHandler(() -> initialize(context));
    }

    /**
     * A view built here when the pool is empty is added to it. The cast below holds because
     * createWebView is always given a MutableContextWrapper.
     */
    private SiteWebView obtainWebView(Context context) {
        SiteWebView webView = webViewPool.peekFirst();
        if (webView == null) {
            MutableContextWrapper container = new MutableContextWrapper(context.getApplicationContext());
            webView = createWebView(container);
            webViewPool.push(webView);
        }
        // Points the wrapper at the caller's context while the view is in use; release later
        // points it back at the application context.
        MutableContextWrapper container = (MutableContextWrapper) webView.getContext();
        container.setBaseContext(context);
        webView.setWebViewClient(logger);
        return webView;
    }

    private SiteWebView createWebView(MutableContextWrapper container) {
        SiteWebView webView = new SiteWebView(container);
        CookieManager cookieManager = CookieManager.getInstance();
        // Lets the ad page set and read third-party cookies in this view.
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        AdsLog.iTag(TAG, "create web view: %s", webView);
        SiteBridge bridge = new SiteBridge();
        // Each created view gets its own bridge, and every bridge reports to bridgeListener.
        bridge.attach(webView, bridgeListener);
        return webView;
    }

    private void scheduleTimeout() {
        // Replaces any earlier timer, so only the latest load's 8000 ms deadline can fire.
        cancelTimeout();
        mainHandler.postDelayed(() -> onTimeout(), TIMEOUT_MILLS);
    }

    private void onTimeout() {
        setStatus(AdStatus.TIMEOUT);
        // Each waiting listener is told once and then dropped; a later load treats the TIMEOUT
        // status as IDLE and starts over.
        for (SiteLoadListener listener : pendingCallbacks) {
            AdsLog.iTag(TAG, "SiteAd(adUnitId=%s, action=timeout, callback=%s)", listener.getAdUnitId(), listener);
            listener.onTimeout();
        }
        pendingCallbacks.clear();
    }

    private void cancelTimeout() {
        // Passing null removes every pending message on mainHandler, which carries only the
        // timeout.
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean isReadyToDisplay() {
        // Needs both a stored bid and the READY_TO_DISPLAY state; show clears the bid, so this
        // turns false once the view is shown.
        return currentAdInfo.get() != null && adStatus.get() == AdStatus.READY_TO_DISPLAY;
    }

    /**
     * Returns true when a ready page's price is at least the given bid's price. Otherwise,
     * including after an exception, only the format decides: rewarded and interstitial H5 bids
     * pass, matching load, which reports those formats as loaded without preloading. E.g. a page
     * ready at 2.0 and a bid of 1.5 give true; a page ready at 1.0 and a non-H5 bid of 1.5 give
     * false.
     */
    public boolean canShow(BidInfo info) {
        try {
            BidInfo readyInfo = currentAdInfo.get();
            AdStatus status = adStatus.get();
            if (readyInfo != null) {
                AdsLog.iTag(TAG, "SiteAd(info=%s, state=%s)", readyInfo, status);
                if (status == AdStatus.READY_TO_DISPLAY && readyInfo.getPrice() >= info.getPrice()) {
                    return true;
                }
            } else {
                AdsLog.iTag(TAG, "SiteAd(state=%s)", status);
            }
        } catch (Throwable e) {
            this.reportError("site ad is ready has error: " + AdsUtils.getCrashInfo(e));
        }
        return info.getFormat() == AdsFormat.REWARDED_H5 || info.getFormat() == AdsFormat.INTERSTITIAL_H5;
    }

    public synchronized void release() {
        AdStatus status = adStatus.get();
        // Does nothing while idle or while a ready page waits to be shown, so a preloaded ad
        // survives calls to release; it acts in any other state, such as LOADING, SHOWING or
        // TIMEOUT.
        if (status == AdStatus.IDLE || status == AdStatus.READY_TO_DISPLAY) {
            return;
        }
        currentAdInfo.set(null);
        setStatus(AdStatus.IDLE);
        // Errors while tearing down the view are swallowed after the state has already been reset
        // to IDLE.
        try {
            SiteWebView pooledWebView = webViewPool.peekFirst();
            if (pooledWebView != null) {
                // 停止所有后台活动
                pooledWebView.stopLoading();
                pooledWebView.loadUrl("about:blank");
                // 清除 WebView 历史记录
                pooledWebView.clearHistory();
                logger.setListener(null);
                // 清除所有视图
                pooledWebView.removeAllViews();
                // 清除 JavaScript 接口
                pooledWebView.removeJavascriptInterface("site_template");
                // 从父视图中移除
                ViewGroup parent = (ViewGroup) pooledWebView.getParent();
                if (parent != null) {
                    parent.removeView(pooledWebView);
                }
                // 重置 MutableContextWrapper 上下文
                MutableContextWrapper context = (MutableContextWrapper) pooledWebView.getContext();
                // Points the wrapper back at the application context so the view no longer holds
                // the context passed to show or load.
                context.setBaseContext(pooledWebView.getContext().getApplicationContext());
            }
            AdsLog.iTag(TAG, "release web view");
        } catch (Throwable ignored) {
        }
    }

    public SiteWebView show(ViewGroup adContainer, SiteAdShowCallback callback) {
        // Marking SHOWING and clearing the bid stops canShow and isReadyToDisplay from treating
        // the page as ready, and lets a later release tear the view down.
        setStatus(AdStatus.SHOWING);
        logger.setListener(callback);
        currentAdInfo.set(null);
        SiteWebView webView = obtainWebView(adContainer.getContext());
        // Detaches the view from any earlier container before adding it here, because a view can
        // have only one parent.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        adContainer.removeAllViews();
        adContainer.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return webView;
    }


    public void load(Context context, String url, String orderId, boolean debug, BidInfo adInfo, SiteLoadListener loadCallback) {

        // Rewarded and interstitial H5 bids skip preloading and report loaded at once.
        if (adInfo.getFormat() == AdsFormat.INTERSTITIAL_H5 || adInfo.getFormat() == AdsFormat.REWARDED_H5) {
            loadCallback.onLoaded();
            return;
        }

        synchronized (LOCK) {
            BidInfo readyInfo = currentAdInfo.get();
            AdStatus status = adStatus.get();
            // A bid priced above the one loading or ready is refused instead of replacing it. E.g.
            // with a page ready at 1.0, a new bid at 1.5 gets onFailed, while a bid at 0.8 falls
            // through.
            if (status == AdStatus.LOADING || status == AdStatus.READY_TO_DISPLAY) {
                if (readyInfo != null && (adInfo.getPrice() > readyInfo.getPrice())) {
                    loadCallback.onFailed();
                    return;
                }
            }
            // A ready page priced at or above the requested bid satisfies it without reloading.
            if (status == AdStatus.READY_TO_DISPLAY && readyInfo != null && readyInfo.getPrice() >= adInfo.getPrice()) {
                loadCallback.onLoaded();
                return;
            }
            AdsLog.iTag(TAG, "SiteAd(id=%s, status:%s)", adInfo.getAdUnitId(), status);
            // A timed-out load is abandoned: its bid and listeners are dropped, and this call
            // starts a fresh load.
            if (status == AdStatus.TIMEOUT) {
                currentAdInfo.set(null);
                pendingCallbacks.clear();
                status = AdStatus.IDLE;
            }
            // 记录回调
            if (status == AdStatus.LOADING || status == AdStatus.IDLE) {
                AdsLog.eTag(TAG, "register site callback(id=%s, format=%s, callback=%s)", adInfo.getAdUnitId(), adInfo.getFormat(), loadCallback);
                // While a page is loading, a bid at or below its price joins the queue and gets
                // that page's result.
                pendingCallbacks.offer(loadCallback);
            }

            // Only an idle manager, including one just reset from TIMEOUT, starts a new page load.
            if (status != AdStatus.IDLE) return;

            String adUrl = buildAdUrl(url, orderId, debug, adInfo);
            // An empty URL means buildAdUrl caught an error; the status then stays IDLE.
            if (adUrl.isEmpty()) {
                loadCallback.onFailed();
                return;
            }
            // Status and bid are set under LOCK before the main-thread load runs, so concurrent
            // callers see LOADING and queue up instead of starting a second load.
            setStatus(AdStatus.LOADING);
            currentAdInfo.set(adInfo);
            // 主线程执行 loadUrl
            TaskManager.getInstance().runMainThread(() -> loadUrl(context, adInfo, adUrl, loadCallback));
        }
    }

    private void loadUrl(Context context, BidInfo adInfo, String url, SiteLoadListener callback) {
        try {
            // The timer starts on the main thread just before loadUrl and replaces any earlier
            // one.
            scheduleTimeout(); // 开始超时计时
            SiteWebView webView = obtainWebView(context);
            // Stops any page still loading in the shared view before the new URL replaces it.
            webView.stopLoading();
            AdsLog.iTag(TAG, "SiteAd(adUnitId=%s, adPrice=%s, url=%s, callback=%s) start loading...", adInfo.getAdUnitId(), adInfo.getPrice(), url, callback);
            webView.loadUrl(url);
        } catch (Throwable e) {
            this.reportError("site ad load has error: " + AdsUtils.getCrashInfo(e));
            // A failure here fails every queued listener, not only this call's listener.
            notifyCallbacks(false);
        }
    }

    /**
     * Appends id, orderId, code and price to the given URL, and adds debug=true when asked to and
     * the URL has no debug parameter. E.g. p?x=1 with a price of 1.5 becomes
     * p?x=1&id=…&orderId=…&code=…&price=1.5. Any exception is reported and yields an empty string.
     */
    public String buildAdUrl(String url, String orderId, boolean debug, BidInfo adInfo) {
        try {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon()
                    .appendQueryParameter("id", adInfo.getAdUnitId())
                    .appendQueryParameter("orderId", orderId)
                    .appendQueryParameter("code", adInfo.getPriceCode())
                    .appendQueryParameter("price", String.valueOf(adInfo.getPrice()));

            String value = uri.getQueryParameter("debug"); // url 不含 debug 参数时才添加
            if (value == null && debug) {
                builder.appendQueryParameter("debug", "true");
            }
            if (adInfo.getFormat() == AdsFormat.REWARDED_H5 || adInfo.getFormat() == AdsFormat.INTERSTITIAL_H5) {
                // Rewarded and interstitial H5 formats get the literal text null as zoneId.
                builder.appendQueryParameter("zoneId", "null");
            }
            return builder.toString();
        } catch (Throwable e) {
            this.reportError("site ad load request url error: " + AdsUtils.getCrashInfo(e));
        }
        return "";
    }

    private void notifyCallbacks(boolean isSuccess) {
        ArrayList<SiteLoadListener> callbacks;
        synchronized (LOCK) {
            // Copies and clears the queue under LOCK, so listeners registered during the callbacks
            // wait for the next result.
            callbacks = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        for (SiteLoadListener callback : callbacks) {
            try {
                AdsLog.eTag(TAG, "SiteAd(adUnitId=%s, receive=%s, callback=%s)",
                        callback.getAdUnitId(), isSuccess ? "onAdLoaded" : "onAdLoadFailed", callback);
                if (isSuccess) {
                    // The status is set only inside the loop, so an empty queue leaves it
                    // unchanged; a reply that arrives after a timeout has no listener to notify.
                    setStatus(AdStatus.READY_TO_DISPLAY);
                    callback.onLoaded();
                } else {
                    // release resets the state and blanks the view before the first failure
                    // callback; later calls return early because the state is already IDLE.
                    release();
                    callback.onFailed();
                }
            } catch (Throwable e) {
                // A listener that throws is reported and then told onFailed.
                this.reportError("sendAdLoadCallback has error: " + AdsUtils.getCrashInfo(e));
                callback.onFailed();
            }
        }
    }

    /**
     * Logs each transition together with the current bid's id when one is set.
     */
    private void setStatus(AdStatus targetStatus) {
        BidInfo adInfo = currentAdInfo.get();
        if (adInfo != null) {
            AdsLog.iTag(TAG, "SiteAd(adUnitId=%s) state: %s change to %s",
                    adInfo.getAdUnitId(), adStatus.get(), targetStatus);
        } else {
            AdsLog.iTag(TAG, "site ad state: %s change to %s",
                    adStatus.get(), targetStatus);
        }
        adStatus.set(targetStatus);
    }

    /**
     * Crash reports are dropped when no event service is registered or the message is blank.
     */
    private void reportError(String message) {
        if (eventService != null && StringUtils.isNotBlank(message)) {
            eventService.addEvent(AdsEvent.buildCrashEvent(message));
        }
    }

    public interface SiteAdShowCallback {

        void onShown();

        void onDismissed();
    }

    /**
     * Holds the one SiteAdsManager, which is created when this holder class is first used and is
     * returned by getInstance.
     */
    public abstract static class SingletonHolder {

        private static final SiteAdsManager INSTANCE = new SiteAdsManager();

        public static SiteAdsManager getInstance() {
            return INSTANCE;
        }
    }
}
