/*
 * The base for remote API callbacks: failures are printed with the request URL unless a subclass
 * overrides onFailure.
 */
package best.ldyt.lib_fire_ecp_fling.api

import okhttp3.Call
import okhttp3.Callback
import java.io.IOException

/** okhttp Callback base for the remote API calls; a failure is logged unless a subclass acts on it. */
abstract class EcpCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {
        println("${call.request().url} failed: $e")
    }
}
