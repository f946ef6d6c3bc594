/*
 * Holds the built-in entries shown before the user adds any: a list of favorite web links, each
 * with a label, a mipmap icon resource and an address, and a list of app channel entries. Both
 * lists are mutable and live in a singleton, so whatever other code adds or removes is seen by
 * every reader, including isDefaultFavoriteWeb, which checks a URL against the current web list.
 */
package app.ads

import ld.fire.tv.fireremote.firestick.cast.R
import app.dlna.AppInfo
import app.dlna.LocalIconEntry

/**
 * Default favorite web links and ADB channel entries.
 */
object ChannelDefaults {
    /**
     * Insertion order is the list order, and each entry's third argument is the address that
     * isDefaultFavoriteWeb compares against.
     */
    val defaultFavoriteWebs = mutableListOf(

        LocalIconEntry(
            "Youtube",
            R.mipmap.fire_web_cast_youtube,
            "https://m.youtube.com/"
        ),
        LocalIconEntry(
            "YTB Game",
            R.mipmap.fire_web_cast_youtube_game,
            "https://m.youtube.com/gaming"
        ),
        LocalIconEntry(
            "Facebook",
            R.mipmap.fire_web_cast_facebook,
            "https://m.facebook.com/watch/"
        )
    )

    /**
     * Each entry passes an Android package name, a display label, an icon location and an empty
     * string. The icon is either a local asset URI or a remote image URL.
     */
    val defaultAdbChannel = mutableListOf(
        AppInfo(
            "com.amazon.amazonvideo.livingroom",
            "Prime Video",
            "file:///android_asset/channel/icon/PrimeVideo.webp",
            ""
        ),
        AppInfo(
            "com.apple.atve.firetv.appletv",
            "Apple TV",
            "https://m.media-amazon.com/images/I/513naL3U+8L.png",
            ""
        ),
        AppInfo(
            "com.google.android.youtube.tv",
            "Youtube",
            "https://m.media-amazon.com/images/I/4195dyf+rFL.png",
            ""
        ),
        AppInfo(
            "com.disney.disneyplus",
            "Diseny+",
            "https://m.media-amazon.com/images/I/719t3jd2NeL.png",
            ""
        ),
        AppInfo(
            "com.netflix.ninja",
            "Netflix",
            "https://m.media-amazon.com/images/I/51LGj5--KsL.png",
            ""
        ),
        AppInfo(
            "com.spotify.tv.android",
            "Spotify",
            "https://m.media-amazon.com/images/I/31B2Nyzd8XL.png",
            ""
        ),
        AppInfo(
            "com.hbo.hbonow",
            "Max",
            "https://m.media-amazon.com/images/I/71qqDAb2JGL.png",
            ""
        ),
        AppInfo(
            "com.nbaimd.gametime.nba2011.amazon",
            "NBA on Fire TV",
            "https://m.media-amazon.com/images/I/31BVAwrO1tL._h1_.png",
            ""
        ),
        AppInfo(
            "com.indee.intl",
            "Paramount Global Distribution",
            "https://m.media-amazon.com/images/I/71EBx6InoyL._h1_.png",
            ""
        ),
        AppInfo(
            "best.ldyt.fire.receiver",
            "Screen Mirroring Receiver for Fire TV & Stick",
            "https://m.media-amazon.com/images/I/71JbueP9omL.png",
            ""
        ),
        AppInfo(
            "com.bamnetworks.mobile.android.gameday.atbat",
            "MLB",
            "https://m.media-amazon.com/images/I/318ADpR9R3L.png",
            ""
        )
    )

    /**
     * Checks whether the given url belongs to a default (built-in) web link.
     */
    fun isDefaultFavoriteWeb(url: String): Boolean {
        // Linear scan with exact, case-sensitive string equality and no URL normalization, so a
        // URL that differs only by a trailing slash does not match. An empty list returns false.
        for (item in defaultFavoriteWebs) {
            if (item.address == url) return true
        }

        return false
    }
}
