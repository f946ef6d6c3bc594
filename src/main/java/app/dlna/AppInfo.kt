/*
 * Mutable record of an app, with install status held as a String.
 */
package app.dlna

class AppInfo(var appId: String, var name: String, var iconArtSmallUri: String, var isInstalled: String, var favourite: Boolean = false)
