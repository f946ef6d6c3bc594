/*
 * Holds one impression's ad unit, format code and size. toJson writes them as tagid, format, w and
 * h, plus ext when extras were set.
 */
package org.tellevo.ads.core.internal;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** The impression asked for: ad unit, format type and size, plus the caller's extras. */
public class RtbRequestParams {
    public static class Ext {
        private Map<String, Object> extras;

        public void setExtras(Map<String, Object> extras) {
            this.extras = extras;
        }
    }

    final int format;
    final String adUnitId;
    final int width;
    final int height;
    private final Ext ext = new Ext();

    public RtbRequestParams(int format, String adUnitId, int width, int height) {
        this.format = format;
        this.adUnitId = adUnitId;
        this.width = width;
        this.height = height;
    }

    public Ext getExt() {
        return ext;
    }

    JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("tagid", adUnitId);
        o.put("format", format);
        o.put("w", width);
        o.put("h", height);
        // Only a null map is skipped; an empty map still gives an empty ext object. For example,
        // (1, "u", 320, 50) with no extras gives {tagid:u, format:1, w:320, h:50}.
        if (ext.extras != null) o.put("ext", new JSONObject(ext.extras));
        return o;
    }
}
