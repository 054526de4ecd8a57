/*
 * Merges two live data into one whose value is computed from both of their latest values.
 */
package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * The value of [combiner] over the latest values of [first] and [second], once both have one.
 */
fun <A, B, R> combine(first: LiveData<A>, second: LiveData<B>, combiner: (A, B) -> R): LiveData<R> =
    MediatorLiveData<R>().also { result ->
        fun update() {
            // A null value counts as no value yet, so nothing is emitted until both are non-null.
            // For example, first 2 with second still unset emits nothing; when second becomes 3,
            // combiner(2, 3) is emitted.
            val a = first.value ?: return
            val b = second.value ?: return
            result.value = combiner(a, b)
        }
        result.addSource(first) { update() }
        result.addSource(second) { update() }
    }
