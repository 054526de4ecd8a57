/*
 * Wraps Kotlin's Pair constructor and adds no other logic.
 */
package app.commons

/**
 * Builds a pair; kept for callers that create pairs through a factory.
 */
object PairFactory {
    fun <A, B> create(first: A, second: B): Pair<A, B> = Pair(first, second)
}
