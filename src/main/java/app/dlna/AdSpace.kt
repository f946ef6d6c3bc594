/*
 * Defines a fixed catalog of ad placements, each pairing a placement id with a switch key and a
 * type string. Instances can only be built inside the companion, which holds them as internal
 * constants and exposes them through public getters. Two getters build a fresh instance on each
 * call instead. The type string drives the isNative, isBanner and isOpen checks, and toString
 * yields the placement id.
 */
package app.dlna

/**
 * The constructor is private, so only the companion creates instances; type defaults to banner
 * when it is omitted.
 */
class AdSpace private constructor(
    val adSpaceId: String,
    val switchName: String = "",
    private val type: String = "banner"
) {
    /**
     * All three checks compare exact lowercase strings, so a type such as "insert"
     * (AD_INSERT_SCREEN) makes isNative, isBanner and isOpen all false.
     */
    val isNative
        get() = "native" == type

    val isBanner
        get() = "banner" == type

    val isOpen
        get() = "open" == type

    /**
     * Returns only the placement id, so logs and string templates show e.g. adm_fire_android_cast
     * rather than the switch key or the type.
     */
    override fun toString(): String {
        return adSpaceId
    }

    companion object {
        internal val AD_OPEN = AdSpace("adm_fire_android_startapp", "fire_android_enable_open_ad", "open")

        internal val AD_CONNECT_DEVICE =
            AdSpace("adm_fire_android_search_device", "fire_android_enable_search_native_ad", "native")

        internal val AD_CAST =
            AdSpace("adm_fire_android_cast", "fire_android_enable_cast_native_ad", "native")

        internal val AD_EXIT_APP =
            AdSpace("adm_fire_android_exit_app", "fire_android_enable_exitapp_native_ad", "native")

        internal val AD_BANNER_REMOTE =
            AdSpace("adm_fire_android_banner_remote", "fire_android_enable_remote_banner_ad", "banner")

        private val AD_NATIVE_CHOOSE =
            AdSpace("adm_fire_android_native_choose", "fire_android_enable_choose_native_ad", "native")

        private val AD_NATIVE_SETTINGS =
            AdSpace("adm_fire_android_native_settings", "fire_android_enable_settings_native_ad", "native")

        internal val AD_NATIVE_CHANNEL =
            AdSpace("adm_fire_android_native_channel", "fire_android_enable_channel_native_ad", "native")

        internal val AD_NATIVE_MIRROR =
            AdSpace("adm_fire_android_mirror", "fire_android_enable_mirror_native_ad", "native")

        @Deprecated("")
        internal val AD_BANNER_CHANNEL =
            AdSpace("adm_fire_android_banner_channel", "fire_android_enable_channel_banner_ad", "banner")

        /**
         * Built without a switch name, so it keeps the constructor default for switchName.
         */
        internal val AD_INSERT_SCREEN =
            AdSpace("fire_android_interstitial_standard", type = "insert")

        val open: AdSpace
            get() = AD_OPEN

        val connectDevice: AdSpace
            get() = AD_CONNECT_DEVICE

        val cast: AdSpace
            get() = AD_CAST

        val exitApp: AdSpace
            get() = AD_EXIT_APP

        val remoteBanner: AdSpace
            get() = AD_BANNER_REMOTE

        val channel: AdSpace
            get() = AD_NATIVE_CHANNEL

        val mirror: AdSpace
            get() = AD_NATIVE_MIRROR

        val channelBanner: AdSpace
            get() = AD_BANNER_CHANNEL

        /**
         * The getter reads AD_NATIVE_GUIDE1 at call time, so declaring that field further down the
         * companion does not matter.
         */
        val guide1: AdSpace
            get() = AD_NATIVE_GUIDE1

        /**
         * Builds a new instance on every access, and AdSpace does not override equals, so two
         * reads of settingBanner are not == to each other.
         */
        val settingBanner: AdSpace
            get() = AdSpace("SettingBanner", type = "banner")

        val castBanner: AdSpace
            get() = AdSpace("", type = "banner")

        val insertScreen: AdSpace
            get() = AD_INSERT_SCREEN

        internal val AD_NATIVE_GUIDE1 =
            AdSpace("adm_fire_android_mirror", "fire_android_enable_mirror_native_ad", "native")
    }
}
