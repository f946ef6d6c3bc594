/*
 * Describes decoded video size and audio state, and flattens them into a map.
 */
package app.dlna

class StreamInfo(
    /** 视频解码宽度 */
    val videoWidth: Int,
    /** 视频解码高度 */
    val videoHeight: Int,
    /** 音频是否可以播放 */
    val audioOpen: Boolean = false,
    /** 音频采样率 */
    var audioRate: Int = -1
) {
    /**
     * Every field is always put, so audioRate shows as -1 when it was never set.
     */
    fun toMap(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("videoWidth", videoWidth)
            put("videoHeight", videoHeight)
            put("audioOpen", audioOpen)
            put("audioRate", audioRate)
        }
    }
}
