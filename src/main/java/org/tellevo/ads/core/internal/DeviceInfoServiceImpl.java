/*
 * Gathers device, app and identifier data for ad requests, and caches it in fields. initialize
 * must be called first: it stores the context weakly, the telephony manager, the config and
 * privacy services and SpManager. Then it schedules bootstrap on a worker thread, which loads
 * everything and then sets the MobileAds test-device configuration. Most getters return the cached
 * fields, so until the worker finishes they return field defaults such as null, 0 or false. The
 * user agent and Android ID are persisted through SpManager so later launches reuse them. The
 * Android ID and advertising ID are read only when the privacy service grants device data access.
 */
package org.tellevo.ads.core.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GoogleApiAvailability;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.service.IConfigService;
import org.tellevo.ads.common.service.IDeviceInfoService;
import org.tellevo.ads.common.service.IPrivacyService;
import org.tellevo.ads.common.task.TaskManager;
import org.tellevo.ads.common.utils.NetworkUtils;
import org.tellevo.ads.common.utils.SpManager;
import org.tellevo.ads.common.utils.StringUtils;

public class DeviceInfoServiceImpl implements IDeviceInfoService {
    private String userAgent;
    private String googleAdId;
    private Boolean googleAdTrackingEnabled;
    private String deviceId;
    private String packageName;
    private String appName;
    private String appVersion;
    private float deviceDensity;
    private boolean tablet;
    private int screenWidth;
    private int screenHeight;
    private boolean emulator;
    /**
     * Starts empty so calls made before initialize see a null context and fall back rather than
     * fail.
     */
    private WeakReference<Context> contextRef = new WeakReference<>(null);
    private TelephonyManager telephonyManager;
    private IPrivacyService privacyService;
    private IConfigService configService;
    private SpManager spManager;

    public DeviceInfoServiceImpl() {
    }

    /**
     * Entry point run on the worker thread that initialize schedules.
     */
    public static void bootstrap(DeviceInfoServiceImpl instance, @NonNull Context context) {
        instance.refresh(context);
    }

    /**
     * Used only when the WebView default is empty or contains "UNAVAILABLE". For example,
     * manufacturer "maker" with model "X1" gives "Maker X1", model "maker X1" gives "Maker X1",
     * and the result is "Mozilla/5.0 (Linux; U; Android <release>; Maker X1)".
     */
    private String buildUserAgent() {
        String ua = "";
        try {
            // The context may already be collected; any exception leaves ua empty and triggers the
            // fallback below.
            ua = WebSettings.getDefaultUserAgent(contextRef.get());
        } catch (Exception e) {
            // ignore
        }
        if (TextUtils.isEmpty(ua) || ua.contains("UNAVAILABLE")) {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String aModel;
            if (model.startsWith(manufacturer)) {
                aModel = capitalize(model);
            } else {
                aModel = String.format(Locale.US, "%s %s", capitalize(manufacturer), model);
            }
            ua = String.format(Locale.US, "Mozilla/5.0 (Linux; U; Android %s; %s)", Build.VERSION.RELEASE, aModel);
        }
        return ua;
    }

