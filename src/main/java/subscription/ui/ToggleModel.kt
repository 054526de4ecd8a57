/*
 * Works out the chip's label, icon and colour once, at construction, from the subscription's
 * active flag and its termination date.
 */
package subscription.ui

import com.bravabex.domain.subscription.Subscription
import com.bravabex.live.R

/** A subscription's status chip: active (ending on its termination date, if any) or inactive. */
class ToggleModel(subscription: Subscription) {
    val labelRes: Int = if (subscription.isActive) R.string.subscription_active else R.string.subscription_inactive
    /**
     * Always null, since neither label takes format arguments.
     */
    val labelArgs: Array<Any>? = null
    /**
     * An inactive subscription always gets the cancelled icon, whatever its date. An active one
     * gets the pending icon when it has a termination date, and the issued icon otherwise.
     */
    val icon: Int = when {
        !subscription.isActive -> R.drawable.ic_status_cancelled
        subscription.terminationDate != null -> R.drawable.ic_status_pending
        else -> R.drawable.ic_status_issued
    }
    val color: Int = if (subscription.isActive) R.color.semantic_state_valid else R.color.semantic_state_disabled
}
