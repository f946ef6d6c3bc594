/*
 * A reusable confirm dialog with a title and either a message or a text field, whose buttons are
 * arranged by chained builder calls. The binding is lazy, so builder calls such as setSure,
 * oneSure or showAD may inflate it before onCreate, and onCreate then sets that same root as
 * content. Clicks on all five buttons go through ClickDebouncer to onSure or onCancel of the
 * single CommonDialogListener, each call receiving this dialog. A local isShowing flag, set in
 * show and cleared in dismiss, turns a second show into a no-op.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.DialogFireTvCommonBinding
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer

class FireTVCommonDialog(
    context: Context, private val title: String, private val content: String = "",
    private val hit: String = ""
) : AppCompatDialog(context, R.style.CommonDialog) {

    /**
     * Tracked here instead of read from the platform; only show and dismiss below change it.
     */
    private var isShowing = false

    private var listener: CommonDialogListener? = null

    /**
     * Lazy so that builder calls made before show can reach the views; the first access inflates,
     * and later ones reuse the same views.
     */
    private val binding by lazy {
        createBinding()
    }

    private fun createBinding(): DialogFireTvCommonBinding {
        return DialogFireTvCommonBinding.inflate(layoutInflater)
    }

    private fun handleCancelClick(view: View) =
        ClickDebouncer.setOnClickListenerDebounced { runCancelAction() }

    private fun runCancelAction() {
        listener?.onCancel(this)
    }

    private fun handleSure2Click(view: View) =
        ClickDebouncer.setOnClickListenerDebounced { runSure2Action() }

    private fun handleSureClick(view: View) =
        ClickDebouncer.setOnClickListenerDebounced { runSureAction() }

    private fun runSureAction() {
        listener?.onSure(this)
    }

    private fun runSure2Action() {
        // commonDialogSure2, the lone button left by oneSure, reports the same onSure as the main
        // sure button.
        listener?.onSure(this)
    }

    /**
     * 添加监听
     */
    fun addListener(listener: CommonDialogListener): FireTVCommonDialog {
        this.listener = listener
        return this
    }

    /**
     * 设置不允许点外部
     */
    fun canceledOnTouchOutside(cancel: Boolean): FireTVCommonDialog {
        super.setCanceledOnTouchOutside(cancel)
        return this
    }

    /**
     * 清空text
     */
    fun clearEditText() {
        binding.commonDialogEditText.setText("")
    }

    override fun dismiss() {
        // The flag is cleared after super.dismiss so that a later show works again.
        super.dismiss()
        isShowing = false
    }

    /**
     * 设置text是否可编辑
     */
    fun enableEidt(isEnable: Boolean) {
        binding.commonDialogEditText.isEnabled = isEnable
    }

    fun getEditText(): String = binding.commonDialogEditText.text.toString()

    /**
     * 是否显示着
     */
    override fun isShowing(): Boolean {
        return isShowing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.attributes?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = it
        }
        binding.commonDialogTitle.text = title
        // content takes priority over hit: a non-empty content shows the message, and only an
        // empty content lets a non-empty hit reveal the edit field.
        if ("" != content) {
            binding.commonDialogText.text = content
            binding.commonDialogText.visibility = View.VISIBLE
        } else if ("" != hit) {
            // 暂定为输入框才会设置哦
            binding.commonDialogEditText.hint = hit
            binding.commonDialogEditText.visibility = View.VISIBLE
            // content is always empty in this branch, so the field starts blank.
            binding.commonDialogEditText.setText(content)
        }
        binding.commonDialogCancel.setOnClickListener { handleCancelClick(it) }
        binding.commonDialogSure2.setOnClickListener { handleSure2Click(it) }
        binding.commonDialogSure.setOnClickListener { handleSureClick(it) }
        // The Sure3 and Cancel3 pair shown by sureLeft reuses the same sure and cancel handlers.
        binding.commonDialogSure3.setOnClickListener { handleSureClick(it) }
        binding.commonDialogCancel3.setOnClickListener { handleCancelClick(it) }
    }

    /**
     * 支队一个按钮
     */
    fun oneSure(): FireTVCommonDialog {
        binding.commonDialogCancel.visibility = View.GONE
        binding.commonDialogSure.visibility = View.GONE
        binding.commonDialogSure2.visibility = View.VISIBLE
        return this
    }

    /**
     * 设置输入错误信息
     */
    fun setInputErr(string: String) {
        // Passing an empty string hides the error line, which clears an earlier error.
        if (string.isEmpty()) {
            binding.commonDialogErrText.visibility = View.GONE
        } else {
            binding.commonDialogErrText.visibility = View.VISIBLE
            binding.commonDialogErrText.text = string
        }
    }

    /**
     * 设置输入类型
     */
    fun setInputType(type: Int): FireTVCommonDialog {
        binding.commonDialogEditText.inputType = type
        return this
    }

    /**
     * 设置sure
     */
    fun setSure(sureText: String): FireTVCommonDialog {
        binding.commonDialogSure.text = sureText
        return this
    }

    fun shakeDialog() {
        // Moves the root 20 px left and right twice, then back to 0, over 500 ms.
        ObjectAnimator.ofFloat(binding.root, "translationX", -20f, 20f, -20f, 20f, 0f)
            .setDuration(500).start()
    }

    override fun show() {
        // Returns early while the flag is set, so repeated show calls do nothing until dismiss.
        if (isShowing) return
        super.show()
        isShowing = true
    }

    /**
     * 是否展示广告
     */
    fun showAD(show: Boolean): FireTVCommonDialog {
        binding.commonDialogAd.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    /**
     * 设置为左右按钮
     */
    fun sureLeft(): FireTVCommonDialog {
        binding.commonDialogSure.visibility = View.GONE
        binding.commonDialogCancel.visibility = View.GONE
        binding.commonDialogSure2.visibility = View.GONE
        binding.commonDialogSure3.visibility = View.VISIBLE
        binding.commonDialogCancel3.visibility = View.VISIBLE
        return this
    }
}
