/*
 * Holds pooling container listeners in insertion order; duplicates are kept, and removal drops
 * only the first equal entry.
 */
package view.poolingcontainer

internal class ListenerHolder {
    private val listeners = arrayListOf<PoolingContainerListener>()

    fun addListener(listener: PoolingContainerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: PoolingContainerListener) {
        listeners.remove(listener)
    }
}
