package ld.fire.tv.fireremote.firestick.cast.utils

// Error callback that ignores the throwable
val SilentThrowableHandler: (Throwable) -> Unit = { throwable ->
}
