/*
 * Builds a CarListViewModel wired to the injected ObserveCarsUseCase, and each call returns a new
 * instance.
 */
package app.car2

import account.car.ObserveCarsUseCase
import com.bravabex.ui.car.CarListViewModel

class CarListViewModelFactory(
    private val observeCarsUseCase: ObserveCarsUseCase,
) {

    fun createViewModel(): CarListViewModel =
        CarListViewModel(
            observeCars = observeCarsUseCase,
        )
}
