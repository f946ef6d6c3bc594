/*
 * Collects a Fire TV's IPv4 address from the user, with the field prefilled from the phone's Wi-Fi
 * address. onCreate fills the field with the first three parts of WifiUtil.getWifiIpAddress plus a
 * trailing dot, then wires the sure, hint and clear buttons through ClickDebouncer. On sure,
 * formatInput normalises the typed text, and onSure receives the result together with this dialog;
 * an empty string stands for invalid input. The dialog does not dismiss itself, so the caller
 * chooses whether it stays open. The hint action likewise passes this dialog to onHint.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.DialogFireTvAddDeviceWithIpBinding
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import ld.fire.tv.fireremote.firestick.cast.utils.WifiUtil

class FireTVAddDeviceWithIpDialog(
    context: Context, private val onSure: (ip: String, dialog: AppCompatDialog) -> Unit,
    private val onHint: (dialog: AppCompatDialog) -> Unit
) :
    AppCompatDialog(context, R.style.CommonDialog) {

    private fun handleSureClick(binding: DialogFireTvAddDeviceWithIpBinding, view: View) =
        ClickDebouncer.setOnClickListenerDebounced { submitIpInput(binding) }

    private fun submitIpInput(binding: DialogFireTvAddDeviceWithIpBinding) {
        val inputIp = formatInput(binding.edit.text.toString())
        // Passing the dialog rather than dismissing it lets the caller keep it open, for example
        // when the address comes back empty.
        onSure.invoke(inputIp, this)
    }

    /**
     * 清空编辑
     */
    private fun clearIpInput(binding: DialogFireTvAddDeviceWithIpBinding) {
        binding.edit.setText("")
    }

    /**
     * 按钮要做的事情
     */
    private fun runHintAction() {
        onHint.invoke(this)
    }

    private fun handleHintClick(view: View) =
        ClickDebouncer.setOnClickListenerDebounced { runHintAction() }

    private fun handleEditClearClick(binding: DialogFireTvAddDeviceWithIpBinding, view: View) =
        ClickDebouncer.setOnClickListenerDebounced { clearIpInput(binding) }

    /**
     * 格式输入
     */
    private fun formatInput(inputIp: String): String {
        // Exactly four dot-separated parts are required, so "192.168.1" (three parts) and
        // "1.2.3.4.5" (five parts) both end as an empty string.
        val textList = inputIp.split(".")
        var isSuccess = true
        val builder = StringBuilder()
        if (textList.size != 4) {
            isSuccess = false
        } else {
            textList.forEachIndexed { index, s ->
                try {
                    val f = s.trim { it <= ' ' }.toInt()
                    // A value such as 256 clears isSuccess; return@forEachIndexed only skips to
                    // the next part, so the loop goes on but the final result is still empty.
                    if (f < 0 || f > 255) {
                        isSuccess = false
                        return@forEachIndexed
                    }
                    if (index > 0) {
                        builder.append(".")
                    }
                    builder.append(f)
                } catch (e: NumberFormatException) {
                    isSuccess = false
                    return@forEachIndexed
                }
            }
        }
        // On any failure the partly built text is discarded.
        return if (isSuccess) builder.toString() else ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogFireTvAddDeviceWithIpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.attributes?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = it
        }
        binding.sure.setOnClickListener { handleSureClick(binding, it) }

        // 设置默认的文本
        val wifiIpAddress = WifiUtil.getWifiIpAddress(context)
        val textList = wifiIpAddress.split(".")
        val stringBuffer = StringBuffer()
        if (textList.size >= 4) {
            stringBuffer.append(textList[0])
            stringBuffer.append(".")
            stringBuffer.append(textList[1])
            stringBuffer.append(".")
            stringBuffer.append(textList[2])
            stringBuffer.append(".")
        } else {
            stringBuffer.append(wifiIpAddress)
        }
        binding.edit.setText(stringBuffer)
        binding.hint.setOnClickListener { handleHintClick(it) }
        binding.edit.addTextChangedListener(IpAddressTextWatcher())
        binding.editClear.setOnClickListener { handleEditClearClick(binding, it) }
    }
}
