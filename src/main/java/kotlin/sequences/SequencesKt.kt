/*
 * Passes sequence building and consuming to the standard library: chained generation, joining,
 * running folds and copying into a list.
 */
@file:JvmMultifileClass
@file:JvmName("SequencesKt")

package kotlin.sequences

import java.util.ArrayList
import kotlin.Pair

/**
 * The seed runs first, and generation stops at the first null, so a null seed gives an empty
 * sequence.
 */
fun q(seedFunction: () -> MatchResult?, nextFunction: (MatchResult) -> MatchResult?): Sequence<MatchResult> =
    generateSequence(seedFunction, nextFunction)

fun r(sequence: Sequence<Any?>, separator: String): String = sequence.joinToString(separator)

/**
 * Emits initial first, so n elements give n + 1 pairs.
 */
fun <T, A, B> s(
    sequence: Sequence<T>,
    initial: Pair<A, B>,
    operation: (Pair<A, B>, T) -> Pair<A, B>
): Sequence<Pair<A, B>> = sequence.runningFold(initial, operation)

fun t(sequence: Sequence<Any?>, list: ArrayList<Any?>) {
    sequence.toCollection(list)
}
