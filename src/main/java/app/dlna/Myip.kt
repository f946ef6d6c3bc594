/*
 * Holds three strings: ip, country and cc.
 */
package app.dlna

data class Myip(
    val ip: String,
    val country: String,
    val cc: String
)
