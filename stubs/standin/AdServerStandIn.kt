package standin

import fi.iki.elonen.NanoHTTPD
import java.util.Collections
import org.json.JSONObject

/**
 * Stand-in for the ad SDK's ad server (plain JVM, for loopback runs and tests): answers its prebid request
 * (`POST /app/rtb`, an OpenRTB-like body with one `imp`) with a bid for that impression whose targeting the
 * SDK puts on its Ad Manager request, and records the ad units asked for.
 */
class AdServerStandIn : NanoHTTPD("127.0.0.1", 0) {
    /** The tag ids of the prebid requests received, in order. */
    val requestedUnits: MutableList<String> = Collections.synchronizedList(mutableListOf())

    val url: String get() = "http://127.0.0.1:$listeningPort"

    override fun serve(session: IHTTPSession): Response {
        if (session.method != Method.POST || session.uri != "/app/rtb") {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, "application/json", """{"code":404,"msg":"not found"}""")
        }
        val files = HashMap<String, String>()
        session.parseBody(files)
        val request = JSONObject(files["postData"] ?: "{}")
        val imp = request.optJSONArray("imp")?.optJSONObject(0)
            ?: return newFixedLengthResponse(Response.Status.OK, "application/json", """{"code":1,"msg":"no impression"}""")
        val unit = imp.optString("tagid")
        requestedUnits += unit
        val data = JSONObject()
            .put("id", request.optString("id"))
            .put("ad_unit_id", unit)
            .put("targeting", JSONObject()
                .put("hb_bidder", "standin")
                .put("hb_adid", request.optString("id"))
                .put("hb_size", "${imp.optInt("w")}x${imp.optInt("h")}")
                .put("hb_pb", "0.10"))
        val body = JSONObject().put("code", 0).put("msg", "ok").put("data", data)
        return newFixedLengthResponse(Response.Status.OK, "application/json", body.toString())
    }
}
