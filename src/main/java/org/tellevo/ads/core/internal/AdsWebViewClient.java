/*
 * Serves as the WebView client for a site ad page: it logs the page lifecycle and errors, and
 * reports outcomes to an optional SiteAdShowCallback. On each real page start it sets a
 * sessionStorage flag. Links to another host, and intent: links, are handed to an external
 * activity rather than loaded in place. A load error or a lost renderer is reported as dismissal.
 * The listener can be set or replaced at any time through setListener. Every callback checks it
 * for null, so with no listener the client only logs and routes links.
 */
package org.tellevo.ads.core.internal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import org.tellevo.ads.common.log.AdsLog;

public class AdsWebViewClient extends WebViewClient {
    private final String tag;
    /**
     * May be null; each use is guarded, so a missing listener only drops the shown and dismissed
     * notifications.
     */
    private SiteAdsManager.SiteAdShowCallback listener;

    public AdsWebViewClient(String tag) {
        this.tag = tag;
    }

    public void setListener(SiteAdsManager.SiteAdShowCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadResource(WebView webView, String s) {
        if (webView == null) {
            AdsLog.eTag(tag, "onLoadResource failed, webView is null.");
            return;
        }
        super.onLoadResource(webView, s);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (webView == null) {
            AdsLog.eTag(tag, "onPageFinished failed, webView is null.");
            return;
        }
        super.onPageFinished(webView, url);
        AdsLog.iTag(tag, "%s onPageFinished: %s", webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        if (webView == null) {
            AdsLog.eTag(tag, "onPageStarted failed, webView is null.");
            return;
        }
        AdsLog.iTag(tag, "%s onPageStarted: %s", webView, url);
        super.onPageStarted(webView, url, favicon);
        // The blank placeholder page is skipped, so the sessionStorage flag is only written for
        // real page loads, once per page start.
        if (url.equals("about:blank")) {
            return;
        }
        webView.evaluateJavascript("sessionStorage.setItem('wgt-app-interstitial-enabled', 'true');", null);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Any error reported through this overload ends the ad by telling the listener it was
        // dismissed.
        super.onReceivedError(view,errorCode, description, failingUrl);
        AdsLog.eTag(tag, "onReceivedError code:%d, desc:%s url:%s", errorCode, description, failingUrl);
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public void onReceivedHttpError(WebView view,
                                         WebResourceRequest request,
                                         WebResourceResponse error) {
        super.onReceivedHttpError(view, request, error);
        // Subresource failures such as a missing image are ignored; only main-frame HTTP errors
        // are logged, and none of them dismisses the ad.
        if (!request.isForMainFrame()) {
            return;
        }
        AdsLog.eTag(tag, "onReceivedHttpError: ");
        Uri url = request.getUrl();
        String urlString = url.toString();
        int statusCode = error.getStatusCode();
        String reasonPhrase = error.getReasonPhrase();
        Map<String, String> responseHeaders = error.getResponseHeaders();
        AdsLog.eTag(tag, "Request.isForMainFrame()) : " + request.isForMainFrame());
        AdsLog.eTag(tag, "HTTP Error received for URL: " + urlString);
        AdsLog.eTag(tag, "Status Code: " + statusCode);
        AdsLog.eTag(tag, "Reason Phrase: " + reasonPhrase);
        AdsLog.eTag(tag, "Headers: " + responseHeaders);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        AdsLog.eTag(tag, "onReceivedSslError");
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        AdsLog.eTag(tag, "onRenderProcessGone.");
        if (listener != null) {
            listener.onDismissed();
            return true;
        }
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest url) {
        try {
            if (webView == null) {
                AdsLog.eTag(tag, "shouldOverrideUrlLoading failed, webView is null.");
                return false;
            }
            var uri = url.getUrl();
            if (uri == null) {
                AdsLog.eTag(tag, "shouldOverrideUrlLoading failed, uri is null.");
                return false;
            }
            // 处理http和https开头的url
            var scheme = uri.getScheme();
            if (scheme != null && (uri.getScheme().equals("http") || uri.getScheme().equals("https"))) {
                // The host of the originally loaded URL is the reference, so a redirect within the
                // page does not change which host counts as the ad's own.
                var loadUri = Uri.parse(webView.getOriginalUrl());
                // An http(s) link with no host falls through and is loaded in the WebView.
                if (uri.getHost() != null) {
                    if (!uri.getHost().equals(loadUri.getHost())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        webView.getContext().startActivity(intent);
                        if (listener != null) {
                            listener.onShown();
                        }
                        return true;
                    }
                }
                // 如果是打开自身，继续当前的 WebView 中加载 URL
                return false;
            }
            // 其他协议的URL判断，intent:// 跳转到对应的Activity
            if (scheme == null) {
                return false;
            }
            // intent: links go straight to an ACTION_VIEW activity started as a new task, since
            // the WebView cannot load them; no shown callback is sent here.
            if (scheme.equals("intent")) {
                AdsLog.iTag(tag, "handle intent scheme url: %s", uri.toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webView.getContext().startActivity(intent);
                return true;
            }
            // Any other scheme, such as mailto:, is only logged and then blocked by the final
            // return.
            AdsLog.iTag(tag, "%s originalUrl:%s, shouldOverrideUrlLoading: %s", webView, webView.getOriginalUrl(), uri.toString());
        } catch (Throwable e) {
        }
        // Reached for unhandled schemes and after any exception, including a failed activity
        // start, so the WebView never loads those URLs.
        return true;
    }
}
