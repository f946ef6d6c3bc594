package ld.fire.tv.fireremote.firestick.cast

/** What the MJPEG module reports about its readers: the first connected, or the last left. */
enum class ConnectionActions { Connect, DisConnect }
