/*
 * Finds the OpenTrigger whose openSource equals the given string, or returns null when none does.
 */
package app.dlna

object OpenSourceLookup {
    fun fromOpenSource(openSource: String): OpenTrigger? {
        return OpenTrigger.entries.firstOrNull {
            it.openSource == openSource
        }
    }
}
