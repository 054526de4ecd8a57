package livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Creates a [State] which is updated by the given [LiveData], starting from its current `value`.
 */
@Composable
fun <T> observeAsState(data: LiveData<T>): State<T?> =
    observeAsState(data, initial = data.value)

/**
 * Creates a [State] which is updated by the given [LiveData].
 *
 * Every time the given [LiveData] changes, the returned [State] will be updated with the new
 * `value`. While the [LiveData] has no value yet, the [State] holds [initial].
 */
@Composable
fun <R, T : R> observeAsState(liveData: LiveData<T>, initial: R): State<R> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // No keys, so the first value read here is kept across recompositions even if liveData changes
    // later. The new observer then delivers the current value.
    val state = remember {
        // isInitialized tells a value set to null apart from no value yet. The cast is needed
        // because value is typed T?.
        @Suppress("UNCHECKED_CAST")
        mutableStateOf(if (liveData.isInitialized) liveData.value as T else initial)
    }
    // Keyed on both, so a new LiveData or lifecycle owner removes the old observer before
    // registering again.
    DisposableEffect(liveData, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        liveData.observe(lifecycleOwner, observer)
        LiveDataDisposable(liveData, observer)
    }
    return state
}
