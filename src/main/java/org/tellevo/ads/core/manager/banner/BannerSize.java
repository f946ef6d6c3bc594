/*
 * Holds a banner's width and height in dp, as BannerAdsManager passes them to its loader.
 */
package org.tellevo.ads.core.manager.banner;

/** A banner's size in dp. */
public final class BannerSize {
    private final int width;
    private final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        // For example, 320 by 50 prints as "320x50".
        return width + "x" + height;
    }
}
