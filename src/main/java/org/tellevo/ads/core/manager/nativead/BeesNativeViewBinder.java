/*
 * Describes the host's native layout to NativeAdsManager.showAd: the layout to inflate and the ids
 * of its title, body, call-to-action, icon and media-container views. A 0 id makes showAd skip
 * that asset.
 */
package org.tellevo.ads.core.manager.nativead;

/** The host's native ad layout and the ids of the views that take the ad's assets (0 for a view it lacks). */
public final class BeesNativeViewBinder {
    /**
     * Always inflated; unlike the other ids it has no 0 check.
     */
    final int layoutId;
    final int titleId;
    final int bodyId;
    final int callToActionId;
    final int iconId;
    /**
     * Must name a ViewGroup, because showAd adds the ad's media view to it.
     */
    final int mediaContainerId;

    public BeesNativeViewBinder(int layoutId, int titleId, int bodyId, int callToActionId, int iconId, int mediaContainerId) {
        this.layoutId = layoutId;
        this.titleId = titleId;
        this.bodyId = bodyId;
        this.callToActionId = callToActionId;
        this.iconId = iconId;
        this.mediaContainerId = mediaContainerId;
    }
}
