/*
 * Passes single standard-library text operations through: searching, prefix and suffix tests,
 * splitting, substring extraction, padding and StringBuilder edits. Several fix a literal argument
 * or case-insensitive matching, and the mask-taking searches fall back to the library's default
 * start index when their bit is set.
 */
@file:JvmMultifileClass
@file:JvmName("StringsKt")

package kotlin.text

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentCollection
import kotlin.random.Random
import kotlin.sequences.Sequence

/**
 * Returns -1 when none of chars occurs from startIndex on.
 */
fun A(sequence: CharSequence, chars: CharArray, startIndex: Int): Int = sequence.indexOfAny(chars, startIndex)

// In the functions taking a mask, each set bit means the matching argument takes its default value.

fun B(sequence: CharSequence, c: Char, startIndex: Int, mask: Int): Int =
    sequence.lastIndexOf(c, if ((mask and 2) != 0) sequence.lastIndex else startIndex)

/**
 * Searches backward from startIndex, or from the last index under mask bit 2, so "abab" and "ab"
 * give 2.
 */
fun C(sequence: CharSequence, s: String, startIndex: Int, mask: Int): Int =
    sequence.lastIndexOf(s, if ((mask and 2) != 0) sequence.lastIndex else startIndex)

fun D(sequence: CharSequence, chars: CharArray): Int = sequence.lastIndexOfAny(chars)

/**
 * Splits on \r\n, \n and \r.
 */
fun E(s: String): Sequence<String> = s.lineSequence()

/**
 * Pads with leading zeros, so "7" and 3 give "007". Input already that long comes back unchanged.
 */
fun F(s: String, length: Int): String = s.padStart(length, '0')

fun G(random: Random): Char = "23456789abcdefghjkmnpqrstvwxyz".random(random)

/**
 * Compares length characters from thisOffset with the start of "Infinity", ignoring case. A range
 * running past either string gives false.
 */
fun H(s: String, thisOffset: Int, length: Int): Boolean = s.regionMatches(thisOffset, "Infinity", 0, length, true)

fun I(s: String, thisOffset: Int, other: String, otherOffset: Int, length: Int): Boolean =
    s.regionMatches(thisOffset, other, otherOffset, length)

fun J(s: String, suffix: String): String = s.removeSuffix(suffix)

/**
 * Strips the quotes only when both ends have one, so a value quoted only at its start comes back
 * unchanged.
 */
fun K(s: String): String = s.removeSurrounding("\"")

fun L(s: String, n: Int): String = s.repeat(n)

fun M(s: String, oldChar: Char, newChar: Char): String = s.replace(oldChar, newChar)

fun N(s: String, oldValue: String, newValue: String): String = s.replace(oldValue, newValue)

/**
 * Throws unless the string has exactly one character.
 */
fun O(s: String): Char = s.single()

fun P(sequence: CharSequence, delimiters: CharArray): List<String> = sequence.split(*delimiters)

fun Q(sequence: CharSequence, delimiters: Array<String>): List<String> = sequence.split(*delimiters)

fun R(sequence: CharSequence, delimiters: Array<String>): Sequence<String> = sequence.splitToSequence(*delimiters)

fun S(sequence: CharSequence, startIndex: Int): Boolean = sequence.startsWith("boundary=", startIndex, true)

fun T(s: String, prefix: String): Boolean = s.startsWith(prefix, true)

fun U(s: String, prefix: String, startIndex: Int): Boolean = s.startsWith(prefix, startIndex, true)

fun V(sequence: CharSequence): Boolean = sequence.startsWith("multipart/")

fun W(sequence: CharSequence, c: Char): Boolean = sequence.startsWith(c)

fun X(s: String, prefix: String): Boolean = s.startsWith(prefix)

fun Y(s: String, prefix: String, startIndex: Int): Boolean = s.startsWith(prefix, startIndex)

/**
 * Returns an empty string when the delimiter is absent, whereas a0 and b0 return s whole.
 */
fun Z(s: String, delimiter: Char): String = s.substringAfter(delimiter, "")

fun a0(s: String): String = s.substringAfter('$')

fun b0(s: String, delimiter: String): String = s.substringAfter(delimiter)

fun c0(s: String, delimiter: Char): String = s.substringAfterLast(delimiter, "")

fun d0(s: String, missingDelimiterValue: String): String = s.substringAfterLast(":", missingDelimiterValue)

fun e0(s: String, delimiter: Char): String = s.substringAfterLast(delimiter)

fun f0(s: String, delimiter: String): String = s.substringAfterLast(delimiter)

fun g0(s: String): String = s.substringBefore('{', "")

fun h0(s: String, delimiter: Char): String = s.substringBefore(delimiter)

fun i0(s: String, delimiter: String): String = s.substringBefore(delimiter)

/**
 * Gives the text before the last dot, so "a.b.c" gives "a.b", or an empty string when there is no
 * dot.
 */
fun j0(s: String): String = s.substringBeforeLast(".", "")

fun k0(s: String, delimiter: String): String = s.substringBeforeLast(delimiter)

fun l0(sequence: CharSequence, builder: PersistentCollection.Builder<Char>) {
    sequence.toCollection(builder)
}

fun m(builder: StringBuilder, vararg values: String?) {
    builder.append(*values)
}

/**
 * Strips leading whitespace through the default '|' margin on each line, and drops a blank first
 * or last line.
 */
fun m0(s: String): String = s.trimMargin()

/**
 * The last chunk may be shorter, so "abcde" with 2 gives ab, cd, e.
 */
fun n(s: String, size: Int): List<String> = s.chunked(size)

fun o(builder: StringBuilder) {
    builder.clear()
}

/**
 * Compares with "chunked" ignoring case, returning a negative, zero or positive result.
 */
fun p(s: String): Int = s.compareTo("chunked", true)

fun q(s: String, other: CharSequence): Boolean = s.contains(other, true)

fun r(sequence: CharSequence, c: Char): Boolean = sequence.contains(c)

fun s(sequence: CharSequence, other: CharSequence): Boolean = sequence.contains(other)

fun t(s: String): Boolean = s.endsWith(".class", true)

fun u(sequence: CharSequence, c: Char): Boolean = sequence.endsWith(c)

fun v(sequence: CharSequence, suffix: String): Boolean = sequence.endsWith(suffix)

fun w(s: String, suffix: String): Boolean = s.endsWith(suffix)

/**
 * Null-safe: two nulls are equal, and a null never equals a non-null.
 */
fun x(s: String?, other: String?): Boolean = s.equals(other, ignoreCase = false)

/**
 * Mask bit 2 starts the search at index 0.
 */
fun y(sequence: CharSequence, c: Char, startIndex: Int, mask: Int): Int =
    sequence.indexOf(c, if ((mask and 2) != 0) 0 else startIndex)

fun z(sequence: CharSequence, s: String, startIndex: Int, mask: Int): Int =
    sequence.indexOf(s, if ((mask and 2) != 0) 0 else startIndex)
