package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import ld.fire.tv.fireremote.firestick.cast.utils.UrlSchemeChecker;

public final class WebCastWebViewClient extends WebViewClient {
    final WebCastWebActivity activity;

    public WebCastWebViewClient(WebCastWebActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri url;
        String str;
        if (request != null && (url = request.getUrl()) != null) {
            str = url.toString();
        } else {
            str = null;
        }
        // Collect image and video links requested by the page
        if (str != null && str.length() != 0 && (StringsKt.startsWith(str, "http://", false) || StringsKt.startsWith(str, "https://", false))) {
            if (!StringsKt.contains(str, ".png", false) && !StringsKt.contains(str, ".jpg", false) && !StringsKt.contains(str, ".jpeg", false)) {
                if (StringsKt.contains(str, ".mp4", false) || StringsKt.contains(str, ".mkv", false) || StringsKt.contains(str, ".avi", false) || StringsKt.contains(str, ".mov", false)
                        || StringsKt.contains(str, ".flv", false) || StringsKt.contains(str, ".wmv", false) || StringsKt.contains(str, ".m3u8", false)) {
                    // Each match is wrapped in a one-element mutable list because addVideo and
                    // addImage take lists. Nothing here filters duplicates.
                    this.activity.getViewModel().addVideo(CollectionsKt.mutableListOf(new String[]{str}));
                }
            } else {
                this.activity.getViewModel().addImage(CollectionsKt.mutableListOf(new String[]{str}));
            }
        }
        // Collecting links never replaces the request: the default result is returned, so the page
        // loads as usual.
        return super.shouldInterceptRequest(view, request);
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (url != null) {
            // Sending the URL at page start as well as at finish lets the view model see the new
            // address before the content loads.
            this.activity.getViewModel().updateUrl(url);
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override // android.webkit.WebViewClient
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view != null) {
            // The script defines notifyUrlChange to pass window.location.href to the LdytUniversal
            // JavaScript interface. It calls that function 100 ms after a click on any link
            // present at this point, on popstate, and after wrapped pushState and replaceState
            // calls, so navigation without a new page load still updates the URL. The script's
            // result is ignored.
            view.evaluateJavascript("   function notifyUrlChange() {\n                                    LdytUniversal.onUrlChanged(window.location.href);\n                                }\n                            \n                                // 监听链接点击\n                                document.querySelectorAll('a').forEach(link => {\n                                    link.addEventListener('click', function(event) {\n                                        setTimeout(notifyUrlChange, 100); // 延迟调用以确保 URL 更新\n                                    });\n                                });\n                            \n                                // 监听历史记录变化\n                                window.onpopstate = function(event) {\n                                    notifyUrlChange();\n                                };\n                            \n                                // 重写 pushState 和 replaceState 方法\n                                if (typeof originalPushState === 'undefined') {\n                                    const originalPushState = history.pushState;\n                                    history.pushState = function(state) {\n                                        originalPushState.apply(history, arguments);\n                                        notifyUrlChange();\n                                    };\n                                }\n                                if (typeof originalReplaceState === 'undefined') {\n                                    const originalReplaceState = history.replaceState;\n                                    history.replaceState = function(state) {\n                                       originalReplaceState.apply(history, arguments);\n                                        notifyUrlChange();\n                                   };\n                               }", null);
        }
        if (url != null) {
            this.activity.getViewModel().updateUrl(url);
        }
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String str;
        Uri url;
        // A missing request or URL becomes the empty string, so the checker always gets a non-null
        // value.
        if (request == null || (url = request.getUrl()) == null || (str = url.toString()) == null) {
            str = "";
        }
        // Returning true tells the WebView not to load the URL itself, and otherwise the default
        // decision applies.
        if (UrlSchemeChecker.INSTANCE.shouldOverrideUrlLoading(str)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
