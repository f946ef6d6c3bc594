package ld.fire.tv.fireremote.firestick.cast

/** Cast types the receiver reports in PlaybackState.type. */
object CastType {
    const val WebMirror = "WebMirror"
}
