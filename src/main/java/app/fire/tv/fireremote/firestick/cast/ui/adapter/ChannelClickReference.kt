/*
 * Wraps a ChannelAdapter as a function of position and AppInfo, passing each call to its onClick.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter

import app.dlna.AppInfo

class ChannelClickReference(private val receiver: ChannelAdapter) :
        Function2<Int, AppInfo, Unit> {

 override operator fun invoke(position: Int, appInfo: AppInfo) {
  receiver.onClick(position, appInfo)
 }

}
