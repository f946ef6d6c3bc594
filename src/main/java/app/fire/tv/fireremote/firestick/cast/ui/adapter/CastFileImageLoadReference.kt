/*
 * Wraps a CastFileDirectoryAdapter as a function of an ImageView and media items, passing each
 * call unchanged to the adapter's loadImage.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter

import android.widget.ImageView
import app.dlna.MediaItem3

class CastFileImageLoadReference(private val receiver: CastFileDirectoryAdapter) :
    Function2<ImageView, List<MediaItem3>, Unit> {

    override operator fun invoke(imageView: ImageView, items: List<MediaItem3>) {
        receiver.loadImage(imageView, items)
    }

}
