package app.address.ui

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.bravabex.live.R

/**
 * Reusable field validation helpers used across address UI layers.
 * Keeps trimming + length limit validation in one place.
 */
object FieldValidators {
    /**
     * Trims the value, keeping null as null.
     */
    private fun trimOrNull(value: String?): String? = value?.trim()

    /**
     * Sets [errorField] and returns true when the value is blank or longer than [maxLength]
     * after trimming; otherwise returns [hasError].
     */
    private fun checkFieldError(
        hasError: Boolean,
        field: ObservableField<out String?>,
        errorField: ObservableInt,
        maxLength: Int,
        errorResWhenInvalid: Int
    ): Boolean {
        val value = field.get()
        // The blank check comes first, so an empty field reports errorResWhenInvalid and never
        // field_too_long. A valid field leaves errorField untouched and returns hasError
        // unchanged.
        return when {
            (value.isNullOrBlank()) -> {
                // Resetting to 0 first makes the next set notify observers even when the same
                // error resource is already held.
                errorField.set(0)
                errorField.set(errorResWhenInvalid)
                true
            }

            // Length is measured after trimming, so "  abc  " with maxLength 3 passes.
            value.trim().length > maxLength -> {
                errorField.set(0)
                errorField.set(R.string.field_too_long)
                true
            }
            else -> hasError
        }
    }

    /**
     * Trim helper exposed for clients building save payloads.
     */
    fun String?.trimmed(): String? = trimOrNull(this)

    /**
     * Validates a field and returns updated hasError flag.
     */
    fun validateField(
        hasError: Boolean,
        field: ObservableField<out String?>,
        errorField: ObservableInt,
        maxLength: Int,
        errorResWhenInvalid: Int
    ): Boolean = checkFieldError(hasError, field, errorField, maxLength, errorResWhenInvalid)
}
