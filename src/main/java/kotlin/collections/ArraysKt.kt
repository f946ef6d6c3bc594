/*
 * Top-level helpers that each pass one array operation to the Kotlin standard library: joining to
 * text, sorting a leading range, copying between arrays of one element type, and filling. They
 * keep no state, and range arguments follow the library's half-open start-until-end rule.
 */
@file:JvmMultifileClass
@file:JvmName("ArraysKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.collections

import kotlinx.coroutines.internal.Symbol
import okhttp3.internal.http2.Header

// In the functions taking a mask, each set bit means the matching argument takes its default value.

fun A(
    array: Array<Any?>, separator: String?, prefix: String?, postfix: String?,
    transform: ((Any?) -> CharSequence)?, mask: Int
): String {
    // Mask 6, for example, keeps the given separator but uses an empty prefix and postfix. A null
    // argument whose bit is clear throws NullPointerException at the !!, and limit and truncated
    // always keep their defaults.
    return array.joinToString(
        separator = if ((mask and 1) != 0) ", " else separator!!,
        prefix = if ((mask and 2) != 0) "" else prefix!!,
        postfix = if ((mask and 4) != 0) "" else postfix!!,
        transform = if ((mask and 32) != 0) null else transform
    )
}

/**
 * Sorts only indices 0 until toIndex and leaves the rest untouched. A toIndex above the size
 * throws IndexOutOfBoundsException, and a negative one throws IllegalArgumentException.
 */
fun B(array: FloatArray, toIndex: Int) {
    array.sort(0, toIndex)
}

fun C(array: IntArray, toIndex: Int) {
    array.sort(0, toIndex)
}

fun D(array: LongArray, toIndex: Int) {
    array.sort(0, toIndex)
}

/**
 * Sorts the leading range ascending, then reverses it, so [3, 1, 2, 0] with toIndex 3 becomes [3,
 * 2, 1, 0].
 */
fun E(array: FloatArray, toIndex: Int) {
    array.sortDescending(0, toIndex)
}

fun F(array: IntArray, toIndex: Int) {
    array.sortDescending(0, toIndex)
}

fun G(array: LongArray, toIndex: Int) {
    array.sortDescending(0, toIndex)
}

/**
 * The sort is stable, so elements the comparator calls equal keep their order.
 */
fun H(array: Array<Any?>, comparator: Comparator<Any?>, toIndex: Int) {
    array.sortWith(comparator, 0, toIndex)
}

/**
 * Copies indices startIndex until endIndex to destination from destinationOffset. Out-of-range
 * indices throw, and overlapping ranges in one array still copy correctly.
 */
fun j(source: CharArray, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun k(source: FloatArray, destination: FloatArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun l(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun m(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun n(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * The destination offset is 0.
 */
fun o(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

/**
 * Copying always starts at source index 0. With mask 10 both passed values are ignored, and the
 * whole source lands at the start of destination.
 */
fun p(source: IntArray, destination: IntArray, destinationOffset: Int, endIndex: Int, mask: Int) {
    source.copyInto(
        destination,
        if ((mask and 2) != 0) 0 else destinationOffset,
        endIndex = if ((mask and 8) != 0) source.size else endIndex
    )
}

fun q(source: LongArray, destination: LongArray, destinationOffset: Int) {
    source.copyInto(destination, destinationOffset)
}

/**
 * Returns destination itself, holding the copied values.
 */
fun r(source: FloatArray, destination: FloatArray, destinationOffset: Int, endIndex: Int, mask: Int): FloatArray {
    return source.copyInto(
        destination,
        if ((mask and 2) != 0) 0 else destinationOffset,
        endIndex = if ((mask and 8) != 0) source.size else endIndex
    )
}

fun s(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, endIndex: Int, mask: Int): Array<Any?> {
    return source.copyInto(
        destination,
        if ((mask and 2) != 0) 0 else destinationOffset,
        endIndex = if ((mask and 8) != 0) source.size else endIndex
    )
}

fun t(array: Array<Any?>, header: Header, fromIndex: Int, toIndex: Int) {
    array.fill(header, fromIndex, toIndex)
}

fun u(array: FloatArray) {
    array.fill(0.0f)
}

fun v(array: IntArray, value: Int) {
    array.fill(value)
}

fun w(array: LongArray) {
    array.fill(-9187201950435737472L)
}

fun x(array: Array<Any?>, symbol: Symbol) {
    array.fill(symbol)
}

/**
 * Appends '<', then the elements separated by ", ", then '>'. With a null transform, elements that
 * are not text go through toString.
 */
fun y(array: Array<Any?>, builder: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

/**
 * Bytes print signed, so [1, -1] gives "[1, -1]".
 */
fun z(array: ByteArray): String =
    array.joinToString(", ", "[", "]")
