/*
 * Receives JSON messages that the page in a SiteWebView posts through a JavaScript interface and
 * turns the two readiness messages into a callback. webMessage is called on the WebView's
 * JavaScript bridge thread rather than the main thread. It filters each message and posts a
 * {ready: boolean} object to the main thread, where the listener set by attach is invoked.
 */
package org.tellevo.ads.core.internal;

import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;

import org.json.JSONObject;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.task.TaskManager;
import org.tellevo.ads.common.utils.StringUtils;

public class SiteBridge {

    private SiteDataListener listener;
    private WeakReference<SiteWebView> webViewRef = new WeakReference<>(null);

    @JavascriptInterface
    public void webMessage(String msg) {
        try {
            AdsLog.iTag("SiteBridge", "received site data: %s", msg);
            // Expects {m: name, d: {id: …}}. Malformed JSON is caught and logged, while a missing
            // d, a blank id or any other name is ignored silently. E.g.
            // {"m":"h5-ad-not-ready","d":{"id":"U"}} yields U with ready=false.
            JSONObject wrapper = new JSONObject(msg);
            String message = wrapper.optString("m");
            JSONObject data = wrapper.optJSONObject("d");
            if (data == null) return;

            String adUnitId = data.optString("id");
            if (StringUtils.isBlank(adUnitId)) return;
            if (!(message.equals("h5-ad-ready") || message.equals("h5-ad-not-ready"))) {
                return;
            }
            JSONObject payload = new JSONObject();
            payload.put("ready", message.equals("h5-ad-ready"));
            postReady(adUnitId, payload);
        } catch (Exception e) {
            AdsLog.eTag("SiteBridge", "handle site data has error: %s", e);
        }
    }

    private void postReady(String adUnitId, JSONObject data) {
        // Hops to the main thread, where SiteAdsManager handles its timeout and WebView state.
        TaskManager.getInstance().runMainThread(() -> notifyListener(adUnitId, data));
    }

    public void attach(SiteWebView webView, SiteDataListener l) {
        if (webView == null) return;
        // Exposes this object to page scripts under the name __app; only methods annotated with
        // JavascriptInterface, here webMessage, can be called from the page.
        webView.addJavascriptInterface(this, "__app");
        listener = l;
        webViewRef = new WeakReference<>(webView);
    }

    private void notifyListener(String adUnitId, JSONObject data) {
        if (listener != null) listener.onSiteData(adUnitId, data);
    }

    public interface SiteDataListener {

        void onSiteData(String adUnitId, JSONObject data);

    }
}
