package subscription

import com.bravabex.data.subscription.SubscriptionRepository
import com.bravabex.domain.subscription.Subscription
import io.reactivex.rxjava3.core.Single

/**
 * Loads a **single subscription** by its id.
 *
 * Backed by [SubscriptionRepository.getById].
 */
class SubscriptionByIdUseCase(private val repository: SubscriptionRepository) {
	/**
	 * Fetch a single subscription by id.
	 */
	fun fetchById(subscriptionId: String): Single<Subscription> =
		repository.getById(subscriptionId)
}
