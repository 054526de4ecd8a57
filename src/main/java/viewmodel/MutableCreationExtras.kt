/*
 * Writable extras that start as a copy of another instance's entries, so later sets leave the
 * source unchanged.
 */
package viewmodel

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    init {
        getData().putAll(initialExtras.getData())
    }

    override fun <T> get(key: Key<T>): T? {
        return getData()[key] as T?
    }

    operator fun <T> set(key: Key<T>, value: T?) {
        getData()[key] = value
    }
}
