/*
 * Wraps one car for a list row and forwards taps to the given callbacks. Removal reports the car's
 * plate number.
 */
package app.car2

import androidx.databinding.ObservableBoolean
import com.bravabex.domain.account.car.Car

class CarListItem(
    val car: Car,
    private val onClick: (Car) -> Unit,
    private val onQRCode: (Car) -> Unit,
    private val onRemoveCar: (String) -> Unit,
) {
    val removeRequested = ObservableBoolean(false)

    fun onItemClick() {
        onClick(car)
    }

    fun onQRCodeClick() {
        onQRCode(car)
    }

    fun confirmRemove() {
        // Repeated taps call onRemoveCar only once, because removeRequested is never reset here.
        if (removeRequested.get().not()) {
            removeRequested.set(true)
            onRemoveCar(car.plateNumber)
        }
    }
}
