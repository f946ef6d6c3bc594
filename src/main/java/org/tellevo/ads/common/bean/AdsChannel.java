package org.tellevo.ads.common.bean;

/** Where an ad comes from: Google (Ad Manager), the SDK's own ad server (RTB) or a site (H5) ad. */
public enum AdsChannel {
    GOOGLE("google"),
    RTB("rtb"),
    SITE("site");

    private final String label;

    AdsChannel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
