/*
 * IconEntry with a local Int icon, passing an empty icon string upward.
 */
package app.dlna

class LocalIconEntry(name: String, val localIcon: Int, address:String) : IconEntry("", name, address)
