/*
 * Holds the booking configuration screen's state and checks it on submit. The chosen address and
 * vehicle live in observable fields bound to the layout. submit either reports one error through
 * the listener or passes both values to navigateToFinalize. The owning screen attaches and
 * detaches the listener, so callbacks made while it is null are dropped.
 */
package com.bravabex.ui.booking.config

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.ui.inject.QuoteDisplayModel
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import app.ui.base.BaseViewModel
import ui.carpark.CarParkItem
import ui.format.PriceFormat

class BookingConfigViewModel(
    asset: AssetSummary,
    quote: QuoteProposal,
    priceFormatter: PriceFormat,
    selectedVehicle: Car?
) : BaseViewModel() {
    interface Listener {
        fun showErrorMessage(messageId: Int)
        fun navigateToFinalize(userAddress: UserPostalAddress, selectedVehicle: Car)
    }

    // Clicks on the asset summary are ignored on this screen
    val assetSummaryViewModel = CarParkItem(
        asset,
        null,
        false
    ) { _, _ -> }
    val quoteSummaryFormatter = QuoteDisplayModel(quote, priceFormatter)
    val selectedAddress = ObservableField<UserPostalAddress>()
    val errorMessageId = ObservableInt(0)
    /**
     * Starts with the vehicle passed in, which may be null until one is picked.
     */
    val selectedVehicle = ObservableField<Car>(selectedVehicle)

    var listener: Listener? = null

    /**
     * Checks run in the order address present, address valid, vehicle present, and stop at the
     * first failure; for example, a valid address with no vehicle shows only the vehicle message.
     * Only the two address errors are also stored in errorMessageId.
     */
    fun submit() {
        // Clears any earlier error first, so a submit that passes leaves errorMessageId at 0.
        errorMessageId.set(0)
        val address = selectedAddress.get()
        val car = selectedVehicle.get()
        if (address == null) {
            errorMessageId.set(R.string.purchase_fill_address_error)
            listener?.showErrorMessage(R.string.purchase_fill_address_error)
            return
        }
        if (!address.isValid()) {
            errorMessageId.set(R.string.error_invalid_address)
            listener?.showErrorMessage(R.string.error_invalid_address)
            return
        }
        if (car == null) {
            listener?.showErrorMessage(R.string.purchase_please_select_a_vehicle)
            return
        }
        listener?.navigateToFinalize(address, car)
    }
}
