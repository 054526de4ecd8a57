/*
 * Keeps one password field and derives six rule flags from it. validObservable recomputes every
 * flag on each emitted value and emits whether all of them pass.
 */
package com.bravabex.ui.login

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.live.R
import io.reactivex.rxjava3.core.Observable
import observables.toObservable

/**
 * The password field with its rule chips: length, lower case, upper case, digit, symbol, and no
 * forbidden character (white space). invalidCharValid raises the forbidden-character chip, whose
 * text is charError.
 */
class PasswordViewModel(
    resourceProvider: ResourceProvider,
    mode: Mode = Mode.DEFAULT
) {
    enum class Mode(val titleRes: Int) { DEFAULT(R.string.login_password) }

    val title: String = resourceProvider.getString(mode.titleRes)
    val password = ObservableField("")
    val lengthValid = ObservableBoolean(false)
    val lowercaseValid = ObservableBoolean(false)
    val uppercaseValid = ObservableBoolean(false)
    val digitValid = ObservableBoolean(false)
    val symbolValid = ObservableBoolean(false)
    val invalidCharValid = ObservableBoolean(false)
    val charError = ObservableField<String>()

    /** Whether the typed password meets every rule, now and after each change. */
    val validObservable: Observable<Boolean> = password.toObservable().map { value ->
        lengthValid.set(value.length >= LoginViewModel.PASSWORD_LENGTH)
        lowercaseValid.set(value.any { it.isLowerCase() })
        uppercaseValid.set(value.any { it.isUpperCase() })
        digitValid.set(value.any { it.isDigit() })
        // Any character that is not a letter, digit or white space counts as a symbol, such as '!'
        // or '_'; accented letters count as letters.
        symbolValid.set(value.any { !it.isLetterOrDigit() && !it.isWhitespace() })
        val forbidden = value.filter { it.isWhitespace() }
        invalidCharValid.set(forbidden.isNotEmpty())
        // charError is null when no white space is present, so the chip text clears once the
        // spaces are removed.
        charError.set(if (forbidden.isEmpty()) null else resourceProvider.getString(R.string.password_invalid_char))
        // Example: "Pass word1!" meets the lower, upper, digit and symbol rules but contains a
        // space, so it is false whatever its length.
        lengthValid.get() && lowercaseValid.get() && uppercaseValid.get() && digitValid.get() && symbolValid.get() &&
            !invalidCharValid.get()
    }
}
