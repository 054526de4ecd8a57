package account.vehicle.factory

import account.car.DeleteCarUseCase
import com.bravabex.ui.account.vehicle.RemoveCarViewModel

/**
 * Factory for creating instances of RemoveCarViewModel.
 * The factory receives the DeleteCarUseCase through its constructor and passes it
 * to every RemoveCarViewModel it creates for a given plate number.
 */
class RemoveCarViewModelFactory(private val deleteCarUseCase: DeleteCarUseCase) {

    /**
     * Each call builds a new RemoveCarViewModel bound to one plate number, while every instance
     * created by this factory shares the same DeleteCarUseCase.
     */
    fun createRemoveCarViewModel(plateNumber: String): RemoveCarViewModel {
        return RemoveCarViewModel(
            plateNumber = plateNumber,
            deleteCarUseCase = deleteCarUseCase // Inject use case into the ViewModel instance
        )
    }
}
