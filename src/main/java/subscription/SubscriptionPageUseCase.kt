package subscription

import com.bravabex.data.subscription.SubscriptionRepository
import com.bravabex.domain.subscription.Subscription
import io.reactivex.rxjava3.core.Single
import paging.Page

/**
 * Loads the account's subscriptions one page at a time, backed by
 * [SubscriptionRepository.getAccountSubscriptions].
 */
class SubscriptionPageUseCase(private val subscriptionRepository: SubscriptionRepository) {
	/**
	 * Fetch a single page of subscriptions.
	 *
	 * @param page page index
	 * @param pageSize number of items per page
	 */
	fun fetchPage(page: Int, pageSize: Int): Single<Page<Subscription>> =
		subscriptionRepository.getAccountSubscriptions(page, pageSize)
}
