package app.fire.tv.fireremote.firestick.cast.ui.adapter

import ld.fire.tv.fireremote.firestick.cast.bean.FireAppInfo

/**
 * Function object that forwards the changed app to receiver.favouriteChange.
 */
class ChannelFavouriteChangeReference(private val receiver: ChannelAdapter) :
        Function1<FireAppInfo, Unit> {

 override operator fun invoke(p1: FireAppInfo) {
  receiver.favouriteChange(p1)
 }

}
