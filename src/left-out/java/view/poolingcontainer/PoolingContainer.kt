package view.poolingcontainer

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.ancestors
import androidx.customview.poolingcontainer.R

/**
 * Returns `true` if this view is tagged as a pooling container, and `false` if it is not.
 */
fun View.isPoolingContainer() = getTag(poolingContainerTag) as? Boolean ?: false

/**
 * Adds [listener] to the pooling container listeners held by this view.
 */
@SuppressLint("ExecutorRegistration")
fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    // Adding the same listener twice keeps two entries.
    getListenerHolder().addListener(listener)
}

/**
 * Removes [listener] from this View if it was added via [addPoolingContainerListener]. If it
 * wasn't, then nothing happens.
 */
@SuppressLint("ExecutorRegistration")
fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
    // Removes one occurrence only; a listener added twice needs two removals.
    getListenerHolder().removeListener(listener)
}

/**
 * Created lazily on first access and stored as a view tag, so add and remove on the same view
 * always share one holder.
 */
private fun View.getListenerHolder() =
    (getTag(listenerHolderTag) as ListenerHolder?)
        ?: ListenerHolder().also { setTag(listenerHolderTag, it) }

/**
 * Returns `true` if any of the ancestors of this view are pooling containers, otherwise `false`.
 */
fun View.isWithinPoolingContainer(): Boolean {
    // Only ancestors are checked; a view tagged as a pooling container itself does not count as
    // within one.
    return ancestors.any { it is View && it.isPoolingContainer() }
}

private val listenerHolderTag: Int = R.id.pooling_container_listener_holder_tag

private val poolingContainerTag: Int = R.id.is_pooling_container_tag
