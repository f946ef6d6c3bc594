package app.fire.tv.fireremote.firestick.cast.ui.adapter

import ld.fire.tv.fireremote.firestick.cast.bean.FireAppInfo

/**
 * Function object that forwards the position and app to receiver.onClick.
 */
class ChannelClickReference(private val receiver: ChannelAdapter) :
        Function2<Int, FireAppInfo, Unit> {

 override operator fun invoke(p1: Int, p2: FireAppInfo) {
  receiver.onClick(p1, p2)
 }

}
