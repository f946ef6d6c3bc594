/*
 * Declares a class that cannot be instantiated, holding only an empty companion object.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

class ConstantsHolder private constructor() {
    companion object
}
