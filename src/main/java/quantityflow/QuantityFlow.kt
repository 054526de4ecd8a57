/*
 * Navigation helpers of the subscription quantity flow: the vehicle step's arguments, the factory
 * for its view model, and the step number shown for each destination.
 */
package quantityflow

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.core.os.bundleOf
import com.bravabex.analytics.Analytics
import com.bravabex.data.car.CarRepository
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.subscription.Subscription
import com.bravabex.live.R
import com.bravabex.ui.account.subscription.quantity.ChooseVehiclesViewModel

/** Arguments of the vehicle choice: the validated quote and the subscription it changes. */
data class ChooseVehiclesArgs(val quote: QuoteProposal, val subscription: Subscription) : NavArgs {
    /**
     * bundleOf stores both values under the keys fromBundle reads, and throws if a value's type is
     * one a Bundle cannot hold.
     */
    fun toBundle(): Bundle = bundleOf("quote" to quote, "subscription" to subscription)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseVehiclesArgs {
            // The class loader is set so that the app's parcelable classes can be rebuilt from the
            // bundle.
            bundle.classLoader = ChooseVehiclesArgs::class.java.classLoader
            // A missing key throws a NullPointerException.
            return ChooseVehiclesArgs(bundle.getParcelable("quote")!!, bundle.getParcelable("subscription")!!)
        }
    }
}

class ChooseVehiclesViewModelFactory(private val carRepository: CarRepository) {
    fun create(quote: QuoteProposal, subscription: Subscription, analytics: Analytics) =
        ChooseVehiclesViewModel(quote, subscription, carRepository)
}

/**
 * The step a destination of the quantity flow stands for: quote, vehicles, purchase; a bike
 * subscription has no vehicle step. 0 for a destination outside the steps.
 */
fun getStepNumber(destinationId: Int, isBike: Boolean): Int = when (destinationId) {
    R.id.subscriptionQuantityQuoteFragment -> 1
    R.id.subscriptionQuantityChooseVehiclesFragment -> 2
    // A bike skips the vehicles step, so the purchase is step 2 for a bike and step 3 otherwise.
    R.id.subscriptionQuantityPreparePurchaseFragment -> if (isBike) 2 else 3
    else -> 0
}
