/*
 * Maps each cast-related failure or notice to a string resource and shows it to the user. Errors
 * such as bad IP input, a refused cast, a cast failure, a receiver launch failure or no network
 * are shown through FireTvErrorToast. Format, success, empty-field and volume notices use a short
 * system Toast. Each method takes only a Context and keeps no state, so any screen holding one can
 * call it.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.content.Context
import android.widget.Toast
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvErrorToast

object CastMessageHelper {
    /**
     * 提示ip地址不正确
     */
    fun showIsNotAddress(context: Context) {
        // Every system Toast here uses LENGTH_SHORT, while the FireTvErrorToast callers pass only
        // the resolved text and no duration.
        Toast.makeText(context, context.getString(R.string.toast_address_format_not_incorrect), Toast.LENGTH_SHORT).show()
    }

    /**
     * 提示输入ip值错误
     */
    fun showIpError(context: Context) {
        val message: String = context.resources.getString(R.string.input_ip_error)
        FireTvErrorToast(context, message).show()
    }

    /**
     * 不能执行投屏操作
     */
    fun showCanNotCastFile(context: Context) {
        val message: String = context.resources.getString(R.string.cast_fail_mirror)
        FireTvErrorToast(context, message).show()
    }

    /**
     * 投屏失败提示
     */
    fun showCastHint(context: Context) {
        val message: String = context.resources.getString(R.string.cast_fail_hint)
        FireTvErrorToast(context, message).show()
    }

    /**
     * 加载接收器提示[启动失败]
     */
    fun showLaunchReceiverErr(context: Context) {
        val message: String = context.resources.getString(R.string.fire_tv_launch_receiver_fail)
        FireTvErrorToast(context, message).show()
    }

    /**
     * 投屏错误提示
     */
    fun showCastErr(context: Context) {
        val message: String = context.resources.getString(R.string.cast_fail)
        FireTvErrorToast(context, message).show()
    }

    /**
     * 投屏成功
     */
    fun showCastSuccess(context: Context) {
        // Unlike the other methods, this passes the resource id directly and lets Toast.makeText
        // resolve the text.
        Toast.makeText(context, R.string.cast_success, Toast.LENGTH_SHORT).show()
    }

    /**
     * 网络异常提示
     */
    fun showNoWifi(context: Context) {
        val message: String = context.resources.getString(R.string.please_connect_wireless_network)
        FireTvErrorToast(context, message).show()
    }

    /**
     * 名称为空
     */
    fun showNameEmpty(context: Context) {
        Toast.makeText(context, context.getString(R.string.toast_content_empty), Toast.LENGTH_SHORT).show()
    }

    /**
     * 地址为空
     */
    fun showAddressEmpty(context: Context) {
        // Shows the same toast_content_empty text as showNameEmpty, so the message alone doesn't
        // tell the user which field was empty.
        Toast.makeText(context, context.getString(R.string.toast_content_empty), Toast.LENGTH_SHORT).show()
    }

    /**
     * 音量不能被调节了
     */
    fun showVolumeCannontBeAdjusted(context: Context) {
        Toast.makeText(context, context.getString(R.string.toast_volume_cannot_be_adjusted), Toast.LENGTH_SHORT).show()
    }
}
