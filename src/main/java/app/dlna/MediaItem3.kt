/*
 * Describes one media-store entry (video, image or audio) and builds it from a cursor row.
 * createByCursor picks a reader for each kind by MediaType. Each reader pulls columns through
 * lenient helpers that fall back to defaults, builds a content URI from the row id, and sets the
 * type string to "video", "image" or "audio". That type string then drives getThumbUri, castType
 * and is4KVideo. The row's MIME string, held in mediaType, drives the decoder search, and helpers
 * based on the display name derive the extension and a thumbnail file name.
 */
package app.dlna

import android.content.ContentUris
import android.database.Cursor
import android.media.MediaCodecList
import android.net.Uri
import android.provider.MediaStore
import java.util.Locale
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.FormatUtils

/**
 * Plain value holder: type must be one of "video", "image" or "audio" for the helpers below to
 * branch correctly, and mediaType holds the MIME string from the row.
 */
class MediaItem3(
    val id: Long,
    val albumId: Long,
    val name: String,
    val duration: Long,
    val size: Long,
    val width: Int,
    val height: Int,
    val contentUri: Uri,
    val mediaType: String, // 媒体类型
    val addTime: Long,
    val modifiedTime: Long,
    val path: String,
    val type: String, // video,image,audio
    val artist: String = "", //歌手
    val album: String = "" //音乐专辑信息
) {


    // 获取缩略图Uri
    fun getThumbUri(): Uri {
        return if (type == "audio") {
            ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId)
        } else {
            contentUri
        }
    }


    /**
     * Recomputed on every read from type; an unrecognised type string yields MediaType.none.
     */
    val castType: MediaType
        get() {
            return CastTypeLookup.createByString(type)
        }

    /**
     * Only videos can qualify; images and audio always return false.
     */
    fun is4KVideo(): Boolean {
        return if ("video" == type) {
            AppLogger.i("is4KVideo----width:$width----height:$height")
            // Either dimension reaching its threshold is enough. For example, 3840x1600 counts as
            // 4K, and so does 1920x2160. A width and height of -1, left by a failed column read,
            // never qualify.
            width >= 3840 || height >= 2160
        } else {
            false
        }
    }


    /**
     * Scans the regular codec list in order and returns the name of the first decoder that
     * declares support for this item's MIME type. The list is rebuilt on every call.
     */
    fun getCodecNameForMimeType(): String? {
        val codecInfos = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
        for (codecInfo in codecInfos) {
            // Encoders are skipped, so only codecs able to play the item are considered.
            if (codecInfo.isEncoder) continue
            for (type in codecInfo.supportedTypes) {
                // MIME comparison ignores case, so "video/AVC" matches "video/avc".
                if (type.equals(mediaType, ignoreCase = true)) {
                    return codecInfo.name
                }
            }
        }
        // Null when no decoder lists the MIME type, including when mediaType is the empty default.
        return null
    }

    /**
     * Returns the upper-cased text after the last dot, using the default locale. For example,
     * "clip.final.mp4" gives "MP4". A name with no dot, or one ending in a dot such as "clip.",
     * gives null.
     */
    fun getFormat(): String? {
        val lastDotIndex = name.lastIndexOf('.')
        return if (lastDotIndex != -1 && lastDotIndex < name.length - 1) {
            name.substring(lastDotIndex + 1).uppercase(Locale.getDefault())
        } else {
            null // 文件没有扩展名
        }
    }
    /**
     * Unlike getFormat, this keeps the dot and the original case. For example, "clip.MP4" gives
     * ".MP4" and "clip." gives ".". A name without a dot gives an empty string.
     */
    fun getNameFormat(): String {
        val format = name.lastIndexOf(".")
        return if (format >= 0) {
            name.substring(format, name.length)
        } else {
            ""
        }
    }
    /**
     * The hash is taken over the name with its last extension removed, so "movie.mp4" and
     * "movie.mkv" produce the same thumbnail file name. A name without a dot is hashed whole.
     */
    fun getThumbName(): String {
        var thumbName = "thumb_" + FormatUtils.md5Java(name)+".jpg"
        val format = name.lastIndexOf(".")
        if (format >= 0) {
            val coverName = name.substring(0, format)
            thumbName = "thumb_" + FormatUtils.md5Java(coverName)+".jpg"
        }
        return thumbName
    }

    companion object {
        /**
         * Reads the cursor's current row, so the caller must have moved the cursor onto a valid
         * row first.
         */
        private fun createAudioByCursor(cursor:Cursor): MediaItem3 {
            val path = getStringColum(cursor, MediaStore.Audio.Media.DATA)
            // Kept so that getThumbUri can build the album-art URI for this track.
            val albumId = getLongColum(cursor, MediaStore.Audio.Media.ALBUM_ID)
            val id = getLongColum(cursor, MediaStore.Audio.Media._ID)
            val displayName = getStringColum(cursor, MediaStore.Audio.Media.DISPLAY_NAME)
            val duration = getLongColum(cursor, MediaStore.Audio.Media.DURATION)
            val fileLength = getLongColum(cursor, MediaStore.Audio.Media.SIZE)
            val mimeType = getStringColum(cursor, MediaStore.Audio.Media.MIME_TYPE)
            val width = getIntColum(cursor, MediaStore.Audio.Media.WIDTH)
            val height = getIntColum(cursor, MediaStore.Audio.Media.HEIGHT)
            val dateAdd = getLongColum(cursor, MediaStore.Audio.Media.DATE_ADDED)
            val dateModify = getLongColum(cursor, MediaStore.Audio.Media.DATE_MODIFIED)
            val artist = getStringColum(cursor, MediaStore.Audio.Media.ARTIST)
            val album = getStringColum(cursor, MediaStore.Audio.Media.ALBUM)
            val uriAudio = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,id)
            AppLogger.i("creatAudioByCursor $uriAudio")
            return MediaItem3(
                id,albumId,displayName,duration,fileLength,width,height,uriAudio,
                mimeType,dateAdd,dateModify,path,"audio",artist, album)
        }

        private fun createImageByCursor(cursor:Cursor): MediaItem3 {
            val path = getStringColum(cursor, MediaStore.Images.Media.DATA)
            val id = getLongColum(cursor, MediaStore.Images.Media._ID)
            val displayName = getStringColum(cursor, MediaStore.Images.Media.DISPLAY_NAME)
            val fileLength = getLongColum(cursor, MediaStore.Images.Media.SIZE)
            val mimeType = getStringColum(cursor, MediaStore.Images.Media.MIME_TYPE)
            val width = getIntColum(cursor, MediaStore.Images.Media.WIDTH)
            val height = getIntColum(cursor, MediaStore.Images.Media.HEIGHT)
            val dateAdd = getLongColum(cursor, MediaStore.Images.Media.DATE_ADDED)
            val dateModify = getLongColum(cursor, MediaStore.Images.Media.DATE_MODIFIED)
            val uriImage = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,id)
            AppLogger.i("creatImageByCursor $uriImage")
            // Images have no duration, so 0 is passed, and their own id fills the albumId slot.
            return MediaItem3(
                id,id,displayName,0,fileLength,width,height,uriImage, mimeType,
                dateAdd,dateModify,path,"image")
        }

        private fun createVideoByCursor(cursor:Cursor): MediaItem3 {
            val path = getStringColum(cursor, MediaStore.Video.Media.DATA)
            val id = getLongColum(cursor, MediaStore.Video.Media._ID)
            val displayName = getStringColum(cursor, MediaStore.Video.Media.DISPLAY_NAME)
            val duration = getLongColum(cursor, MediaStore.Video.Media.DURATION)
            val fileLength = getLongColum(cursor, MediaStore.Video.Media.SIZE)
            val mimeType = getStringColum(cursor, MediaStore.Video.Media.MIME_TYPE)
            val width = getIntColum(cursor, MediaStore.Video.Media.WIDTH)
            val height = getIntColum(cursor, MediaStore.Video.Media.HEIGHT)
            val dateAdd = getLongColum(cursor, MediaStore.Video.Media.DATE_ADDED)
            val dateModify = getLongColum(cursor, MediaStore.Video.Media.DATE_MODIFIED)
            val uriVideo = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,id)
            AppLogger.i("creatVideoByCursor $uriVideo")
            // Videos get albumId 0, and duration comes from the row.
            return  MediaItem3(
                id,0,displayName,duration,fileLength,width,height,uriVideo,
                mimeType,dateAdd,dateModify,path,"video")
        }

        /**
         * A missing column makes getColumnIndexOrThrow throw. That exception, or any other raised
         * while reading, is printed and the default is returned instead, so construction never
         * fails on one bad column.
         */
        private fun getStringColum(cursor: Cursor, columName: String, default: String = ""): String {
            var colum: String = default
            try {
                val columnIndex = cursor.getColumnIndexOrThrow(columName)
                colum = cursor.getString(columnIndex)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return colum
        }

        /**
         * Same fallback as getStringColum, with -1 as the default, so -1 marks a value that could
         * not be read.
         */
        private fun getLongColum(cursor: Cursor, columName: String, default: Long = -1): Long {
            var colum: Long = default
            try {
                val columnIndex = cursor.getColumnIndexOrThrow(columName)
                colum = cursor.getLong(columnIndex)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return colum
        }

        /**
         * Same fallback for int columns, such as width and height, with -1 as the default.
         */
        private fun getIntColum(cursor: Cursor, columName: String, default: Int = -1): Int {
            var colum = default
            try {
                val columnIndex = cursor.getColumnIndexOrThrow(columName)
                colum = cursor.getInt(columnIndex)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return colum
        }

        /**
         * Entry point for building an item: MediaType.none gives null, and each other entry is
         * handed to its matching reader for the cursor's current row.
         */
        fun createByCursor(type: MediaType, cursor:Cursor): MediaItem3? {
            val item = when(type){
                MediaType.none -> {
                    null
                }
                MediaType.video -> {
                    createVideoByCursor(cursor)
                }
                MediaType.image -> {
                    createImageByCursor(cursor)
                }
                MediaType.audio -> {
                    createAudioByCursor(cursor)
                }
            }
            return item
        }
    }
}
