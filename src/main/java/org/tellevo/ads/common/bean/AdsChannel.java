/*
 * Pairs each ad source with the label AdsEvent.build sends as "channel" and a priority number used
 * to rank loaded channels.
 */
package org.tellevo.ads.common.bean;

/** Where an ad comes from: Google (Ad Manager), the SDK's own ad server (RTB) or a site (H5) ad. */
public enum AdsChannel {
    GOOGLE("google", 1),
    RTB("rtb", 0),
    SITE("site", 2);

    private final String label;
    /** Which loaded channel shows first when several have an ad: the higher. */
    private final int priority;

    AdsChannel(String label, int priority) {
        this.label = label;
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public String getLabel() {
        return label;
    }
}
