/*
 * Holds display state for a subscription summary, which has two modes, default and success. It
 * stores text values, the chosen asset summary, quote proposal and car, nested car and address
 * view models, and ready, loading and error observables. Each of these is exposed through a
 * read-only property. submit forwards the stored asset, quote and car to the onConfirm callback.
 */
package com.bravabex.ui.subscription

import androidx.databinding.ObservableBoolean
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.ui.account.address.UserAdressViewModel
import com.bravabex.ui.car.PickableCarViewModel
import java.util.Locale
import org.threeten.bp.format.DateTimeFormatter

class SubscriptionResumeViewModel {

    enum class Mode { DEFAULT, SUCCESS }
    /**
     * Both mode flags start false and are read through isDefaultMode and isSuccessMode.
     */
    private var isDefault = false
    private var isSuccess = false

    fun submit() {
        // Calls the callback only if one is set. The three values are passed exactly as stored, so
        // they may be null and the receiver must handle that.
        onConfirm?.invoke(assetSummary, quoteProposal, car)
    }


    val isDefaultMode get() = isDefault

    val isSuccessMode get() = isSuccess

    private var nameText: String? = null
    private var statusText: String? = null
    private var messageText: String? = null
    private var refText: String? = null
    private var priceText: String? = null
    private var dateText: String? = null
    private var planText: String? = null

    /**
     * Each text getter returns the matching private field, and every one of them starts as null.
     */
    val messageTextValue get() = messageText
    val priceTextValue get() = priceText
    val refTextValue get() = refText
    val dateTextValue get() = dateText
    val nameTextValue get() = nameText
    val statusTextValue get() = statusText
    val planTextValue get() = planText

    private var assetSummary: AssetSummary? = null
    private var quoteProposal: QuoteProposal? = null
    private var car: Car? = null
    /**
     * This callback receives the asset summary, quote proposal and car as they stand when submit
     * is called.
     */
    private var onConfirm: ((AssetSummary?, QuoteProposal?, Car?) -> Unit)? = null

    private var carViewModel: PickableCarViewModel? = null
    private var addressViewModel: UserAdressViewModel? = null
    /**
     * These observables start null, so bindings that read them through the getters must allow for
     * a missing value.
     */
    private var isReadyObservable: ObservableBoolean? = null
    private var isLoadingObservable: ObservableBoolean? = null
    private var isErrorObservable: ObservableBoolean? = null

    val readyObservable get() = isReadyObservable

    val loadingObservable get() = isLoadingObservable
    val errorObservable get() = isErrorObservable

    val carViewModelValue get() = carViewModel
    val addressViewModelValue get() = addressViewModel



    companion object {
        /**
         * Formats a date as abbreviated weekday, two-digit day, full month name and four-digit
         * year. The default locale is read only once, when the companion object is initialised, so
         * later locale changes do not affect it.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("EEE dd MMMM yyyy", Locale.getDefault())
    }

}
