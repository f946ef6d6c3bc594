/*
 * Handles taps in the cast file list by reporting the item's type, or an empty string when the
 * item is null. Only a non-null item, together with its position, is passed to the activity's
 * stopCastThenFling.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import app.dlna.MediaItem3
import app.fire.tv.fireremote.firestick.cast.ui.adapter.CastFileAdapter
import app.fire.tv.fireremote.firestick.cast.ui.adapter.OnFileClickListener
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

class CastFileClickListener2(private val activity: CastFileActivity): OnFileClickListener {
    override fun onClick(holder: CastFileAdapter.ViewHolder, position: Int, item: MediaItem3?) {
        AdImpressionReporter.clickCastSwitch(item?.type ?: "")
        // 切换播放文件时，先调用一次stop，再开始播放
        if (item == null) return
        activity.stopCastThenFling(item, position)
    }
}
