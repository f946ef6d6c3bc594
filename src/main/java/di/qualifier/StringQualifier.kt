/*
 * A Koin qualifier whose value and toString are the given string; equality compares value.
 */
package di.qualifier

import org.koin.core.qualifier.Qualifier as KoinQualifier

data class StringQualifier(
    override val value: String
) : KoinQualifier {
    override fun toString(): String {
        return value
    }
}
