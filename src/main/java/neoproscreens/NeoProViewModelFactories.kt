/*
 * Factories for the two NeoPro view models. They keep the shared dependencies, so a screen passes
 * only its own arguments.
 */
package neoproscreens

import android.content.Context
import app.util.UserAgentProvider
import com.bravabex.data.neopro.NeoProRepository
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.ui.neopro.NeoProBillingAddressViewModel
import com.bravabex.ui.neopro.NeoProFinalizeViewModel
import usecases.GetProAddress

class BillingAddressViewModelFactory(private val getProAddress: GetProAddress) {
    fun create() = NeoProBillingAddressViewModel(getProAddress)
}

class NeoProFinalizeViewModelFactory(private val context: Context, private val neoProRepository: NeoProRepository) {
    /**
     * The user agent is read from the context on every create call; the screen size, the locale
     * and the address are passed through unchanged.
     */
    fun create(browserScreenHeight: Int, browserScreenWidth: Int, locale: String, billingAddress: UserPostalAddress) =
        NeoProFinalizeViewModel(browserScreenHeight, browserScreenWidth, locale, UserAgentProvider.getUserAgent(context),
            billingAddress, neoProRepository)
}
