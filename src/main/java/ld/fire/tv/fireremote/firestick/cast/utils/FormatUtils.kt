/*
 * Stateless helpers that turn raw values into display text: millisecond durations to clock
 * strings, the current day as a stamp, fixed decimals, byte sizes in binary units, file names and
 * extensions, MD5 hex digests and media type titles. Results depend only on the arguments plus the
 * default locale or time zone.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.dlna.MediaType
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

object FormatUtils {
    /*
     * 时间转换
     */
    fun convertTime(timestamp: Long): String {
        // 3725000 ms gives 1 h, 62 % 60 = 2 min and 5 s, so the result is "01:02:05". Hours aren't
        // wrapped at 24.
        val totalSeconds = timestamp / 1000
        val hour = totalSeconds / 3600
        val minute = (totalSeconds / 60) % 60
        val second = totalSeconds % 60
        return (if (hour == 0L) "00" else if (hour < 10) "0$hour" else "$hour")
            .plus(":")
            .plus(if (minute == 0L) "00" else if (minute < 10) "0$minute" else "$minute")
            .plus(":")
            .plus(if (second == 0L) "00" else if (second < 10) "0$second" else "$second")
    }

    fun convertTimeWithoutHour(timestamp: Long): String {
        val totalSeconds = timestamp / 1000
        val hour = totalSeconds / 3600
        val minute = (totalSeconds / 60) % 60
        val second = totalSeconds % 60
        // An empty hour string selects the short form, so 125000 ms returns "02:05". An hour or
        // more gives the same text as convertTime.
        val hourStr = if (hour == 0L) "" else if (hour < 10) "0$hour" else "$hour"
        val minuteStr = if (minute == 0L) "00" else if (minute < 10) "0$minute" else "$minute"
        val secondStr = if (second == 0L) "00" else if (second < 10) "0$second" else "$second"
        return if ("" == hourStr) {
            minuteStr.plus(":").plus(secondStr)
        } else {
            hourStr.plus(":").plus(minuteStr).plus(":").plus(secondStr)
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun getNowDay(): String {
        val date = Date()
        // Uses the device's default time zone and yields eight digits with no separators.
        val d1 = SimpleDateFormat("yyyyMMdd")
        return d1.format(date)
    }

    /**
     * 格式化浮点型保留2位
     */
    fun formatDoubleToTwoDecimalPlaces(value: Double): String {
        // Formatting uses the default locale, so the decimal separator may be a comma.
        return "%.2f".format(value)
    }

    /**
     * 格式化浮点型保留4位
     */
    fun formatDoubleToFourDecimalPlaces(value: Double): String {
        return "%.4f".format(value)
    }

    /**
     * 格式化文件大小单位
     */
    fun formatFileSize(value: Long): String {
        // Units step by 1024, and "#.00" always prints two decimals. 1536 gives "1.50KB", and
        // 1048575 rounds to "1024.00KB" instead of moving to MB.
        val df = DecimalFormat("#.00")
        var fileSizeString = ""
        when {
            value == 0L -> {
                fileSizeString = "0B"
            }
            value < 1024L -> {
                fileSizeString = df.format(value.toDouble()) + "B"
            }
            value < 1048576L -> {
                fileSizeString = df.format(value.toDouble() / 1024) + "KB"
            }
            value < 1073741824L -> {
                fileSizeString = df.format(value.toDouble() / 1048576) + "MB"
            }
            else -> {
                fileSizeString = df.format(value.toDouble() / 1073741824) + "GB"
            }
        }
        return fileSizeString
    }

    /**
     * 获取真实文件名
     */
    fun getFileRealNameFromUri(context: Context, fileUri: Uri): String? {
        val file = DocumentFile.fromSingleUri(context, fileUri) ?: return null
        return file.name
    }

    /**
     * 获取文件扩展名
     */
    fun getExtensionName(filename: String): String? {
        if (filename.isNotEmpty()) {
            val dot = filename.lastIndexOf('.')
            // A trailing dot gives null. A leading dot counts, so ".bashrc" returns "bashrc", and
            // "clip.mp4" returns "mp4".
            if (dot > -1 && dot < filename.length - 1) {
                return filename.substring(dot + 1)
            }
        }
        return null
    }

    /**
     * Hashes the UTF-8 bytes of content and returns null only if no MD5 provider is available.
     */
    fun md5Java(content: String): String? {
        try {
            // 创建MessageDigest实例
            val digest = MessageDigest.getInstance("MD5")

            // 计算摘要
            val bytes = digest.digest(content.toByteArray())

            // 将字节数组转换为十六进制字符串
            val sb = StringBuilder(2 * bytes.size)
            for (b in bytes) {
                // Masking turns byte -1 into 255, and values under 0x10 get a leading zero, so the
                // output is always 32 lowercase hex characters.
                val hex = b.toInt() and 0xFF
                if (hex < 0x10) {
                    sb.append("0")
                }
                sb.append(Integer.toHexString(hex))
            }
            return sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Any MediaType other than image, video or audio falls back to "Cast".
     */
    fun getCastTypeTitle(type: MediaType) = when (type) {
        MediaType.image -> "Photo"
        MediaType.video -> "Video"
        MediaType.audio -> "Audio"
        else -> "Cast"
    }
}
