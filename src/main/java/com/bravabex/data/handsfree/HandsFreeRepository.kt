/*
 * Wraps the on-demand API in Rx streams and keeps the user's configurations in one shared
 * BehaviorSubject that observers read from. The first observe call fetches the list and then hands
 * out the subject. Create and delete patch the cached list in place, while payment, address and
 * vehicle changes refetch it through reloadConfig once the server call completes. Selected HTTP
 * codes become domain exceptions: 402 carries a 3DS completion URL, 412 asks for a card swap, and
 * 403 reports a running session or an unknown error. Rules are fetched once and then kept in
 * memory.
 */
package com.bravabex.data.handsfree

import android.net.Uri
import com.bravabex.data.account.toWS
import com.bravabex.data.commons.api.toDomainPaymentMode
import com.bravabex.data.handsfree.api.OnDemandApi
import com.bravabex.data.handsfree.api.WSChangeAddressRequest
import com.bravabex.data.handsfree.api.WSChangeVehiclesRequest
import com.bravabex.data.handsfree.api.WSOnDemandConfigurationCreation
import com.bravabex.data.order.api.WSChangePaymentMethodRequest
import com.bravabex.data.order.api.WSCompletionChallenge
import com.bravabex.data.order.api.WSPurchasePaymentBlock
import com.bravabex.data.order.toApi
import com.bravabex.data.order.toBrowserConfiguration
import com.bravabex.data.order.toWSMethodPaymentType
import com.bravabex.data.order.toWSPaymentMode
import com.bravabex.data.util.WSBravabexApiErrorBody
import com.bravabex.data.util.mapBravabexApiSpecificHttpCodeToException
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.booking.OrderChallengeRequestException
import com.bravabex.domain.commons.UnknownWSException
import com.bravabex.domain.handsfree.neo.HandsFreeSessionRunningException
import com.bravabex.domain.handsfree.neo.HandsFreeSwapCardRequestedException
import com.bravabex.domain.handsfree.neo.OnDemandConfiguration
import com.bravabex.domain.user.model.UserPostalAddress
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import payment.card.Payment3DSChallengeParams
import schedulers.SchedulerProvider as Schedulers
import extensions.andThenCompletable as andThenDefer
import com.bravabex.domain.handsfree.neo.HandsFreeRules as OnDemandRules
import com.bravabex.data.handsfree.api.WSBillingAddress
import com.bravabex.data.handsfree.api.WSOnDemandConfiguration
import com.bravabex.data.subscription.toDomainActivePayment

