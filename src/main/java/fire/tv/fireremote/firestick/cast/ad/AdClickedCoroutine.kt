/*
 * Forwards an ad click to the manager's listener, when one is set.
 */
package fire.tv.fireremote.firestick.cast.ad

internal suspend fun NativeAdManager.adClicked(){
    listener?.onAdClicked()
}
