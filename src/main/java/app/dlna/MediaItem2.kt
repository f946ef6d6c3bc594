/*
 * Describes one media file to play and flattens it into a string-keyed map.
 */
package app.dlna

class MediaItem2(
    /** 需要播放文件的名称 */
    val title: String,
    /** 需要播放的文件地址 */
    val url: String,
    val fileType: String,
    /** 缩略图地址 */
    val thumbUri: String? = null,
    val artist: String? = null,
    val album: String? = null,
    val autoPlay: Boolean = true
) {
    /**
     * title, url, fileType and autoPlay are always put, while thumbUri, artist and album are added
     * only when neither null nor empty, so the map holds four to seven keys.
     */
    fun toMap() = mutableMapOf<String, Any>().apply {
        put("title", title)
        put("url", url)
        put("fileType", fileType)
        if (!thumbUri.isNullOrEmpty()) {
            put("thumbUri", thumbUri)
        }
        if (!artist.isNullOrEmpty()) {
            put("artist", artist)
        }
        if (!album.isNullOrEmpty()) {
            put("album", album)
        }
        put("autoPlay", autoPlay)
    }
}
