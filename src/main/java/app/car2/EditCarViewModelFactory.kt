/*
 * Creates an EditCarViewModel for a car that may be null. It passes on the add or update use case,
 * the LegalUrlBuilder and analytics.
 */
package app.car2

import account.car.AddCarUseCase
import com.bravabex.analytics.Analytics
import com.bravabex.domain.account.car.Car
import com.bravabex.ui.car.EditCarViewModel
import legal.LegalUrlBuilder

class EditCarViewModelFactory(
    private val addOrUpdateCarUseCase: AddCarUseCase,
    private var loadFileUseCase: LegalUrlBuilder,
    private val analytics: Analytics,
) {

    /**
     * Every call builds a fresh view model, and all of them share the same three dependencies.
     */
    fun createViewModel(car: Car?): EditCarViewModel =
        EditCarViewModel(
            car = car,
            addOrUpdateCarUseCase = addOrUpdateCarUseCase,
            loadFileUseCase = loadFileUseCase,
            analytics = analytics,
        )
}
