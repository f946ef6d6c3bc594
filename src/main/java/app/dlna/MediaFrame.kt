/*
 * Named frame address with width and height; toString yields JSON through JsonModel.
 */
package app.dlna

class MediaFrame(val name: String, val address: String, val width: Int, val height: Int) : JsonModel()
