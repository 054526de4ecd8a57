/*
 * Keeps the consent use cases, resource provider, reminder scheduler, purchase recorder and
 * notification helper that the purchase success view model needs, and pairs them with the order,
 * zone and rate given to createViewModel. Each call builds a new view model, and the factory holds
 * no per-order state.
 */
package app.onstreet

import app.data.factory.ReminderScheduler
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.data.util.NotificationHelper
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate
import com.bravabex.domain.order.ProductOrder
import com.bravabex.ui.onstreet.OnStreetSuccessViewModel
import consent.GetConsentUseCase
import consent.SetConsentUseCase
import onstreet.purchase.LastPurchaseRecorder

class OnStreetSuccessViewModelFactory(
        private val getConsentUseCase: GetConsentUseCase,
        private val setConsent: SetConsentUseCase,
        private val resourceProvider: ResourceProvider,
        private val activateLocalSession: ReminderScheduler,
        private val saveLastOnStreetPurchaseUseCase: LastPurchaseRecorder,
        private val notificationHelper: NotificationHelper) {
    fun createViewModel(order: ProductOrder, zone: OnStreetZone, rate: OnStreetZoneRate): OnStreetSuccessViewModel {
        // The scheduler is passed as activateLocalSession and the recorder as
        // saveLastOnStreetPurchase, so the view model sees them under those names.
        return OnStreetSuccessViewModel(
                zone = zone,
                rate = rate,
                order = order,
                getConsentUseCase = getConsentUseCase,
                setConsent = setConsent,
                resourceProvider = resourceProvider,
                activateLocalSession = activateLocalSession,
                saveLastOnStreetPurchase = saveLastOnStreetPurchaseUseCase,
                notificationHelper = notificationHelper
        )
    }
}
