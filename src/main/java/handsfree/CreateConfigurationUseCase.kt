/*
 * Creates a hands-free configuration through the repository from a country, plates, billing
 * address, payment source and 3DS parameters. Around that call it tracks a purchase event and a
 * created event.
 */
package handsfree

import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.data.handsfree.HandsFreeRepository
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.user.model.UserPostalAddress
import io.reactivex.rxjava3.core.Completable
import payment.card.Payment3DSChallengeParams

class CreateConfigurationUseCase(
    private val handsFreeRepository: HandsFreeRepository,
    private val analytics: Analytics
) {

    operator fun invoke(
        applicationCountry: String,
        vehicles: List<String>,
        billingAddress: UserPostalAddress,
        paymentSource: UserPaymentSource,
        payment3DSParams: Payment3DSChallengeParams
    ): Completable {
        return handsFreeRepository
            .createConfiguration(applicationCountry, vehicles, billingAddress, paymentSource, payment3DSParams)
            .doOnSubscribe {
                // Runs at each subscription, before the repository answers, so the purchase event
                // is recorded even if creation later fails or is disposed.
                analytics.track(
                    Analytics.SegmentEvents.ON_DEMAND_PURCHASE,
                    EventProperties.licensePlatesProperties(vehicles, paymentSource)
                )
            }
            .doOnComplete { trackConfigurationCreated() }
    }

    private fun trackConfigurationCreated() {
        analytics.track(Analytics.SegmentEvents.ON_DEMAND_CONFIGURATION_CREATED)
    }

}
