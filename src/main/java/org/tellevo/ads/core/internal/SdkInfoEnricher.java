/*
 * Sets ts in the request's top level to the wall-clock milliseconds since the epoch, taken when
 * enrich runs.
 */
package org.tellevo.ads.core.internal;

import org.json.JSONException;

/** Stamps the bid request with the time it was built. */
class SdkInfoEnricher extends BidRequestEnricher {
    @Override
    public void enrich(BidContext context) {
        try {
            context.root.put("ts", System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
    }
}
