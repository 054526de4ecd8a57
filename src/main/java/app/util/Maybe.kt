/*
 * Wraps a possibly null value. Two Maybes are equal when their wrapped values are equal, so two
 * empty ones match, and an empty one hashes to 0.
 */
package app.util

class Maybe<T>(
    val value: T?,
) {
    val isNull: Boolean
        get() = value == null
    val isPresent: Boolean
        get() = value != null

    companion object {
        fun <T> empty(): Maybe<T> = Maybe(null)
    }

    override fun equals(other: Any?): Boolean =
        value == (other as? Maybe<*>)?.value

    override fun hashCode(): Int = value?.hashCode() ?: 0
}
