/*
 * Video address with quality label and size, not live by default; toString gives JSON.
 */
package app.dlna

data class VideoLink(val name: String, val address: String, val videoQuality: String, val width: Int, val height: Int, val isLive:Boolean = false):JsonModel()
