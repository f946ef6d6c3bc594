/*
 * Single-method fun interface, so callers may pass a Kotlin lambda.
 */
package fire.tv.fireremote.firestick.cast.ad

/** Told once a full-screen ad is over (dismissed, failed to show, or not shown at all). */
fun interface AdCompleteListener {
    fun onShowAdComplete()
}
