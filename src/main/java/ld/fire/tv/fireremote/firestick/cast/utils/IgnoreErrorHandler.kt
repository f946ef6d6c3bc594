/*
 * Swallows any Throwable passed to it, as a do-nothing error callback.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

object IgnoreErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
    }
}
