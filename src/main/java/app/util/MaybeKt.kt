/*
 * Wraps any receiver, null included, in a Maybe; a null receiver gives an empty one.
 */
package app.util

fun <T> T.of(): Maybe<T> = Maybe(this)