class HandsFreeRepository(
    private val api: OnDemandApi
) {
    /**
     * A var because cleanUserData swaps in a fresh subject; anyone still subscribed to the old one
     * only receives onComplete.
     */
    private var statusSubject = BehaviorSubject.create<List<OnDemandConfiguration>>()
    /**
     * Filled after the first successful fetch and never cleared, not even by cleanUserData.
     */
    private var rulesCache: OnDemandRules? = null

    fun cleanUserData() {
        // Completing the subject before replacing it ends current observers; the new subject has
        // no value, so the next observe call fetches again.
        statusSubject.onComplete()
        statusSubject = BehaviorSubject.create()
    }

    fun observeHandsFreeActivation(): Observable<List<OnDemandConfiguration>> {
        // Until a value exists, every call starts its own request, so two early callers both hit
        // the network.
        if (statusSubject.hasValue()) return statusSubject

        // The fetched list is pushed into the subject before switching to it, so the observer gets
        // that list first and then every later update.
        val initialRequest = api.getOnDemandConfigurations().subscribeOn(Schedulers.io)
            .doOnSuccess { result ->
                statusSubject.onNext(result.map { it.toDomain() })
            }
            .flatMapObservable { statusSubject }

        return initialRequest
    }

    fun getRules(): Single<OnDemandRules> {
        // The local copy lets the null check smart-cast, which a mutable property does not allow.
        val rulesCache = rulesCache
        if (rulesCache != null) return Single.just(rulesCache)

        // Countries keep the server's order; associate keeps the last entry when a country appears
        // twice, so two "FR" entries leave only the second one's payment modes.
        return api.getOnDemandRules().subscribeOn(Schedulers.io)
            .map { rules ->
                OnDemandRules(
                    rules.map { it.country },
                    rules.associate { it.country to it.paymentMethods.map { it.toDomainPaymentMode() } },
                )
            }
            .doOnSuccess {
                // Only a success is cached; after a failure the next call tries the server again.
                this.rulesCache = it
            }
    }

    fun createConfiguration(
        applicationCountry: String,
        vehicles: List<String>,
        billingAddress: UserPostalAddress,
        paymentSource: UserPaymentSource,
        challengeParams: Payment3DSChallengeParams
    ): Completable {
        // No stored card id is sent; the mode and the manual method type both come from
        // paymentSource.
        val request = api.createOnDemandConfiguration(
            WSOnDemandConfigurationCreation(
                countryCode = applicationCountry,
                licensePlates = vehicles,
                billingAddress = billingAddress.toWS(),
                paymentMethod = WSPurchasePaymentBlock(
                    cardId = null,
                    mode = paymentSource.toWSPaymentMode(),
                    browserConfiguration = challengeParams.toBrowserConfiguration(),
                    manualMethodType = paymentSource.toWSMethodPaymentType(),
                )
            )
        )
            .subscribeOn(Schedulers.io)
            .doOnSuccess { result ->
                val current = statusSubject.value ?: return@doOnSuccess
                // Appends the new configuration locally instead of refetching; if nothing was
                // loaded yet, nothing is emitted and the first observer fetches the full list.
                this.statusSubject.onNext(current + result.toDomain())
            }
            .ignoreElement()

        // A 402 body is read as a completion challenge, and its URL is raised as
        // OrderChallengeRequestException for the caller to complete the 3DS step.
        return request.mapBravabexApiSpecificHttpCodeToException<WSCompletionChallenge>(402) { challenge ->
            OrderChallengeRequestException(
                Uri.parse(challenge.completionUrl), null
            )
        }
    }

    /**
     * The mode is always "MANUAL_METHOD", and the method type comes from paymentMode.
     */
    fun changePaymentCard(configId: String, paymentMode: PaymentMode, paramsFor3DS: Payment3DSChallengeParams): Completable {
        val request = api.changePaymentMethod(
            configId,
            WSChangePaymentMethodRequest(
                WSPurchasePaymentBlock(
                    mode = "MANUAL_METHOD",
                    browserConfiguration = paramsFor3DS.toBrowserConfiguration(),
                    manualMethodType = paymentMode.toApi()
                )
            )
        )
            .subscribeOn(Schedulers.io)

        // The reload is deferred, so it runs only after the change succeeds; a 402 challenge or
        // any other error skips it.
        return request.mapBravabexApiSpecificHttpCodeToException<WSCompletionChallenge>(402) { challenge ->
            OrderChallengeRequestException(
                Uri.parse(challenge.completionUrl)
            )
        }.andThenDefer { reloadConfig() }
    }

    fun changeAddress(configId: String, address: UserPostalAddress): Completable {
        val request = api.changeAddress(configId, WSChangeAddressRequest(address.toWS()))
            .subscribeOn(Schedulers.io)

        // A 412 means the new address needs another card, signalled as
        // HandsFreeSwapCardRequestedException.
        return request.mapBravabexApiSpecificHttpCodeToException<WSBravabexApiErrorBody>(412) {
            HandsFreeSwapCardRequestedException()
        }.andThenDefer { reloadConfig() }
    }

    fun changeVehicles(configId: String, vehicles: List<String>): Completable {
        val request = api.changeVehicles(configId, WSChangeVehiclesRequest(vehicles))
            .subscribeOn(Schedulers.io)

        // Same 412 handling as changeAddress; the cached list is refreshed only after success.
        return request.mapBravabexApiSpecificHttpCodeToException<WSBravabexApiErrorBody>(412) {
            HandsFreeSwapCardRequestedException()
        }.andThenDefer { reloadConfig() }
    }

    fun deleteConfiguration(configId: String): Completable {
        val request = api.deleteOnDemandConfiguration(configId)
            .subscribeOn(Schedulers.io)
            .doOnComplete {
                // Removes the entry locally by id; if no list was loaded yet, nothing is emitted.
                val current = statusSubject.value ?: return@doOnComplete
                statusSubject.onNext(current.filterNot { it.id == configId })
            }

        // Only a 403 whose error code marks a session in progress becomes
        // HandsFreeSessionRunningException; any other 403 code is kept inside UnknownWSException.
        return request.mapBravabexApiSpecificHttpCodeToException<WSBravabexApiErrorBody>(403) { bravabexError ->
            if (bravabexError.errorCode == "ondemand.session.already.in.progress") {
                HandsFreeSessionRunningException()
            } else UnknownWSException(bravabexError.errorCode)
        }
    }

    /**
     * Replaces the whole cached list. It also makes hasValue true, so later observe calls skip
     * their own fetch.
     */
    fun reloadConfig(): Completable {
        return api.getOnDemandConfigurations().subscribeOn(Schedulers.io)
            .doOnSuccess { result ->
                statusSubject.onNext(result.map { it.toDomain() })
            }
            .ignoreElement()
    }
}

/**
 * The active payment and the allowed swap modes both come from the same paymentMethod block.
 */
private fun WSOnDemandConfiguration.toDomain(): OnDemandConfiguration =
    OnDemandConfiguration(
        id,
        countryCode,
        billingAddress.toDomain(),
        licensePlates,
        paymentMethod.toDomainActivePayment(),
        paymentMethod.allowedSwapPaymentMethods.map { it.toDomainPaymentMode() }
    )

/**
 * Trims every free-text field, but countryCode is passed as received. The id is fixed to -1 and
 * addressName to null because these addresses belong to a configuration, not the user's saved
 * address list.
 */
internal fun WSBillingAddress.toDomain(): UserPostalAddress =
    UserPostalAddress(
        id = -1,
        addressName = null,
        firstName = firstname?.trim(),
        lastName = lastname?.trim(),
        street = streetAddress?.trim(),
        city = locality?.trim(),
        postalCode = postalCode?.trim(),
        state = state?.trim(),
        countryCode = countryCode,
        nif = nif?.trim(),
        vat = vat?.trim(),
        companyName = companyName?.trim()
    )
