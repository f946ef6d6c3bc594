/*
 * Collects ad unit identifiers and retry and timing limits as constants behind a single shared
 * instance. Each of the five getters returns the plain unit id for its format, never the TEST or
 * NEW_USER variant, so switching callers to those variants means changing the getter or reading
 * the constant directly.
 */
package app.ads;

public final class AdConfig {
    public static final String AD_BANNER_NEW_USER_UNIT_ID = "YOUR_BANNER_NEW_USER_UNIT_ID";
    public static final String AD_BANNER_TEST_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String AD_BANNER_UNIT_ID = "YOUR_BANNER_UNIT_ID";
    public static final String AD_INSERT_SCREEN = "YOUR_INTERSTITIAL_UNIT_ID";
    public static final String AD_INSERT_SCREEN_NEW_USER = "YOUR_INTERSTITIAL_NEW_USER_UNIT_ID";
    public static final String AD_INSERT_SCREEN_TEST = "ca-app-pub-3940256099942544/1033173712";
    public static final int AD_MAX_FAIL_COUNT = 3;
    public static final int AD_MAX_RETRY_COUNT = 15;
    public static final long AD_OPEN_INTERVAL_DURATION = 5000;
    public static final int AD_OPEN_MAX_RETRY_COUNT = 10;
    public static final String AD_OPEN_NEW_USER_UNIT_ID = "YOUR_APP_OPEN_NEW_USER_UNIT_ID";
    public static final String AD_OPEN_TEST_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";
    public static final String AD_OPEN_UNIT_ID = "YOUR_APP_OPEN_UNIT_ID";
    public static final long AD_RETRY_TIME = 2000;
    /**
     * The only instance, since the constructor is private; the getters are instance methods, so
     * callers reach them through INSTANCE.
     */
    public static final AdConfig INSTANCE = new AdConfig();
    public static final String FULL_NATIVE_AD_UNIT_ID = "YOUR_FULL_NATIVE_UNIT_ID";
    public static final String NATIVE_AD_TEST_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";
    public static final String NATIVE_AD_UNIT_ID = "YOUR_NATIVE_UNIT_ID";
    public static final String NATIVE_AD_UNIT_NEW_USER_ID = "YOUR_NATIVE_NEW_USER_UNIT_ID";

    /**
     * Private so nothing outside can create a second holder beside INSTANCE.
     */
    private AdConfig() {
    }

    /**
     * Returns AD_BANNER_UNIT_ID rather than the test or new-user banner constant.
     */
    public final String getBannerUnitId() {
        return AD_BANNER_UNIT_ID;
    }

    public final String getFullNativeUnit() {
        return FULL_NATIVE_AD_UNIT_ID;
    }

    public final String getInsertUnit() {
        return AD_INSERT_SCREEN;
    }

    public final String getNativeAdUnitID() {
        return NATIVE_AD_UNIT_ID;
    }

    public final String getOpenUnitID() {
        return AD_OPEN_UNIT_ID;
    }
}
