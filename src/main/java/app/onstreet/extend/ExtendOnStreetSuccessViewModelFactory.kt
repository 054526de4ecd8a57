package app.onstreet.extend

import app.data.factory.ReminderScheduler
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.order.ProductOrder
import com.bravabex.ui.session.onstreet.ExtendOnStreetSuccessViewModel
import consent.GetConsentUseCase
import consent.SetConsentUseCase

/**
 * Keeps the consent use cases, the resource provider and the ReminderScheduler, and builds an
 * ExtendOnStreetSuccessViewModel for each completed ProductOrder it is given.
 */
class ExtendOnStreetSuccessViewModelFactory(
  private val getConsentUseCase: GetConsentUseCase,
  private val setConsent: SetConsentUseCase,
  private val resourceProvider: ResourceProvider,
  private val activateLocalSession: ReminderScheduler
) {
  /**
   * Arguments are passed by position, so their order must match the view model constructor: order,
   * get consent, set consent, resources, scheduler.
   */
  fun createViewModel(order: ProductOrder): ExtendOnStreetSuccessViewModel =
      ExtendOnStreetSuccessViewModel(order, getConsentUseCase, setConsent, resourceProvider, activateLocalSession)
}
