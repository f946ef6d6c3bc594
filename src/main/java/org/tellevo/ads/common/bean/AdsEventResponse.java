/*
 * Lists the outcomes an event reports, sent lowercased as "response".
 */
package org.tellevo.ads.common.bean;

/** How an ad request ended. */
public enum AdsEventResponse {
    LOADED, FAILURE, TIMEOUT
}
