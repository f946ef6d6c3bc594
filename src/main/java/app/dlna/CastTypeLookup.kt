/*
 * Maps a type string to the MediaType entry with that type, or MediaType.none if none matches.
 */
package app.dlna

object CastTypeLookup {
    fun createByString(type: String): MediaType {
        return MediaType.entries.firstOrNull {
            it.type == type
        } ?: MediaType.none
    }
}
