/*
 * Implementers supply loading and reload. The error field defaults to one ObservableField per
 * instance, kept in a shared map, created on first read and reused after that.
 */
package status

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import java.util.WeakHashMap

/**
 * What a status screen (progress, error message, retry button) binds to: the retry button calls
 * [reload].
 */
interface StatusViewModel {
    val loading: ObservableBoolean

    /** The error message shown with the retry button; null hides both. */
    val errorMessageRes: ObservableField<Int?>
        get() = synchronized(defaultErrorFields) { defaultErrorFields.getOrPut(this) { ObservableField() } }

    /**
     * Null by default, for screens that have no title.
     */
    val titleResId: ObservableField<Int>? get() = null

    fun reload()

    companion object {
        // Weak keys let a view model be collected together with its field. Every access locks the
        // map because WeakHashMap is not thread-safe.
        private val defaultErrorFields = WeakHashMap<StatusViewModel, ObservableField<Int?>>()
    }
}
