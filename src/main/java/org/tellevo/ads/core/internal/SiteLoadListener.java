/*
 * Carries its ad unit, fixed at construction. Subclasses handle the three outcomes: loaded, failed
 * or timed out.
 */
package org.tellevo.ads.core.internal;

/** What became of loading a site (H5) ad for one ad unit. */
public abstract class SiteLoadListener {
    private final String adUnitId;

    public SiteLoadListener(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public abstract void onLoaded();

    public abstract void onFailed();

    public abstract void onTimeout();
}
