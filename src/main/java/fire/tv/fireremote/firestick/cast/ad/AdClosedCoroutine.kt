/*
 * Forwards an ad close to the manager's listener, when one is set.
 */
package fire.tv.fireremote.firestick.cast.ad

internal suspend fun NativeAdManager.adClosed(){
    listener?.onAdClosed()
}
