/*
 * Each create call builds a new on-street home view model, and every one of them shares the single
 * repeat-purchase use case given to the factory.
 */
package home

import app.factory.RepeatPurchaseUseCase
import com.bravabex.ui.home.HomeOnStreetViewModel

/**
 * Creates the on-street home view model; the repeat-purchase use case is shared by every instance.
 */
class HomeOnStreetViewModelFactory(private val viewLastOnStreetPurchase: RepeatPurchaseUseCase) {
    fun create() = HomeOnStreetViewModel(viewLastOnStreetPurchase)
}
