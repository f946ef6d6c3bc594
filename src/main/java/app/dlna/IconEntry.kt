/*
 * Open base record pairing an icon string with a name and address.
 */
package app.dlna

open class IconEntry(val icon: String, val name: String, val address: String)
