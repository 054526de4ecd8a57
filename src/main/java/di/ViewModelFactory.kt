/*
 * Each create call returns a new view model built from the same formatter and use case.
 */
package di

import com.bravabex.ui.account.neopro.AccountNeoProViewModel
import ui.format.PriceFormatter
import usecase.ObserveNeoProUseCase

/** Builds the account NeoPro page's view model. */
class ViewModelFactory(private val priceFormatter: PriceFormatter, private val observeNeoPro: ObserveNeoProUseCase) {
    fun create() = AccountNeoProViewModel(priceFormatter, observeNeoPro)
}
