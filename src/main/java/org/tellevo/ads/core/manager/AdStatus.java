/*
 * Lists the stages an ad unit's status moves through as it loads and shows.
 */
package org.tellevo.ads.core.manager;

/** Where an ad is in its life. */
public enum AdStatus {
    IDLE, LOADING, READY_TO_DISPLAY, SHOWING, TIMEOUT, DESTROYED
}
