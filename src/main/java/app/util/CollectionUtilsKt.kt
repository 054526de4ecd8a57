/*
 * Collection helpers that remove and return the first element matching a predicate, or turn an
 * empty list into null.
 */
package app.util

fun <T> MutableCollection<T>.removeFirstMatching(predicate: (T)->Boolean): T?{
    return firstOrNull(predicate)?.also {
        this.remove(it)
    }
}

fun <T> List<T>.nullIfEmpty(): List<T>? {
    return if (this.isEmpty()) {
        null
    } else {
        this
    }
}
