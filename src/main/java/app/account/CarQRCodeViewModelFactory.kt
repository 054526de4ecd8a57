/*
 * Builds a CarQRCodeViewModel for one car, sharing the single payload source across every view
 * model it creates.
 */
package app.account

import app.car.CarQrPayloadSource
import com.bravabex.domain.account.car.Car
import com.bravabex.ui.account.CarQRCodeViewModel

class CarQRCodeViewModelFactory(private val getCarUseCase: CarQrPayloadSource) {

    fun create(car: Car): CarQRCodeViewModel = CarQRCodeViewModel(getCarUseCase, car)
}
