/*
 * Handles taps on audio file rows by reporting the item's type, or an empty string when the item
 * is null. It then passes any non-null item and its position to the activity's stopCastThenFling.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import app.dlna.MediaItem3
import app.fire.tv.fireremote.firestick.cast.ui.adapter.CastAudioFileAdapter
import app.fire.tv.fireremote.firestick.cast.ui.adapter.OnFileItemClickListener
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

class CastAudioFileClickListener(val activity: CastFileActivity) : OnFileItemClickListener {
    override fun onClick(holder: CastAudioFileAdapter.ViewHolder, position: Int, item: MediaItem3?) {
        AdImpressionReporter.clickCastSwitch(item?.type ?: "")
        if (item == null) return
        activity.stopCastThenFling(item, position)
    }

}
