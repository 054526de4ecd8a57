package status

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * What a status screen (progress, error message, retry button) binds to: the retry button calls
 * [reload].
 */
interface StatusViewModel {
    val loading: ObservableBoolean

    /** The error message shown with the retry button; null hides both. */
    val errorMessageRes: ObservableField<Int?> get() = ObservableField()

    val titleResId: ObservableField<Int>? get() = null

    fun reload()
}
