/*
 * Parses a server reply once in the constructor and keeps null when the text is not a JSON object.
 */
package org.tellevo.ads.core.internal;

import org.json.JSONException;
import org.json.JSONObject;

/** A server answer {"code": 0, "msg": ..., "data": {...}}: a code other than 0, or text that is no JSON, is an error. */
public class AdResponse {
    private final JSONObject json;

    public AdResponse(String text) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(text);
        } catch (JSONException e) {
            parsed = null;
        }
        this.json = parsed;
    }

    public boolean isError() {
        // A missing code reads as -1 and counts as an error; "code": "0" is coerced to 0 and
        // counts as success.
        return json == null || json.optInt("code", -1) != 0;
    }

    public AdContent getContent() {
        return json == null ? null : AdContent.parse(json.optJSONObject("data"));
    }
}
