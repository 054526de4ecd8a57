/*
 * Backs the promo code entry form with data-binding observables and forwards submit and QR-scan
 * clicks to the callbacks given at construction.
 */
package promo.ui

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.theme.hideKeyboard

class PromoCodeInputViewModel(
        private val onSubmit: (code: String, type: String?) -> Unit,
        private val onQrCodeClicked: () -> Unit
) {

    val code = ObservableField<String>()
    val isLoading = ObservableBoolean()
    val errorResId = ObservableField<Int?>()

    fun onSubmitClicked(view: View?) {
        view?.hideKeyboard()
        // An unset field submits an empty string, and typed codes are always passed with a null
        // type.
        onSubmit(code.get().orEmpty(), null)
    }

    fun onQrCodeClick() {
        onQrCodeClicked()
    }
}
