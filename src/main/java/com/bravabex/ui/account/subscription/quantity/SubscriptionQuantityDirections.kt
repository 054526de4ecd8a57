/*
 * Builds the NavDirections of the subscription quantity flow. Each one pairs a navigation action
 * id with the Bundle that an args class produces with toBundle, so the quote, the subscription and
 * the plates travel as destination arguments.
 */
package com.bravabex.ui.account.subscription.quantity

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.subscription.Subscription
import com.bravabex.live.R
import quantityflow.ChooseVehiclesArgs
import subscriptions.SubscriptionQuantityPreparePurchaseArgs

/**
 * Holds a fixed action id and its arguments; a new instance is made for each navigation.
 */
private class QuantityDirections(override val actionId: Int, override val arguments: android.os.Bundle) : NavDirections

object SubscriptionQuantityQuoteDirections {
    /** To the vehicle choice. */
    fun actionFromValidation(quote: QuoteProposal, subscription: Subscription): NavDirections =
        QuantityDirections(R.id.action_quantityQuote_to_chooseVehicles, ChooseVehiclesArgs(quote, subscription).toBundle())

    fun actionToPurchase(quote: QuoteProposal, eligibleLicensePlates: Array<String>, subscription: Subscription): NavDirections =
        QuantityDirections(R.id.action_quantityQuote_to_preparePurchase,
            SubscriptionQuantityPreparePurchaseArgs(quote, eligibleLicensePlates, subscription).toBundle())
}

object SubscriptionQuantityChooseVehiclesFragmentDirections {
    /**
     * Leads from the vehicle choice to the purchase preparation, with the same arguments as
     * actionToPurchase.
     */
    fun toQuote(quote: QuoteProposal, eligibleLicensePlates: Array<String>, subscription: Subscription): NavDirections =
        QuantityDirections(R.id.action_chooseVehicles_to_preparePurchase,
            SubscriptionQuantityPreparePurchaseArgs(quote, eligibleLicensePlates, subscription).toBundle())
}

object SubscriptionQuantityPreparePurchaseDirections {
    /**
     * The success step takes no arguments.
     */
    fun toConfirmation(): NavDirections = ActionOnlyNavDirections(R.id.action_preparePurchase_to_success)
}
