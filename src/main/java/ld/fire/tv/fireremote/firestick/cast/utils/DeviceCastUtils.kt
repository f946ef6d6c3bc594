/*
 * Matches the phone maker from Build.MANUFACTURER, opens a screen-mirroring settings page suited
 * to it, and reports whether the active network uses Wi-Fi, cellular or Ethernet. enterMirror
 * relies on getPhoneType and tries a maker-specific activity before the generic cast settings
 * action.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object DeviceCastUtils {
    const val PHONE_TYPE_XIAOMI = "Xiaomi"
    const val PHONE_TYPE_SAMSUNG = "Samsung"
    const val PHONE_TYPE_HUAWEI = "Huawei"
    const val PHONE_TYPE_OPPO = "OPPO"
    const val PHONE_TYPE_VIVO = "Vivo"
    const val PHONE_TYPE_PIXEL = "pixel"
    val PHONE_LIST = arrayOf(
        PHONE_TYPE_XIAOMI,
        PHONE_TYPE_SAMSUNG,
        PHONE_TYPE_HUAWEI,
        PHONE_TYPE_OPPO,
        PHONE_TYPE_VIVO,
        PHONE_TYPE_PIXEL
    )

    /**
     * 获取手机的机型
     */
    fun getPhoneType(): String {
        val phoneType: String = getDeviceManufacturer()
        // Case-insensitive substring match in PHONE_LIST order, where the first hit returns the
        // canonical label. For example, "samsung" gives "Samsung"; with no hit the raw
        // manufacturer string comes back unchanged.
        for (type in PHONE_LIST) {
            if (phoneType.contains(type, ignoreCase = true)) {
                return type
            }
        }
        return phoneType
    }


    /**
     * 获取设备的制造商
     */
    fun getDeviceManufacturer(): String = Build.MANUFACTURER


    /**
     * 进入镜像界面
     */
    fun enterMirror(context: Context) {
        if (getPhoneType() == PHONE_TYPE_XIAOMI) {//小米手机
            val intent = Intent()
            val cn = ComponentName(
                "com.milink.service",
                "com.milink.ui.setting.SettingActivity"
            )
            intent.component = cn
            // Checking resolveActivity first avoids starting an intent nothing can handle. If the
            // component is absent, control falls through to the generic settings action.
            if (intent.resolveActivity(context.packageManager) != null) {
                AppLogger.i("enterMirror----------------com.milink.ui.setting.SettingActivity")
                context.startActivity(intent)
                return
            }
        }

        val intent = Intent("android.settings.CAST_SETTINGS")
        // If this action also resolves to nothing, the method returns without opening any screen.
        if (intent.resolveActivity(context.packageManager) != null) {
            AppLogger.i("enterMirror----------------android.settings.CAST_SETTINGS")
            context.startActivity(intent)
        }
    }


    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // No active network gives null capabilities and so false; otherwise any one of the three
        // transports is enough.
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
