/*
 * Serves stored files to HTTP clients through NanoHTTPD, reading from a preference cache that maps
 * each key to a content URI and a "<key>_type" entry. serve sends "/file/<key>" requests to
 * responseFile and passes any other path to NanoHTTPD's default handling. responseFile looks up
 * the key and picks one of three replies: a JPEG thumbnail for "thumb_" types, a partial reply
 * built by rangeFile when a Range header is present, or the whole stream. Any stream that will not
 * become a response body is closed by rangeNotSatisfiable.
 */
package app.server

import ld.fire.tv.fireremote.firestick.cast.AppAccessor

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import com.bumptech.glide.Glide
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoHTTPD.IHTTPSession
import fi.iki.elonen.NanoHTTPD.Response
import fi.iki.elonen.NanoHTTPD.Response.Status
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.PreferenceCache

/** Port tried when none is stored; FileServiceManager starts from the same one. */
const val DEFAULT_SERVER_PORT = 8080

class FileServer internal constructor(
    val context: Context,
    port: Int = DEFAULT_SERVER_PORT
) : NanoHTTPD(port) {
    /**
     * Keys are the request path with "/file/" removed. Each value is the content URI string, and
     * "<key>_type" holds the media kind.
     */
    val mmkv: PreferenceCache = AppAccessor.getCacheUtil("FireEcpFile")
    val TAG = FileServer::class.java.simpleName

    //默认10MB
    private val DEFAULT_CHUNK_SIZE = 10485760L

    private fun rangeNotSatisfiable(totalBytes: Long, inputStream: InputStream): Response {
        try {
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val response = NanoHTTPD.newFixedLengthResponse(
            Status.RANGE_NOT_SATISFIABLE,
            "text/plain",
            "416 Range Not Satisfiable"
        )
        response.addHeader("Content-Range", "bytes */$totalBytes")
        return response
    }

    /**
     * Worked example: "bytes=100-199" gives start 100 and an exclusive end of 200, so 100 bytes
     * are sent with "Content-Range: bytes 100-199/total". "bytes=-500" has an empty start, parses
     * to null, and is answered with 416.
     */
    private fun rangeFile(rangeHeader: String, totalBytes: Long, inputStream: InputStream): Response {
        if (!rangeHeader.startsWith("bytes=")) {
            return rangeNotSatisfiable(totalBytes, inputStream)
        }
        val range = rangeHeader.substring(6)
        // Dropping trailing empties turns the open-ended "500-" into just ["500"], so pairs.size
        // is 1 and no end is read.
        val pairs = range.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val startRange = pairs.getOrNull(0)?.trim()?.toLongOrNull()
        if (startRange == null || startRange < 0) {
            return rangeNotSatisfiable(totalBytes, inputStream)
        }
        AppLogger.i("fileResponse startRange=$startRange")

        // Long.MAX_VALUE marks that the request gave no end byte.
        var endRange = Long.MAX_VALUE
        if (pairs.size > 1 && pairs[1].isNotEmpty()) {
            val lastByte = pairs[1].trim().toLongOrNull()
            // A last byte of Long.MAX_VALUE is refused because adding 1 to it would overflow.
            if (lastByte == null || lastByte < startRange || lastByte == Long.MAX_VALUE) {
                return rangeNotSatisfiable(totalBytes, inputStream)
            }
            // The end is made exclusive and, when the length is known, clamped to totalBytes.
            endRange = (lastByte + 1).let { if (totalBytes >= 0) it.coerceAtMost(totalBytes) else it }
        }
        if (endRange == Long.MAX_VALUE) {
            // An open-ended range is capped at DEFAULT_CHUNK_SIZE (10 MiB) past the start. If
            // totalBytes is -1, the clamp gives -1, and the next check answers 416.
            endRange = (startRange + DEFAULT_CHUNK_SIZE).coerceAtMost(totalBytes);
        }
        if (endRange <= startRange) {
            return rangeNotSatisfiable(totalBytes, inputStream)
        }
        // This value uses the exclusive end, while Content-Range below uses the inclusive endRange
        // - 1.
        val rangeUrl = "bytes=$startRange-$endRange"

        inputStream.skip(startRange)
        val response = NanoHTTPD.newFixedLengthResponse(
            Status.PARTIAL_CONTENT,
            "application/octet-stream",
            inputStream,
            endRange - startRange
        )
        // With totalBytes 1000, a request for "bytes=900-" gives endRange 1000, and this header
        // reads "bytes 900-999/1000".
        response.addHeader("Content-Range", "bytes $startRange-${(endRange - 1)}/$totalBytes")
        response.addHeader("range", rangeUrl)
        AppLogger.i("fileResponse endRangeResponse[$startRange,$endRange]")
        AppLogger.i("fileResponse end")
        return response
    }

    /**
     * 返回文件
     */
    private fun responseFile(session: IHTTPSession): Response {
        AppLogger.i("fileResponse start")
        var bitmap: Bitmap? = null
        val httpSession = session as NanoHTTPD.HTTPSession

        //解析Range
        val rangeHeader = httpSession.headers["range"]

        //服务端根据不同的Range把相应的字节流返回给客户端
        AppLogger.i("fileResponse headers=" + httpSession.headers)
        AppLogger.i("fileResponse rangeHeader=$rangeHeader")
        // Turns "/file/abc" into the cache key "abc".
        val file = httpSession.uri.replace("/file/", "")
        val type = mmkv.getString("${file}_type", "")
        // A key with no stored URI skips straight to the 404 at the end.
        mmkv.getString(file)?.let { fileUrl ->
            var resId = 0
            // Only types with the "thumb_" prefix choose a placeholder image, so a non-zero resId
            // means thumbnail mode.
            if (type != null && type.startsWith("thumb_")) {
                val newType = type.replace("thumb_", "")
                if (newType == "video") {
                    resId = R.mipmap.fire_tv_empt_video;
                } else if (newType == "audio") {
                    resId = R.mipmap.fire_tv_empt_audio;
                } else {
                    resId = R.mipmap.fire_tv_empt_img;
                }
            }
            if (0 != resId) {
                try {
                    // submit().get() blocks the serving thread until Glide has decoded the image.
                    // If decoding throws, bitmap stays null and the placeholder is loaded instead.
                    bitmap = Glide.with(context)
                        .asBitmap()
                        .load(Uri.parse(fileUrl))
                        .submit()
                        .get()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (null == bitmap) {
                    bitmap = Glide.with(context)
                        .asBitmap()
                        .load(resId)
                        .submit()
                        .get()
                }
                // Convert bitmap to byte array
                val baos = ByteArrayOutputStream()
                // Compressing into memory at quality 100 gives a known byte count for the
                // fixed-length reply.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                var bytes = baos.toByteArray()
                val bis: InputStream =
                    ByteArrayInputStream(bytes)
                return NanoHTTPD.newFixedLengthResponse(
                    Status.OK,
                    "image/jpeg",
                    bis,
                    bytes.size.toLong()
                )
            }
            // If openInputStream returns null, the code skips both branches below and falls
            // through to the 404.
            val inputStream = context.contentResolver.openInputStream(Uri.parse(fileUrl))
            var totalBytes = -1L
            try {
                // The length comes from the asset file descriptor when it reports one that is not
                // negative; otherwise available() is used.
                if (inputStream != null) {
                    // The file's own length; available() is only what can be read without blocking.
                    // totalBytes stays -1 if neither is known.
                    totalBytes = context.contentResolver.openAssetFileDescriptor(Uri.parse(fileUrl), "r")
                        ?.use { it.length }?.takeIf { it >= 0 } ?: inputStream.available().toLong()
                }
                AppLogger.i("fileResponse totalBytes=$totalBytes")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (inputStream != null) {
                // A Range header hands the stream to rangeFile. Otherwise the whole stream is sent
                // with status 200 and the length found above.
                if (rangeHeader != null) {
                    val fileResponse = rangeFile(rangeHeader, totalBytes, inputStream)
                    return fileResponse
                } else {
                    val fileResponse = NanoHTTPD.newFixedLengthResponse(
                        Status.OK,
                        "application/octet-stream",
                        inputStream,
                        totalBytes
                    )
                    AppLogger.i("fileResponse end")
                    return fileResponse
                }
            }
        }
        AppLogger.i("fileResponse end")
        return response404(httpSession, httpSession.uri)
    }

    /**
     * Always returns a fixed "200 OK" text reply; the catch only builds a 500 reply if building
     * that response throws.
     */
    private fun responseRtsp(session: IHTTPSession): Response {
        try {
            var rstpResponse = NanoHTTPD.newFixedLengthResponse(Status.OK, "text/plain", "200 OK")
            return rstpResponse
        } catch (e: Exception) {
            e.printStackTrace()
            return NanoHTTPD.newFixedLengthResponse(
                Status.INTERNAL_ERROR,
                "text/plain",
                "500 Internal Server Error"
            )
        }
    }

    fun response404(session: IHTTPSession?, url: String): Response {
        // The URL is HTML-escaped before it goes into the page body.
        val msg = "Sorry,Can't Found" + TextUtils.htmlEncode(url) + " !"
        return NanoHTTPD.newFixedLengthResponse(
            Status.NOT_FOUND,
            "text/html",
            "<!DOCTYPE html><html><body>$msg</body></html>\n"
        )
    }

    override fun serve(session: IHTTPSession?): Response {
        if (null != session) {
            val httpSession = session as NanoHTTPD.HTTPSession
            // Only paths starting with "/file/" are handled here.
            if (httpSession.uri.startsWith("/file/")) {
                val filePathUrl = responseFile(session)
                // A client that asks for Keep-Alive gets it echoed back, with a 5-second timeout
                // and at most 100 requests.
                val connection = httpSession.headers["connection"]
                if (null != connection && connection.equals(
                        "Keep-Alive",
                        ignoreCase = true
                    )
                ) {
                    filePathUrl.addHeader("Connection", "Keep-Alive")
                    filePathUrl.addHeader("Keep-Alive", "timeout=5, max=100")
                }
                return filePathUrl
            }
        }
        // Null sessions and every other path go to NanoHTTPD's default serve.
        return super.serve(session)
    }

    @Throws(IOException::class)
    override fun start(timeout: Int, daemon: Boolean) {
        AppLogger.e("""${TAG}------------start""")
        super.start(timeout, daemon)
    }

    override fun stop() {
        super.stop()
        AppLogger.e("""${TAG}------------stop""")
    }
}
