/*
 * Error callback that ignores every Throwable passed to it.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

val NoOpErrorHandler: (Throwable) -> Unit = {}
