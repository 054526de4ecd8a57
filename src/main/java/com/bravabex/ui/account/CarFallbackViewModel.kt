package com.bravabex.ui.account

import app.accessmethod.AccessExplanationUi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import car.firstThreeWords
import com.bravabex.domain.account.car.Car
import com.bravabex.live.R

class CarFallbackViewModel(private val car: Car) : ViewModel() {

    /**
     * Show explanation
     */
    val explanation = MutableLiveData<AccessExplanationUi?>()

    /**
     * Built from pinCode, not the plate, despite the name.
     */
    val formattedPlate: String = car.pinCode.firstThreeWords()

    interface Listener {

        fun openPinHelp()

        fun showQrCode(car: Car)

        fun openQrHelp()

        fun onClose()
    }

    private var listener: Listener? = null

    /**
     * Every action does nothing while no listener is attached.
     */
    fun onClose() {
        listener?.onClose()
    }

    fun openQrCode() {
        listener?.showQrCode(car)
    }

    /**
     * Help event goes out before the explanation is set; onClose clears it to null so the sheet
     * hides it.
     */
    fun showPinExplanation() {
        listener?.openPinHelp()
        explanation.postValue(AccessExplanationUi(
            titleRes = R.string.pin_code_explanation_title,
            imageRes = R.drawable.img_digicode_explanation,
            contentRes = R.string.pin_code_explanation_contents,
            onClose = { explanation.postValue(null) }
        ))
    }

    fun showQrExplanation() {
        listener?.openQrHelp()
        explanation.postValue(AccessExplanationUi(
            titleRes = R.string.qr_code_explanation_title,
            imageRes = R.drawable.img_qr_code_explanation,
            contentRes = R.string.qr_code_explanation_contents,
            onClose = { explanation.postValue(null) }
        ))
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }
}
