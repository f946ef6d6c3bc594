/*
 * Same shape as MediaScanBean: Gson turns the map into JSON on every toString call.
 */
package best.ldyt.lib_fire_ecp_fling.core

import com.google.gson.Gson

/** Body of a mirror start; toString() is the JSON sent. */
class StartMirrorRequest(private val body: Map<String, Any?> = emptyMap()) {
    override fun toString(): String = Gson().toJson(body)
}
