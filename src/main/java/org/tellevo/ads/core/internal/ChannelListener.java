/*
 * GoogleAdWrapper posts each display event here through the main thread.
 */
package org.tellevo.ads.core.internal;

/** Gets the display events of an ad channel, on the main thread. */
public interface ChannelListener {
    void onDisplayEvent(AdDisplayEvent event);
}
