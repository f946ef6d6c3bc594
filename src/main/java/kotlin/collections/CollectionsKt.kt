/*
 * Top-level helpers that pass single standard-library collection operations through: bulk add and
 * remove, joining, binary search, random picks, shuffling, summing and windowing. None keeps
 * state, and the mutating ones change the passed collection in place.
 */
@file:JvmMultifileClass
@file:JvmName("CollectionsKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import java.security.SecureRandom
import java.util.TreeSet
import kotlin.random.Random
import kotlin.sequences.Sequence

fun c(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.addAll(elements)
}

fun d(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    collection.addAll(elements)
}

fun e(collection: MutableCollection<Any?>, elements: Array<Any?>) {
    collection.addAll(elements)
}

/**
 * Returns a live reversed view rather than a copy, so later changes to list show through it.
 */
fun f(list: ArrayList<Any?>): List<Any?> = list.asReversed()

/**
 * The list must be sorted ascending, with nulls counted as smallest. A miss returns minus the
 * insertion point minus one, so searching 5 in [1, 3, 7] gives -3.
 */
fun <T : Comparable<T>> g(list: List<T?>, element: T?): Int = list.binarySearch(element)

/**
 * Gives the size for a Collection and 10 for any other Iterable.
 */
fun h(iterable: Iterable<Any?>): Int = iterable.collectionSizeOrDefault(10)

/**
 * Returns a new list without the last element, and an empty list for empty input.
 */
fun i(list: List<Any?>): List<Any?> = list.dropLast(1)

// In the functions taking a mask, each set bit means the matching argument takes its default value.

fun j(
    iterable: Iterable<Any?>, appendable: Appendable, separator: String?, prefix: String?, postfix: String?,
    transform: ((Any?) -> CharSequence)?, mask: Int
): Appendable {
    // The bits sit one place higher than in k below, so mask 14 gives ", " with no prefix or
    // postfix.
    return iterable.joinTo(
        appendable,
        separator = if ((mask and 2) != 0) ", " else separator!!,
        prefix = if ((mask and 4) != 0) "" else prefix!!,
        postfix = if ((mask and 8) != 0) "" else postfix!!,
        transform = if ((mask and 64) != 0) null else transform
    )
}

fun k(
    iterable: Iterable<Any?>, separator: String?, prefix: String?, postfix: String?,
    transform: ((Any?) -> CharSequence)?, mask: Int
): String {
    return iterable.joinToString(
        separator = if ((mask and 1) != 0) ", " else separator!!,
        prefix = if ((mask and 2) != 0) "" else prefix!!,
        postfix = if ((mask and 4) != 0) "" else postfix!!,
        transform = if ((mask and 32) != 0) null else transform
    )
}

/**
 * Returns null for an empty list.
 */
fun <T : Comparable<T>> l(list: ArrayList<T>): T? = list.minOrNull()

/**
 * Throws NoSuchElementException when the collection is empty.
 */
fun m(collection: Collection<Any?>, random: Random.Default): Any? = collection.random(random)

fun n(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.removeAll(elements)
}

fun o(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    collection.removeAll(elements)
}

fun p(collection: MutableCollection<Any?>, elements: Array<Any?>) {
    collection.removeAll(elements)
}

fun q(list: MutableList<Any?>, predicate: (Any?) -> Boolean) {
    list.removeAll(predicate)
}

/**
 * Does nothing on an empty list.
 */
fun r(list: ArrayList<Any?>) {
    list.removeLastOrNull()
}

fun s(builder: PersistentSet.Builder<Any?>, elements: Iterable<Any?>) {
    builder.retainAll(elements)
}

/**
 * Returns a new shuffled list and leaves the input in its order.
 */
fun t(iterable: Iterable<Any?>, random: SecureRandom): List<Any?> = iterable.shuffled(random)

/**
 * Overflow wraps around silently.
 */
fun u(list: ArrayList<Long>): Long = list.sum()

fun v(list: ArrayList<Byte>): ByteArray = list.toByteArray()

/**
 * Windows are neighbouring pairs in the set's sorted order. With fewer than two elements,
 * transform is never called.
 */
fun w(set: TreeSet<Any?>, transform: (List<Any?>) -> Any?) {
    set.windowed(2, transform = transform)
}
