package livedata

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * [DisposableEffectResult] that ends a [LiveData] registration
 *
 * @param liveData The [LiveData] instance to remove the observer from
 * @param observer The [Observer] which will be used for stop observing
 */
class LiveDataDisposable<T>(
    private val liveData: LiveData<T>,
    private val observer: Observer<T>
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition or its keys change. Removing the observer stops
     * writes into state that is no longer shown.
     */
    override fun dispose() {
        liveData.removeObserver(observer)
    }
}
