/*
 * A callback for consent gathering. Only consentGatheringComplete must be implemented;
 * showGDPRDialog defaults to doing nothing.
 */
package best.ldyt.ad_google

import com.google.android.ump.FormError

/** Told when the consent flow ends (formError is null on success); showGDPRDialog comes first when a form will show. */
fun interface ConsentGatheringListener {
    fun showGDPRDialog() {}

    fun consentGatheringComplete(error: FormError?)
}
