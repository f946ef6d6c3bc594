/*
 * Sets up a WebView for site ads in the constructor, before any page loads. It turns on JavaScript
 * and DOM storage and lets media play without a user tap.
 */
package org.tellevo.ads.core.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** The WebView that shows a site (H5) ad: JavaScript and DOM storage on, so the page can talk to SiteBridge. */
public class SiteWebView extends WebView {
    @SuppressLint("SetJavaScriptEnabled")
    public SiteWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }
}
