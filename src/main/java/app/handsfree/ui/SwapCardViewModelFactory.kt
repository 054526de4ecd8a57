/*
 * Keeps the card-change and observe use cases shared by all hands-free view models. It pairs them
 * with the configuration and 3DS challenge parameters given to each create call.
 */
package app.handsfree.ui

import app.payment.ChangePaymentCardUseCase
import com.bravabex.domain.handsfree.neo.OnDemandConfiguration
import com.bravabex.ui.handsfree.HandsFreeViewModel
import payment.card.Payment3DSChallengeParams
import handsfree.ObserveHandsFreeUseCase

/**
 * Creates hands-free view models for a given configuration.
 */
class SwapCardViewModelFactory(
  private val changePaymentMethod: ChangePaymentCardUseCase,
  private val handsFreeUseCase: ObserveHandsFreeUseCase
) {

  /**
   * Each call returns a new view model. Only the two injected use cases are shared between
   * instances.
   */
  fun create(config: OnDemandConfiguration,
             payment3DSChallengeParams: Payment3DSChallengeParams): HandsFreeViewModel {
    return HandsFreeViewModel(
      config,
      payment3DSChallengeParams,
      changePaymentMethod,
      handsFreeUseCase)
  }

}
