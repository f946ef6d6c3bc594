/*
 * A single-method callback, told when a consent form completes.
 */
package best.ldyt.ad_google

fun interface ConsentFormListener {
    fun onConsentFormComplete()
}
