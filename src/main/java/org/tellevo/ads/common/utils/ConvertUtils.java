/*
 * Flattens a JSONObject's top level into an insertion-ordered map.
 */
package org.tellevo.ads.common.utils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/** Conversions between the SDK's JSON and maps. */
public final class ConvertUtils {
    private ConvertUtils() {
    }

    /** The object's top-level names and values, in order. */
    public static Map<String, Object> jsonObjectToMap(JSONObject json) {
        // Values are taken with opt as they are: nested objects and arrays stay JSONObject and
        // JSONArray, and a JSON null stays JSONObject.NULL. The map is new, so editing it leaves
        // the JSON untouched.
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, json.opt(key));
        }
        return map;
    }
}
