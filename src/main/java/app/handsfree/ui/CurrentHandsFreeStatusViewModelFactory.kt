/*
 * Builds a CurrentHandsFreeStatusViewModel on each call, passing it the observation use case and
 * the configuration deleter held by the factory, so all models built share those two instances.
 */
package app.handsfree.ui

import com.bravabex.ui.handsfree.CurrentHandsFreeStatusViewModel
import handsfree.ConfigurationDeleter
import handsfree.ObserveHandsFreeUseCase

class CurrentHandsFreeStatusViewModelFactory(
        private val observeHandsFree: ObserveHandsFreeUseCase,
        private val deleteConfigUseCase: ConfigurationDeleter
) {
    fun create(): CurrentHandsFreeStatusViewModel {
        return CurrentHandsFreeStatusViewModel(
                observeHandsFree = observeHandsFree,
                deleteConfigUseCase = deleteConfigUseCase)
    }
}
