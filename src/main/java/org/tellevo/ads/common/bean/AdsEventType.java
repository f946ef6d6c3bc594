/*
 * Lists the event kinds; build() sends each name lowercased as "event", for example "sdk_request".
 */
package org.tellevo.ads.common.bean;

/** The kinds of events the SDK reports. */
public enum AdsEventType {
    CHANNEL_REQUEST, CHANNEL_RESPONSE, SDK_REQUEST, SDK_RESPONSE, DISPLAY, DISPLAY_FAILURE, IMPRESSION, CLICK,
    HIDDEN, REWARD, EXPIRED, CRASH
}
