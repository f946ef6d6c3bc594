/*
 * Writes test as 1 or 0 into the request's top level, from the flag fixed at construction.
 */
package org.tellevo.ads.core.internal;

import org.json.JSONException;

/** Marks the bid request as a test request when the debugger is on. */
class DebugModeEnricher extends BidRequestEnricher {
    private final boolean debug;

    DebugModeEnricher(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void enrich(BidContext context) {
        try {
            // The key is written whatever the flag, so a non-debug request still carries test 0.
            context.root.put("test", debug ? 1 : 0);
        } catch (JSONException ignored) {
        }
    }
}
