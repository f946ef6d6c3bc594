/*
 * Shows one native ad in a full-screen DialogFragment that the user closes with the ad's close
 * button. The caller sets the ad and a dismiss callback through the chainable setters before
 * showing it. onViewCreated draws the ad into the inflated layout, or dismisses at once when the
 * binding or the ad is missing. Both are plain fields and are not saved in arguments, so a
 * fragment the system rebuilds has a null ad and dismisses itself. Tearing down the view clears
 * the layout, drops the binding and destroys the ad, and each dismissal runs the callback.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.unity3d.ads.core.extensions.removeViewFromParent
import ld.fire.tv.fireremote.firestick.cast.R
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager
import ld.fire.tv.fireremote.firestick.cast.databinding.DialogFireFullScreenNativeAdBinding
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class FireFullScreenNativeAdDialog : DialogFragment() {
    private var binding: DialogFireFullScreenNativeAdBinding? = null
    private var nativeAd: NativeAd? = null
    private var onDismiss: (() -> Unit)? = null

    /**
     * Returns this so the setters can be chained before showing.
     */
    fun setNativeAd(nativeAd: NativeAd): FireFullScreenNativeAdDialog {
        this.nativeAd = nativeAd
        return this
    }

    fun setOnDismiss(onDismiss: () -> Unit): FireFullScreenNativeAdDialog {
        this.onDismiss = onDismiss
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Cancelling is turned off on the dialog and again on the fragment below, so only the
        // close button or code dismisses it.
        return Dialog(requireContext(), R.style.FullScreenDialog).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DialogFireFullScreenNativeAdBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.nativeAd?.close?.setOnClickListener { dismiss() }
        isCancelable = false
        // The check and the !! reads both run on the main thread, so the fields cannot change
        // between them.
        if (binding != null && nativeAd != null) {
            NativeAdManager.showNativeAd(resources, nativeAd!!, binding!!.nativeAd)
        } else {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created, and here the full-screen flag is
        // cleared so the status bar stays while the window fills the screen.
        dialog?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.root?.let {
            it.removeAllViews()
        }
        binding?.root?.let {
            val childCount = it.childCount
            for (i in 0 until childCount) {
                val child = it.getChildAt(i)
                try {
                    child.removeViewFromParent()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Cleared so that no later callback touches views from the destroyed layout.
        binding = null
        // The ad is destroyed together with its views and logged, and it is not reused after that.
        nativeAd?.run {
            destroy()
            AppLogger.ad("$this destroy")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, including the early one when no ad was set.
        onDismiss?.invoke()
    }

}
