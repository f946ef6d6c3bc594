/*
 * Shows a full-screen site ad: it builds a container filling the screen, hands it to
 * SiteAdsManager.show, and forwards the page's shown and dismissed callbacks to the
 * ChannelListener registered under the intent's ad id. Both the URL and the id come from the
 * "ads_wgt_info" bundle, and a missing bundle leaves both null. Dismissal reports HIDDEN first and
 * then finishes the activity.
 */
package org.tellevo.ads.core.manager;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.tellevo.ads.core.internal.AdDisplayEvent;
import org.tellevo.ads.core.internal.ChannelListener;
import org.tellevo.ads.core.internal.SiteAdRegistry;
import org.tellevo.ads.core.internal.SiteAdsManager;
import org.tellevo.ads.core.internal.SiteWebView;

/**
 * Shows a full-screen site (H5) ad: the loaded page of SiteAdsManager, or the ad URL passed in
 * "ads_wgt_info" when none is ready. The page's dismiss closes the activity.
 */
public class AdsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Bundle info = getIntent().getBundleExtra("ads_wgt_info");
        String url = info == null ? null : info.getString("ads_wgt_ad_url");
        // The callbacks below capture this listener; when it is null, shown and dismissed are
        // still handled but reported to no one.
        ChannelListener handler = SiteAdRegistry.remove(info == null ? null : info.getString("ads_wgt_ad_id"));
        SiteWebView webView = SiteAdsManager.getInstance().show(container, new SiteAdsManager.SiteAdShowCallback() {
            @Override
            public void onShown() {
                if (handler != null) handler.onDisplayEvent(AdDisplayEvent.DISPLAYED);
            }

            @Override
            public void onDismissed() {
                if (handler != null) handler.onDisplayEvent(AdDisplayEvent.HIDDEN);
                finish();
            }
        });
        // The URL is loaded into the view that show returned, after show has run; with no URL the
        // view is left as show gave it.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 right after finishing removes the close animation.
        overridePendingTransition(0, 0);
    }
}
