/*
 * Carries one ad-SDK event, made by a static factory per event type and then filled in through
 * setters with error, price, app and device facts. Channel-level factories take an AdsChannel,
 * while the SDK-level and crash factories leave it null, and only the two response factories set a
 * response. build() turns the fields into an ordered parameter map with lowercase enum names and
 * labels, dropping every field left null. toString prints that same map. Being Serializable, an
 * event can be stored or passed on as a whole.
 */
package org.tellevo.ads.common.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.tellevo.ads.common.error.AdsError;

/**
 * One event the SDK reports to its event server: what happened to which ad unit, filled in with
 * app and device facts before it is queued. build() gives the posted parameters.
 */
public class AdsEvent implements Serializable {
    /**
     * An explicit id keeps earlier serialized events readable when the class changes; a computed
     * one would differ.
     */
    private static final long serialVersionUID = 1L;

    private final AdsEventType eventFormat;
    private final AdsChannel channel;
    private final AdsFormat adFormat;
    private final String adUnitId;
    private final AdsEventResponse response;
    private final String message;
    /**
     * Set once at construction, so the reported time is when the event was made, not when build()
     * runs.
     */
    private final long time = System.currentTimeMillis();
    private String errorCode;
    private String errorMessage;
    private String appId;
    private String sdkVersion;
    /**
     * A float defaulting to 0 cannot show whether a price was set; build() uses adCurrency for
     * that.
     */
    private float adPrice;
    private String adCurrency;
    private String appVersion;
    private String deviceId;
    private String googleAdId;
    private String appBundle;
    private String deviceBrand;
    private String deviceManufacturer;
    private String deviceModel;
    private String osName;
    private String osVersion;

    /**
     * Private, so events come only from the factories below, which fix which of the six final
     * fields each type carries.
     */
    private AdsEvent(AdsEventType type, AdsChannel channel, AdsFormat format, String adUnitId,
            AdsEventResponse response, String message) {
        this.eventFormat = type;
        this.channel = channel;
        this.adFormat = format;
        this.adUnitId = adUnitId;
        this.response = response;
        this.message = message;
    }

    public static AdsEvent buildAdChannelRequestEvent(AdsChannel channel, AdsFormat format, String adUnitId) {
        return new AdsEvent(AdsEventType.CHANNEL_REQUEST, channel, format, adUnitId, null, null);
    }

    public static AdsEvent buildAdChannelResponseEvent(AdsChannel channel, AdsFormat format, String adUnitId,
            AdsEventResponse response) {
        return new AdsEvent(AdsEventType.CHANNEL_RESPONSE, channel, format, adUnitId, response, null);
    }

    /**
     * SDK-level events have no channel, so build() leaves out "channel" for them.
     */
    public static AdsEvent buildAdSdkRequestEvent(AdsFormat format, String adUnitId) {
        return new AdsEvent(AdsEventType.SDK_REQUEST, null, format, adUnitId, null, null);
    }

    public static AdsEvent buildAdSdkResponseEvent(AdsFormat format, String adUnitId, AdsEventResponse response) {
        return new AdsEvent(AdsEventType.SDK_RESPONSE, null, format, adUnitId, response, null);
    }

    public static AdsEvent buildAdDisplayEvent(AdsChannel channel, AdsFormat format, String adUnitId) {
        return new AdsEvent(AdsEventType.DISPLAY, channel, format, adUnitId, null, null);
    }

    public static AdsEvent buildAdDisplayFailureEvent(AdsChannel channel, AdsFormat format, String adUnitId) {
        return new AdsEvent(AdsEventType.DISPLAY_FAILURE, channel, format, adUnitId, null, null);
    }

    public static AdsEvent buildAdImpressionEvent(AdsChannel channel, AdsFormat format, String adUnitId) {
        return new AdsEvent(AdsEventType.IMPRESSION, channel, format, adUnitId, null, null);
    }

    public static AdsEvent buildAdClickEvent(AdsChannel channel, AdsFormat format, String adUnitId) {
        return new AdsEvent(AdsEventType.CLICK, channel, format, adUnitId, null, null);
    }

