/*
 * A single-method callback, asked to show the GDPR dialog.
 */
package best.ldyt.ad_google

fun interface ConsentUpdateListener {
    fun showGDPRDialog()
}
