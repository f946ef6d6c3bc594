/*
 * Sends one named analytics event, with its parameters, through the default FirebaseApp's
 * FirebaseAnalytics instance.
 */
package best.ldyt.apm_firebase

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseEventLogger {
    fun logEvent(name: String, params: Bundle) {
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext).logEvent(name, params)
    }
}