    public static AdsEvent buildAdHiddenEvent(AdsChannel channel, AdsFormat format, String adUnitId) {
        return new AdsEvent(AdsEventType.HIDDEN, channel, format, adUnitId, null, null);
    }

    public static AdsEvent buildAdRewardEvent(AdsChannel channel, AdsFormat format, String adUnitId) {
        return new AdsEvent(AdsEventType.REWARD, channel, format, adUnitId, null, null);
    }

    public static AdsEvent buildAdExpiredEvent(AdsChannel channel, AdsFormat format, String adUnitId) {
        return new AdsEvent(AdsEventType.EXPIRED, channel, format, adUnitId, null, null);
    }

    /**
     * A crash event carries only a message: build() gives event "crash", message, time and
     * whatever the setters filled in.
     */
    public static AdsEvent buildCrashEvent(String message) {
        return new AdsEvent(AdsEventType.CRASH, null, null, null, null, message);
    }

    public AdsEventType getEventFormat() {
        return eventFormat;
    }

    public AdsFormat getAdFormat() {
        return adFormat;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Whatever getErrorCode returns is turned into text, so a code 3 is posted as "3".
     */
    public void setError(AdsError error) {
        this.errorCode = String.valueOf(error.getErrorCode());
        this.errorMessage = error.getErrorMessage();
    }

    public void setAppId(String appId) { this.appId = appId; }

    public void setSdkVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }

    public void setAdPrice(float adPrice) { this.adPrice = adPrice; }

    public void setAdCurrency(String adCurrency) { this.adCurrency = adCurrency; }

    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }

    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

    public void setGoogleAdId(String googleAdId) { this.googleAdId = googleAdId; }

    public void setAppBundle(String appBundle) { this.appBundle = appBundle; }

    public void setDeviceBrand(String deviceBrand) { this.deviceBrand = deviceBrand; }

    public void setDeviceManufacturer(String deviceManufacturer) { this.deviceManufacturer = deviceManufacturer; }

    public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }

    public void setOsName(String osName) { this.osName = osName; }

    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }

    /** The posted parameters; unset ones are left out. */
    public Map<String, Object> build() {
        // LinkedHashMap keeps the insertion order below, so the parameters and toString list keys
        // in this order.
        Map<String, Object> m = new LinkedHashMap<>();
        // Locale.ROOT makes lowercasing independent of the device language, so CHANNEL_REQUEST
        // always becomes "channel_request".
        put(m, "event", eventFormat.name().toLowerCase(Locale.ROOT));
        put(m, "channel", channel == null ? null : channel.getLabel());
        put(m, "ad_format", adFormat == null ? null : adFormat.getLabel());
        put(m, "ad_unit_id", adUnitId);
        put(m, "response", response == null ? null : response.name().toLowerCase(Locale.ROOT));
        put(m, "message", message);
        // time is a primitive long, so it is always present.
        put(m, "time", time);
        put(m, "error_code", errorCode);
        put(m, "error_message", errorMessage);
        put(m, "app_id", appId);
        put(m, "sdk_version", sdkVersion);
        // Price and currency travel together: setAdPrice(1.5f) with no currency puts neither key,
        // and currency "USD" with no price puts ad_price 0.0.
        if (adCurrency != null) {
            put(m, "ad_price", adPrice);
            put(m, "ad_currency", adCurrency);
        }
        put(m, "app_version", appVersion);
        put(m, "device_id", deviceId);
        put(m, "gaid", googleAdId);
        put(m, "app_bundle", appBundle);
        put(m, "device_brand", deviceBrand);
        put(m, "device_manufacturer", deviceManufacturer);
        put(m, "device_model", deviceModel);
        put(m, "os_name", osName);
        put(m, "os_version", osVersion);
        return m;
    }

    private static void put(Map<String, Object> m, String key, Object value) {
        // A null is left out rather than stored, so an unset field is absent from the map.
        if (value != null) m.put(key, value);
    }

    @Override
    public String toString() {
        // Prints the map, for example AdsEvent{event=click, channel=rtb, ad_format=banner, ...}.
        return "AdsEvent" + build();
    }
}
