/*
 * Looks up a creative by cache id with removeId and parses it; the result is null when nothing is
 * stored or the text is not a JSON object.
 */
package org.tellevo.ads.core.internal;

/** Turns a cache id of AdIdCache back into the ad server's native creative, once. */
public final class AdCacheStore {
    private AdCacheStore() {
    }

    public static AdServerNativeAd getById(String cacheId) {
        String creative = AdIdCache.getInstance().removeId(cacheId);
        return creative == null ? null : AdServerNativeAd.fromJson(creative);
    }
}
