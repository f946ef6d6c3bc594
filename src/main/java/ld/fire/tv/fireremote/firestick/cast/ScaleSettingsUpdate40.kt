/*
 * Writes quality 40 and the scale from getScale(2) into the stored MJPEG settings. copy keeps
 * every other field, and run suspends until updateData finishes.
 */
package ld.fire.tv.fireremote.firestick.cast

import com.drarovex.mirror.settings.MjpegSettings
import com.drarovex.mirror.settings.SettingsDataStore

/**
 * 修改 MjpegSettings 的质量与缩放
 *
 *
 */
class ScaleSettingsUpdate40(private val viewModel: StreamViewModel) {
    /**
     * The lambda's this is the current MjpegSettings that updateData supplies as the receiver, not
     * the enclosing class.
     */
    suspend fun run() {
        (viewModel.mjpegSettings as SettingsDataStore)
            .updateData(
                { transform(viewModel, this) }
            )
    }

    companion object {
        @JvmStatic
        fun transform(viewModel: StreamViewModel, settings: MjpegSettings): MjpegSettings =
            settings.copy(quality = 40, scale = viewModel.getScale(2))
    }
}
