/*
 * Wraps a CastFileDirectoryNameAdapter as a function of position and name, passing each call to
 * its onItemClick.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter

class CastFileDirectoryNameClickReference(private val receiver: CastFileDirectoryNameAdapter) :
        Function2<Int, String, Unit> {

 override operator fun invoke(position: Int, name: String) {
  receiver.onItemClick(position, name)
 }

}
