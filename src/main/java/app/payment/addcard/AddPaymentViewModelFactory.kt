/*
 * Builds an AddPaymentViewModel by combining two injected payment collaborators with the browser
 * screen size and user agent passed in on each call.
 */
package app.payment.addcard

import com.bravabex.ui.account.payment.AddPaymentViewModel
import payment.card.PaymentStatusWaiter
import payment.card.PsrConfigurationFetcher

class AddPaymentViewModelFactory(
    private val getPsrConfigurationUrl: PsrConfigurationFetcher,
    private val waitForCreditCardStatusUseCase: PaymentStatusWaiter
) {

    /**
     * Each call returns a new view model, and every view model this factory creates shares the
     * same two collaborators.
     */
    fun createViewModel(
        browserScreenHeight: Int,
        browserScreenWidth: Int,
        browserUserAgent: String
    ): AddPaymentViewModel {
        return AddPaymentViewModel(
            getPsrConfigurationUrl,
            waitForCreditCardStatusUseCase,
            browserScreenHeight,
            browserScreenWidth,
            browserUserAgent
        )
    }
}
