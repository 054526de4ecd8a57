/*
 * Builds a ChangePlateFormViewModel from navigation values plus one injected use case.
 */
package app.subscription

import support.SendPlateModificationUseCase
import com.bravabex.domain.account.car.Car
import com.bravabex.ui.support.forms.ChangePlateFormViewModel

class ChangePlateFormViewModelFactory(
    private val sendPlateModificationUseCase: SendPlateModificationUseCase
) {
    /**
     * The view model takes actualVehicle before isOnStreet, the reverse of this method's parameter
     * order.
     */
    fun create(
        orderId: String?,
        subscriptionId: String?,
        isOnStreet: Boolean,
        actualVehicle: Car?
    ): ChangePlateFormViewModel =
        ChangePlateFormViewModel(orderId, subscriptionId, actualVehicle, isOnStreet, sendPlateModificationUseCase)
}
