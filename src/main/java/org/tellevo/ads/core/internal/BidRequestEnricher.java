/*
 * Each subclass writes its own part into the shared BidContext in place.
 */
package org.tellevo.ads.core.internal;

/** Adds one part to a bid request. */
public abstract class BidRequestEnricher {
    public abstract void enrich(BidContext context);
}
