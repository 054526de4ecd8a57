/*
 * Typed key lookup handed to ViewModel initializers; Empty answers null for every key, and
 * subclasses keep their values in the map that getData exposes.
 */
package viewmodel

abstract class CreationExtras {
    interface Key<T>

    abstract operator fun <T> get(key: Key<T>): T?

    object Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? {
            return null
        }
    }

    private val data = mutableMapOf<Key<*>, Any?>()

    fun getData() = data
}
