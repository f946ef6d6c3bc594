/*
 * Wraps a ChannelAdapter as a one-argument function that passes each AppInfo to its
 * favouriteChange.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter

import app.dlna.AppInfo

class ChannelFavouriteChangeReference(private val receiver: ChannelAdapter) :
        Function1<AppInfo, Unit> {

 override operator fun invoke(appInfo: AppInfo) {
  receiver.favouriteChange(appInfo)
 }

}
