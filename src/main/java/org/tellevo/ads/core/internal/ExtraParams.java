package org.tellevo.ads.core.internal;

import java.util.LinkedHashMap;

/** Free-form "ext" values of a bid request object. */
public class ExtraParams extends LinkedHashMap<String, Object> {
}
