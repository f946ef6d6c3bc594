/*
 * Holds one record of string fields plus lat and lon as doubles.
 */
package app.dlna

data class IpInfo(
    val status: String,
    val country: String,
    val countryCode: String,
    val region: String,
    val regionName: String,
    val city: String,
    val zip: String,
    val lat: Double,
    val lon: Double,
    val timezone: String,
    val isp: String,
    val org: String,
    val query: String
)
