/*
 * Value object for one bid, built either from a live bid response or from JSON previously saved
 * from its raw form.
 */
package org.tellevo.ads.core.internal;

import org.json.JSONException;
import org.json.JSONObject;
import org.tellevo.ads.common.bean.AdsFormat;

public class BidInfo {
    private String adUnitId;
    private String adLabel;
    private String currency;
    private String priceCode;
    /**
     * Starts at 0.0, but both factories overwrite it with optDouble, which gives NaN when the key
     * is missing or not numeric.
     */
    private Double price = 0.0;
    private String rawJson;

    @Override
    public String toString() {
        return "{" +
                "id=" + adUnitId +
                ", format=" + adLabel +
                ", currency=" + currency +
                ", price=" + price +
                ", code=" + priceCode +
                '}';
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Turns the stored label back into a format through formatFromName.
     */
    public AdsFormat getFormat() {
        return AdsFormat.formatFromName(adLabel);
    }

    /**
     * Narrowed to float, so a NaN price stays NaN.
     */
    public float getPrice() {
        return price.floatValue();
    }

    public String getPriceCode() {
        return priceCode;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getRawJson() {
        return rawJson;
    }

    public static BidInfo fromBidResponse(JSONObject json, AdsFormat format) {
        if (json == null) {
            return null;
        }
        BidInfo bidInfo = new BidInfo();
        bidInfo.adUnitId = json.optString("adunit_id");
        try {
            bidInfo.price = json.optDouble("price");
            // The label is written into the response object before it is serialized, so rawJson
            // carries ad_label and fromCachedJson can read it back; this changes the caller's
            // JSONObject.
            json.put("ad_label", format.getLabel());
        } catch (JSONException ignored) {
        }

        bidInfo.priceCode = json.optString("price_code");
        bidInfo.currency = json.optString("currency");
        bidInfo.rawJson = json.toString();
        bidInfo.adLabel = format.getLabel();
        return bidInfo;
    }

    /**
     * Expects the shape that fromBidResponse stores in rawJson; optString turns missing string
     * keys into empty strings.
     */
    public static BidInfo fromCachedJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        BidInfo bidInfo = new BidInfo();
        bidInfo.adUnitId = json.optString("adunit_id");
        bidInfo.price = json.optDouble("price");
        bidInfo.priceCode = json.optString("price_code");
        bidInfo.currency = json.optString("currency");
        bidInfo.adLabel = json.optString("ad_label");
        bidInfo.rawJson = json.toString();
        return bidInfo;
    }
}
