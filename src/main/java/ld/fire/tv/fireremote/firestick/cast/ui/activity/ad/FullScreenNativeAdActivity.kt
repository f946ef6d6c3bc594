/*
 * Shows the native ad cached by FullScreenNativeAdManager in a full-screen, edge-to-edge layout.
 * If no cached ad or binding is available, it reports noAdToShow, clears the repository's
 * full-screen state and closes at once. Otherwise the close button is the only exit: it reports
 * onDismiss, clears the same state and finishes. onDestroy destroys the ad held by the activity.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.ad

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.ads.nativead.NativeAd
import fire.tv.fireremote.firestick.cast.ad.AdRepository
import fire.tv.fireremote.firestick.cast.ad.FullScreenNativeAdManager
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager
import ld.fire.tv.fireremote.firestick.cast.databinding.LayoutFullScreenNativeAdBinding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class FullScreenNativeAdActivity : BaseActivity() {
    private var binding: LayoutFullScreenNativeAdBinding? = null
    private var nativeAd: NativeAd? = null

    companion object {
        private fun applyWindowInsets(
            v: View,
            windowInsets: WindowInsetsCompat
        ): WindowInsetsCompat {
            // Edge-to-edge drawing places content under the system bars, so the root is padded by
            // their insets. The insets are returned unconsumed for child views.
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            return windowInsets
        }

        private fun onCloseClicked(activity: FullScreenNativeAdActivity, v: View) {
            FullScreenNativeAdManager.listener?.onDismiss()
            AdRepository.dismissFullScreen()
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = LayoutFullScreenNativeAdBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // A local non-null reference is used for setup. The field stays nullable so onDestroy can
        // release it.
        val binding = binding!!
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            ::applyWindowInsets
        )

        // Back navigation is swallowed; the ad can only be left through the close button
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

            }
        })

        binding.close?.setOnClickListener {
            onCloseClicked(
                this,
                it
            )
        }


        // The ad is stored in the field so that onDestroy can destroy it.
        nativeAd = FullScreenNativeAdManager.getCacheNativeAd()
        val nativeAd = nativeAd
        val layoutDescription = this.binding
        if (layoutDescription != null && nativeAd != null) {
            NativeAdManager.showNativeAd(resources, nativeAd, layoutDescription)
        } else {
            // This runs the same repository cleanup as the close button, but signals noAdToShow
            // instead of onDismiss.
            FullScreenNativeAdManager.listener?.noAdToShow()
            AdRepository.dismissFullScreen()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        this.binding = null
        // Nothing is destroyed when no ad was cached. The field is then nulled so the ad is not
        // referenced after destruction.
        nativeAd?.let {
            it.destroy()
            AppLogger.ad("$it destroy")
        }
        nativeAd = null
    }
}
