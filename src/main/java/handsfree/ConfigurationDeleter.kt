/*
 * Deletes a hands-free configuration through the repository and tracks a deletion event only after
 * the returned Completable completes, so a failed delete records no event.
 */
package handsfree

import com.bravabex.analytics.Analytics
import com.bravabex.data.handsfree.HandsFreeRepository
import io.reactivex.rxjava3.core.Completable

class ConfigurationDeleter(
    private val handsFreeRepository: HandsFreeRepository,
    private val analytics: Analytics
) {

    fun deleteConfiguration(configId: String): Completable {
        return handsFreeRepository.deleteConfiguration(configId)
            .doOnComplete { trackConfigurationDeleted() }
    }

    private fun trackConfigurationDeleted() {
        analytics.track(Analytics.SegmentEvents.ON_DEMAND_CONFIGURATION_DELETED)
    }

}
