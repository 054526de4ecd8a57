/*
 * Creates a SubscriptionSuccessViewModel for an order and an optional user address, adding the
 * price formatter, resource provider and address formatter that the factory holds.
 */
package subscription2

import app.util.AddressFormatter
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.order.SubscriptionOrder
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.ui.subscription.SubscriptionSuccessViewModel
import ui.format.PriceFormat
import ui.format.ResourceHolder

class SubscriptionSuccessViewModelFactory(
        private val priceFormatter: PriceFormat,
        private val resourceProvider: ResourceProvider,
        private val distanceFormatter: ResourceHolder,
        private val addressFormatter: AddressFormatter
) {

    fun createViewModel(order: SubscriptionOrder, userAddress: UserPostalAddress?): SubscriptionSuccessViewModel {
        // The user address is passed through unchanged, including when it is null.
        return SubscriptionSuccessViewModel(order, userAddress, priceFormatter, resourceProvider, addressFormatter)
    }
}
