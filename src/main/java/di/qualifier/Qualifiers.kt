/*
 * Builds Koin qualifiers from a reified type, a plain string or an enum constant, offering each
 * form under the names _q, named and qualifier. The type forms return Koin's TypeQualifier. The
 * string and enum forms return the local StringQualifier.
 */
package di.qualifier

import java.util.Locale
import org.koin.core.qualifier.Qualifier as KoinQualifier
import org.koin.core.qualifier.TypeQualifier

inline fun <reified T : Any> _q(): TypeQualifier {
    return TypeQualifier(T::class)
}

fun _q(name: String): StringQualifier {
    return StringQualifier(name)
}

fun <E : Enum<E>> named(enum: Enum<E>): KoinQualifier = enum.getQualifier()
/**
 * Lowercases toString() with the device's default locale, so a constant named FOO gives the
 * qualifier "foo".
 */
fun <E : Enum<E>> Enum<E>.getQualifier(): KoinQualifier = StringQualifier(
    value = toString().lowercase(Locale.getDefault())
)
fun <E : Enum<E>> qualifier(enum: Enum<E>): KoinQualifier = enum.getQualifier()
inline fun <reified T : Any> named(): TypeQualifier {
    return TypeQualifier(T::class)
}

fun named(name: String): StringQualifier {
    return StringQualifier(name)
}

fun qualifier(name: String): StringQualifier {
    return StringQualifier(name)
}

inline fun <reified T : Any> qualifier(): TypeQualifier {
    return TypeQualifier(T::class)
}
