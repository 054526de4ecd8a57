/*
 * Builds a new FpsViewModel on each call, all of them sharing the one GetFineCityUseCase given to
 * the factory.
 */
package app.fps

import com.bravabex.ui.fps.FpsViewModel
import fines.GetFineCityUseCase

class FpsViewModelFactory(
    private val getFineCityUseCase: GetFineCityUseCase,
) {
    fun createViewModel(): FpsViewModel {
        return FpsViewModel(getFineCityUseCase)
    }
}
