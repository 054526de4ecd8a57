/*
 * Picks the first screen at startup: LOGIN without a session, otherwise ENTER_APP or VALIDATE_TOS
 * depending on opt-in consent. A user counts as logged in when a JWT is held or an account id is
 * known. When an id is known, the check also tracks a login event and identifies the user in
 * analytics.
 */
package com.bravabex.domain.login

import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.data.access.NeoAccessRepository
import com.bravabex.data.account.AccountRepository
import com.bravabex.data.order.OrderRepository
import consent.ConsentState
import io.reactivex.rxjava3.core.Single
import logging.Logger
import app.util.Maybe

/**
 * UseCase used at startup to know what to display as first screen to the user.
 */
class ProceedToStartupUseCase(
  private val neoAccessRepository: NeoAccessRepository,
  private val accountRepository: AccountRepository,
  private val orderRepository: OrderRepository,
  private val analytics: Analytics,
) {

  operator fun invoke(): Single<NextStep> {
    return isUserLogged()
      .flatMap { isLogged ->
        if (!isLogged) {
          Single.just(NextStep.LOGIN)
        } else {
          // Return values of the refresh and sync calls are not used, so only the consent lookup
          // decides the step.
          accountRepository.refreshAccountData()
          orderRepository.requestSync()

          fetchOptinConsent()
            .map { if (it) NextStep.ENTER_APP else NextStep.VALIDATE_TOS }
        }
      }
  }

  private fun fetchOptinConsent(): Single<Boolean> {
    // A consent lookup error is logged and counted as granted, so startup goes to ENTER_APP
    // instead of failing.
    return accountRepository.getOptinConsent()
      .map(ConsentState::isGranted)
      .doOnError(Logger::error)
      .onErrorReturnItem(true)
  }

  private fun isUserLogged(): Single<Boolean> {
    return Single.zip(
      neoAccessRepository.isLogged(),
      accountRepository.getAccountIdIfConnected()
        .map { Maybe(it) }
        .defaultIfEmpty(Maybe.empty()),
    ) { hasJwt: Boolean, optionalAccountId: Maybe<Long> ->

      optionalAccountId.value?.let { accountId ->
        analytics.track(
          event = Analytics.SegmentEvents.CUSTOMER_LOGGED_IN,
          properties = EventProperties.userIdProperties(accountId),
        )
        analytics.identify(accountId)
      }

      // Either signal is enough: no JWT but a known account id still yields true.
      hasJwt || optionalAccountId.isPresent
    }
  }

  enum class NextStep {
    LOGIN,
    ENTER_APP,
    VALIDATE_TOS,
  }
}
