/*
 * Parses the success text into a JSONObject before handing it to the subclass.
 */
package org.tellevo.ads.common.network;

import org.json.JSONException;
import org.json.JSONObject;

/** A Callback that wants the answer as a JSON object; an answer that is not one is an error. */
public abstract class JsonCallback implements Callback {
    public abstract void onSuccess(JSONObject response);

    @Override
    public final void onSuccess(String response) {
        JSONObject json;
        try {
            json = new JSONObject(response);
        } catch (JSONException e) {
            // Invalid text goes to onError with the parser's reason, so onSuccess(JSONObject) only
            // ever receives a parsed object.
            onError("bad JSON: " + e.getMessage());
            return;
        }
        onSuccess(json);
    }
}
