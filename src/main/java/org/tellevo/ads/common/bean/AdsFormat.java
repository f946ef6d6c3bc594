/*
 * Pairs each ad format with a numeric type and its label; AdsEvent.build sends the label as
 * "ad_format", and formatFromName maps a label back.
 */
package org.tellevo.ads.common.bean;

/** The ad formats of the SDK; the label is the name sent to and read from the server. */
public enum AdsFormat {
    NATIVE(1, "native"),
    INTERSTITIAL(2, "interstitial"),
    INTERSTITIAL_H5(3, "interstitial_h5"),
    REWARDED(4, "rewarded"),
    REWARDED_H5(5, "rewarded_h5"),
    REWARDED_INTERSTITIAL(6, "rewarded_interstitial"),
    APP_OPEN(7, "app_open"),
    IN_STREAM(8, "in_stream"),
    BANNER(9, "banner");

    private final int type;
    private final String label;

    AdsFormat(int type, String label) {
        this.type = type;
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    /** The format with this label, or null. */
    public static AdsFormat formatFromName(String label) {
        // A linear scan over the nine formats; a null or unknown label matches nothing and gives
        // null, since equals is called on the format's own label.
        for (AdsFormat f : values()) {
            if (f.label.equals(label)) return f;
        }
        return null;
    }
}
