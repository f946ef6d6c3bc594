package ld.fire.tv.fireremote.firestick.cast.utils

object UrlSchemeChecker {

    /**
     * True for any URL outside the listed web, mail, phone, file, data and socket schemes, so the
     * caller handles it; matching ignores case.
     */
    fun shouldOverrideUrlLoading(url: String): Boolean {
        return !url.startsWith("http://", ignoreCase = true) &&
                !url.startsWith("https://", ignoreCase = true) &&
                !url.startsWith("ftp://", ignoreCase = true) &&
                !url.startsWith("mailto:", ignoreCase = true) &&
                !url.startsWith("tel:", ignoreCase = true) &&
                !url.startsWith("file://", ignoreCase = true) &&
                !url.startsWith("data:", ignoreCase = true) &&
                !url.startsWith("ws://", ignoreCase = true) &&
                !url.startsWith("wss://", ignoreCase = true)
    }
}
