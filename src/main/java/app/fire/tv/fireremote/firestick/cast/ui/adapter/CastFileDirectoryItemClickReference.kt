/*
 * Wraps a CastFileDirectoryAdapter as a three-argument function, so that calling it passes holder,
 * position and items straight to the adapter's onItemClick.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter

import app.dlna.MediaItem3

class CastFileDirectoryItemClickReference(private val receiver: CastFileDirectoryAdapter) :
 Function3<CastFileDirectoryAdapter.ViewHolder, Int, List<MediaItem3>, Unit> {

 override operator fun invoke(
  holder: CastFileDirectoryAdapter.ViewHolder,
  position: Int,
  items: List<MediaItem3>
 ) {
  receiver.onItemClick(holder, position, items)
 }

}
