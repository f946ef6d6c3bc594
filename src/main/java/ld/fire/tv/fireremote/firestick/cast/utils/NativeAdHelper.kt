/*
 * Small helpers for native ads: one shows an ad's icon in an ImageView, the other turns off sound
 * in MBMediaView children of a MediaView.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.mbridge.msdk.nativex.view.MBMediaView

object NativeAdHelper {
    fun loadNativeIcon(icon: NativeAd.Image, adIcon: ImageView) {

        // With a URI, the icon loads through ImageLoader at 300x300, cached on disk but not in
        // memory, and falls back to the ad's own drawable on error; without a URI, the drawable is
        // set directly.
        if (icon.uri != null) {
            AppLogger.i("loadNativeIcon by uri:" + icon.uri)
            ImageLoader.with(adIcon).load(icon.uri)
                .error(icon.drawable)
                .override(300, 300)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(adIcon)

        } else {
            AppLogger.i("loadNativeIcon by drawable")
            adIcon.setImageDrawable(icon.drawable)
        }

    }

    fun muteMediaView(mediaView: MediaView) {
        // Only direct children are checked, so an MBMediaView nested deeper keeps its sound
        // setting.
        for (i in 0..<mediaView.childCount) {
            val childAt = mediaView.getChildAt(i)
            if (childAt is MBMediaView) {
                childAt.setVideoSoundOnOff(false)
            }
        }
    }
}
