/*
 * Holds a single ip string.
 */
package app.dlna

data class Ipify(
    val ip: String
)
