/*
 * Queries public HTTP services for this device's public IP or for details about a given IP, and
 * parses each JSON body through GsonUtil into its model type. Each method makes a synchronous
 * request, catches any exception, prints it and returns null. Null therefore covers both a failed
 * request and a body that did not parse. Only the ipify lookup also requires status 200; the other
 * two parse whatever body comes back.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import app.dlna.IpInfo
import app.dlna.Ipify
import app.dlna.Myip
import ld.fire.tv.fireremote.firestick.cast.api.GsonUtil
import okhttp3.Headers
import http.HttpClient as HttpClient2

object IpLookup {
    /**
     * Fetch IP address from https://api.ipify.org/
     */
    fun getIpFromIpify(): Ipify? {
        try {
            val response = HttpClient2.httpGet(
                "https://api.ipify.org/?format=json",
                Headers.headersOf()
            )
            // Any non-200 status skips parsing and falls through to the null return.
            if (response != null && response.code == 200) {
                val result = GsonUtil.formatResponse<Ipify>(response, Ipify::class.java)
                if (result != null) {
                    return result
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Fetch IP address from api.myip.com
     */
    fun getIpFromMyip(): Myip? {
        try {
            val response = HttpClient2.httpGet(
                "https://api.myip.com/",
                Headers.headersOf()
            )
            if (response != null) {
                // The body is parsed regardless of status code, so an error response yields
                // whatever GsonUtil makes of it.
                return GsonUtil.formatResponse<Myip>(response, Myip::class.java)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    fun getIpInfoFromIpApi(ip: String): IpInfo? {
        try {
            // The ip is appended to the path as given, over plain http rather than https.
            val response = HttpClient2.httpGet(
                "http://ip-api.com/json/$ip",
                Headers.headersOf()
            )
            if (response != null) {
                return GsonUtil.formatResponse<IpInfo>(response, IpInfo::class.java)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }
}
