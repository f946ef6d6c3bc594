/*
 * App-wide constant; the reload interval works out to 60,000 ms.
 */
package fire.tv.fireremote.firestick.cast.ad

object AppConfig {
    /** Interval of the native-ad reload loop while nothing is shown, in ms (as NativeAdReloadTask waits). */
    const val AUTO_RELOAD_TIME = 60 * 1000L
}
