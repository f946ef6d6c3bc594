package app.fire.tv.fireremote.firestick.cast.ui.adapter

import app.dlna.MediaItem3

/**
 * Function object that forwards an item click to receiver.onItemClick unchanged.
 */
class CastFileDirectoryItemClickReference(private val receiver: CastFileDirectoryAdapter) :
 Function3<CastFileDirectoryAdapter.ViewHolder, Int, List<MediaItem3>, Unit> {

 override operator fun invoke(
  p1: CastFileDirectoryAdapter.ViewHolder,
  p2: Int,
  p3: List<MediaItem3>
 ) {
  receiver.onItemClick(p1, p2, p3)
 }

}