    /**
     * Returns null on any failure; getVersionName then keeps its "unknown" default.
     */
    private PackageInfo getPackageInfo2(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_PERMISSIONS
            );
        } catch (Exception e) {
            return null;
        }
    }

    private String readPackageName(@NonNull Context context) {
        return context.getPackageName();
    }

    /**
     * Order matters: changeDeviceDebugger reads deviceId, which loadDeviceInfo sets.
     */
    private void refresh(@NonNull Context context) {
        loadDeviceInfo(context);
        // 刷新一下设备调试器
        changeDeviceDebugger();
    }

    private void loadDeviceInfo(@NonNull Context context) {
        final Resources resources = context.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final PackageInfo packageInfo = getPackageInfo2(context);

        // loadUserAgent reads spManager, so this must run after initialize has assigned it.
        userAgent = loadUserAgent();
        packageName = readPackageName(context);
        // loadAppName looks up the packageName field, so it must run after the previous line.
        appName = loadAppName(context);
        appVersion = getVersionName(packageInfo);
        deviceDensity = metrics.density;
        tablet = isTablet(context);
        screenWidth = getRealScreenWidth(windowManager);
        screenHeight = getRealScreenHeight(windowManager);
        emulator = detectEmulator();

        // Here a null privacy service counts as no access, so deviceId and googleAdId stay null.
        // The getters below, by contrast, treat a null service as allowed.
        if (privacyService != null && privacyService.checkDeviceDataAccess()) {
            AdsLog.iTag("DeviceService", "Start Loading Device Id And Google Ad Id.");
            deviceId = loadAndroidId();
            loadGoogleAdId();
        } else {
            AdsLog.wTag("DeviceService", "Skipping Loading Device Id And Google Ad Id.");
        }

    }

    /**
     * Blocking lookup that runs on the bootstrap worker, or on whichever thread calls
     * getGoogleAdId. Every failure is logged and leaves the cached ID and tracking flag untouched.
     */
    private void loadGoogleAdId() {
        Context context = this.contextRef.get();
        if (context == null) {
            AdsLog.iTag("DeviceService","Start Load Google Id Fail: context is null.");
            return;
        }
        AdsLog.iTag("DeviceService","Start Load Google Id...");
        int state = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (state == com.google.android.gms.common.ConnectionResult.SUCCESS) {
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                googleAdId = adInfo.getId();
                // Tracking is enabled exactly when the user has not limited ad tracking.
                googleAdTrackingEnabled = !adInfo.isLimitAdTrackingEnabled();
                AdsLog.iTag("DeviceService",this.toString());
            } catch (Throwable e) {
                AdsLog.wTag("DeviceService",  "Google Ad Info and LMT Load Error! Message: " + e.getMessage());
            }
        } else {
            AdsLog.eTag("DeviceService", "Google Play Service Is Not Available...");
        }
    }

    /**
     * Built once and then served from storage on later runs, so a blank stored value is the only
     * thing that triggers a rebuild.
     */
    private String loadUserAgent() {
        // 从SP里面加载，如果加载不到，则重新去获取，并存储到SP里面
        String spUserAgent = spManager.getUserAgent();
        if (StringUtils.isNotBlank(spUserAgent)) {
            return spUserAgent;
        }
        spUserAgent = buildUserAgent();
        spManager.saveUserAgent(spUserAgent);
        return spUserAgent;
    }

    @Override
    public void changeDeviceDebugger() {
        if (StringUtils.isBlank(deviceId)) {
            AdsLog.iTag("DeviceService", "Device Is Empty, Skipping Set Test Device.");
            return;
        }
        boolean debuggerEnabled = configService != null && configService.isDebuggerEnabled();
        if (deviceIsEmulator() || debuggerEnabled) {
            List<String> testDeviceIds = Collections.singletonList(StringUtils.encryptMD5(deviceId).toUpperCase());
            RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
            AdsLog.d("Set This Device Is Test Device!");
        } else {
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Collections.emptyList()).build());
            AdsLog.d("Set This Device Is Not Test Device!");
        }
    }

    @Override
    public boolean deviceIsEmulator() {
        return emulator;
    }

    @Override
    public boolean deviceIsTable() {
        return tablet;
    }

    @NonNull
    @Override
    public String getAppName() {
        return appName;
    }

    @NonNull
    @Override
    public String getAppPackageName() {
        return packageName;
    }

    @NonNull
    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @NonNull
    @Override
    public String getCarrier() {
        // Empty string when telephony is unavailable, so callers never get null here.
        if (null != telephonyManager) {
            return telephonyManager.getNetworkOperatorName();
        }
        return "";
    }

    @NonNull
    @Override
    public String getDeviceBrand() {
        return Build.BRAND;
    }

    @Override
    public float getDeviceDensity() {
        return deviceDensity;
    }

    @NonNull
    @Override
    public String getDeviceId() {
        // A fixed zero placeholder is returned when access is denied. A null privacy service
        // counts as allowed, and then the ID is loaded lazily on first call.
        if (privacyService != null && !privacyService.checkDeviceDataAccess()) {
            return "0000000000000000";
        }
        if (deviceId == null) {
            deviceId = loadAndroidId();
        }
        if (StringUtils.isBlank(deviceId)) {
            return "0000000000000000";
        }
        return deviceId;
    }

    @NonNull
    @Override
    public String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    @NonNull
    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public int getDeviceOrientation() {
        // Stays undefined when the context has been collected or has no configuration.
        int orientation = Configuration.ORIENTATION_UNDEFINED;
        Context context = contextRef.get();
        if (null != context) {
            Configuration configuration = context.getResources().getConfiguration();
            if (null != configuration) {
                orientation = configuration.orientation;
            }
        }
        return orientation;
    }

    @NonNull
    @Override
    public String getGoogleAdId() {
        if (privacyService != null && !privacyService.checkDeviceDataAccess()) {
            return "00000000-0000-0000-0000-000000000000";
        }
        // The first call without a cached ID triggers a synchronous load but still returns the
        // placeholder; later calls return the loaded ID.
        if (this.googleAdId == null) {
            loadGoogleAdId();
            return "00000000-0000-0000-0000-000000000000";
        }
        return this.googleAdId;
    }

    @NonNull
    @Override
    public String getMccMnc() {
        String mccMnc = "";
        if (null != telephonyManager) {
            String networkOperator = telephonyManager.getNetworkOperator();
            // Splits the operator code after three digits, for example "123456" becomes "123-456";
            // a code of three or fewer characters gives "".
            if (null != networkOperator && !networkOperator.isEmpty() && networkOperator.length() > 3) {
                mccMnc = networkOperator.substring(0, 3) + '-' + networkOperator.substring(3);
            }
        }
        return mccMnc;
    }

    @NonNull
    @Override
    public NetworkUtils.NetworkType getNetworkType() {
        Context context = contextRef.get();
        if (null != context) {
            return NetworkUtils.getNetworkType(context);
        }
        return NetworkUtils.NetworkType.NETWORK_UNKNOWN;
    }

    @NonNull
    @Override
    public String getOsName() {
        return "Android";
    }

    @NonNull
    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public int getScreenHeight() {
        return screenHeight;
    }

    @Override
    public int getScreenWidth() {
        return screenWidth;
    }

    @NonNull
    @Override
    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public void initialize(@NonNull Context context, @Nullable IConfigService configService, @Nullable IPrivacyService privacyService) {
        // Held weakly, so later lookups that need a context can find it gone and fall back.
        contextRef = new WeakReference<>(context);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        this.privacyService = privacyService;
        this.configService = configService;
        this.spManager = SpManager.getInstance(context);
        // The heavy loading runs off the calling thread, so initialize returns before the fields
        // are filled.
        TaskManager.getInstance().runWorkThread(()-> {
            DeviceInfoServiceImpl.bootstrap(this, context);
        });
    }

    @Override
    public boolean isGoogleAdTrackingEnabled() {
        if (privacyService != null && !privacyService.checkDeviceDataAccess()) {
            return false;
        }
        // False until the advertising ID lookup succeeds, since the flag stays null until then.
        return this.googleAdTrackingEnabled != null && this.googleAdTrackingEnabled;
    }

    @NonNull
    @Override
    public String toString() {
        return "DeviceService{" +
                "userAgent='" + userAgent + '\'' +
                ", googleAdId='" + googleAdId + '\'' +
                ", googleAdTrackingEnabled=" + googleAdTrackingEnabled +
                ", deviceId='" + deviceId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", appName='" + appName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", deviceDensity=" + deviceDensity +
                ", deviceIsTable=" + tablet +
                ", screenWidth=" + screenWidth +
                ", screenHeight=" + screenHeight +
                '}';
    }

    /**
     * Returns "" when the value matches the listed constant, is null, or cannot be read (for
     * example a collected context).
     */
    private String readAndroidId() {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(contextRef.get().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            String deviceBreaked = "9774d56d682e549c";
            if (deviceBreaked.equals(androidId)) {
                return "";
            }
            if (androidId == null) {
                androidId = "";
            }
        } catch (Exception e) {
            // ignore
        }
        return androidId;
    }

    /**
     * Substitutes 16 random hex characters when the ID is empty or parses as integer zero, for
     * example "0000". A non-numeric ID such as "a1b2" fails to parse and is kept.
     */
    private String resolveAndroidId() {
        String androidId = readAndroidId();
        AdsLog.iTag("DeviceService", "AndroidId: %s", androidId);
        if (TextUtils.isEmpty(androidId)) {
            androidId = StringUtils.getRandomHEXValue(16);
        }
        try {
            int intValue = Integer.parseInt(androidId);
            if (intValue == 0) {
                androidId = StringUtils.getRandomHEXValue(16);
            }
        } catch (Exception e) {

        }
        return androidId;
    }

    private int getRealScreenWidth(WindowManager windowManager) {
        if (windowManager != null) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getRealSize(point);
            return point.x;
        }
        return 0;
    }

    /**
     * A match on any of the four Build fields marks the device as an emulator; for example
     * HARDWARE "ranchu" matches.
     */
    public boolean detectEmulator() {
        return (startsWithAny(Build.DEVICE, "goldfish,vbox") ||
                startsWithAny(Build.HARDWARE, "ranchu,generic,vbox") ||
                startsWithAny(Build.MANUFACTURER, "Genymotion") ||
                startsWithAny(Build.MODEL, "Android SDK built for x86"));
    }

    private boolean isTablet(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        int minWidthDp = configuration.smallestScreenWidthDp;
        // Smallest screen width of 600dp or more counts as a tablet, whichever way the device is
        // rotated.
        return minWidthDp >= 600;
    }

    /**
     * Same store-first pattern as loadUserAgent, so a randomly generated ID stays stable across
     * launches.
     */
    private String loadAndroidId() {
        // 从SP里面加载，如果加载不到，则重新去获取，并存储到SP里面
        String androidId = spManager.getAndroidId();
        if (StringUtils.isNotBlank(androidId)) {
            return androidId;
        }
        androidId = resolveAndroidId();
        spManager.saveAndroidId(androidId);
        return androidId;
    }

    /**
     * A missing package or empty packageName yields an empty app name.
     */
    private String loadAppName(Context context) {
        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (null != packageInfo) {
                ApplicationInfo info = packageInfo.applicationInfo;
                appName = info.loadLabel(packageManager).toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        return appName;
    }

    private String getVersionName(PackageInfo packageInfo) {
        String versionName = "unknown";
        // A null packageInfo throws before the assignment, leaving "unknown".
        try {
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            // ignore
        }
        return versionName;
    }

    private int getRealScreenHeight(WindowManager windowManager) {
        if (windowManager != null) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getRealSize(point);
            return point.y;
        }
        return 0;
    }

    /**
     * Only the first character is changed; null or empty input gives "".
     */
    private static String capitalize(String s) {
        if (s == null || s.isEmpty()) {
            return "";
        }
        char first = s.charAt(0);
        return Character.isUpperCase(first) ? s : Character.toUpperCase(first) + s.substring(1);
    }

    /**
     * Keywords are comma-separated with optional spaces after each comma, and matching is a
     * case-sensitive prefix test against each keyword in turn.
     */
    private boolean startsWithAny(String deviceBuildData, String deviceBuildDetectKeywords) {
        // 将 deviceBuildDetectKeywords 转换为 List<String>
        List<String> deviceBuildDetectKeywordsList = TextUtils.isEmpty(deviceBuildDetectKeywords)
                ? Collections.emptyList()
                : Arrays.asList(deviceBuildDetectKeywords.split(",\\s*")); // 使用正则处理空格

        // 遍历列表，检查 deviceBuildData 是否以其中任何一个关键字开头
        for (String keyword : deviceBuildDetectKeywordsList) {
            if (deviceBuildData.startsWith(keyword)) {
                return true;
            }
        }
        return false;
    }

}
