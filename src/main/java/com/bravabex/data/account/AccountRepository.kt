/*
 * Serves account data by combining a remote account API, a local account DAO and a cache of opt-in
 * agreements. Reads look in local storage first and go to the network only when needed, and every
 * network result is saved back so later reads can skip the call. Card lists pass through a
 * replaying subject: each card fetch pushes the new list, and card edits re-fetch so observers
 * stay current. Opt-in cache entries are keyed by the DAO's account id as a string, so opt-ins are
 * cached only while an id is stored. Mapping helpers at the end convert between API and domain
 * models.
 */
package com.bravabex.data.account

import android.annotation.SuppressLint
import com.bravabex.data.account.api.AccountApi
import com.bravabex.data.account.api.WSAccountInfo
import com.bravabex.data.account.api.WSUpdateCountryAndId
import com.bravabex.data.account.api.WSApiGDPRAgreement
import com.bravabex.data.account.api.WSUpdateBasicInfo
import com.bravabex.data.account.api.WSUpdateGDPRUser
import com.bravabex.data.account.dao.AccountDao
import com.bravabex.data.cache.Cache
import com.bravabex.data.util.mapBravabexApiErrorCode
import com.bravabex.domain.account.LocalAccountNotConnectedException
import com.bravabex.domain.account.car.VehicleAndRight
import com.bravabex.domain.account.card.CMICard
import consent.ConsentState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import extensions.andThenCompletable
import extensions.andThenSingle
import schedulers.SchedulerProvider as Schedulers
import timber.log.Timber
import app.user.UserInfo
import com.bravabex.data.account.api.WSCmiCard
import com.bravabex.data.account.api.WSSetCmiCard
import com.bravabex.data.account.api.WSVehicleAndRight
import com.bravabex.data.order.toDomain
import com.bravabex.data.right.toDomainRightStatus
import com.bravabex.domain.account.car.RightStatus
import com.bravabex.domain.user.model.Provider
import org.threeten.bp.format.DateTimeFormatter

class AccountRepository(
    private val accountApi: AccountApi,
    private val accountDao: AccountDao,
    private val optinCache: Cache<WSApiGDPRAgreement>
) {

    /**
     * Holds the latest card list and replays it to new subscribers. Only getCMICards writes to it,
     * and removeCMICard and setCMICard both call getCMICards.
     */
    private val privateCardsSubject: BehaviorSubject<List<CMICard>> = BehaviorSubject.create()

    fun cleanUserData() {
        // The id is read before clean() runs so the cached opt-in entry for that id can still be
        // dropped. With no stored id, only the DAO is cleaned.
        val accountId = accountDao.accountId?.toLong()
        accountId?.let { optinCache.drop(it.toString()) }
        accountDao.clean()
    }

    /**
     * Only the error code "account.service.pending" becomes AccountServicePendingException. Every
     * other failure passes through unchanged.
     */
    fun deleteAccount() =
        accountApi.deleteAccount()
            .mapBravabexApiErrorCode { message, errorCode, status, rawException ->
                when (errorCode) {
                    "account.service.pending" -> AccountServicePendingException()
                    else -> rawException
                }
            }

    /**
     * onlyLocal is checked first and never touches the network, so getAccountInfo(true, true)
     * fails with LocalAccountNotConnectedException when nothing is stored. With forceRefresh
     * false, stored data is returned if present. Otherwise the API result is mapped and saved to
     * the DAO.
     */
    fun getAccountInfo(forceRefresh: Boolean = false, onlyLocal: Boolean = false): Single<UserInfo> {
        if (onlyLocal) {
            return accountDao.userInfo?.let { Single.just(it) }
                ?: Single.error(LocalAccountNotConnectedException())
        } else if (!forceRefresh) {
            accountDao.userInfo?.let { return Single.just(it) }
        }
        return accountApi.getUserAccount()
            .subscribeOn(Schedulers.io)
            .map { it.toDomain() }
            .doOnSuccess { accountDao.userInfo = it }
    }

    fun getCMICards(): Single<List<CMICard>> {
        // Every successful fetch pushes the list into the subject, so observeCMICards subscribers
        // receive it.
        return accountApi.getCMICards()
            .subscribeOn(Schedulers.io)
            .map { it.map { card -> card.toDomain() } }
            .doOnSuccess { privateCardsSubject.onNext(it) }
    }

    /**
     * A stored token is returned without a network call. Otherwise it is fetched, and
     * fetchLegacySigningToken stores it for the next call.
     */
    fun getLegacySigningToken(): Single<String> {
        val token = accountDao.legacySigningToken
        return if (token != null) {
            Single.just(token)
        } else {
            fetchLegacySigningToken()
        }
    }

    fun getOptinConsent(): Single<ConsentState> {
        // Returns early from the cache hit. When no account id is stored, the cache is neither
        // read nor written, so every call goes to the API.
        accountDao.accountId?.toLong()
            ?.let { accountId -> optinCache.get(accountId.toString()) }
            ?.let { return Single.just(it.toDomain()) }
        return accountApi.getOptinsUser()
            .doOnSuccess {
                accountDao.accountId?.toLong()?.let { accountId ->
                    optinCache.put(accountId.toString(), it)
                }
            }
            .map { it.toDomain() }
    }

    fun getVehiclesAndRights(rightId: String): Single<List<VehicleAndRight>> =
        accountApi.getVehiclesAndRights(rightId)
            .subscribeOn(Schedulers.io)
            .map { it.map { vehicleAndRights -> vehicleAndRights.toDomain() } }

    /**
     * If the first fetch fails, the observable errors and the subject stays empty, so the next
     * call tries again. Calls made before the first fetch finishes each start their own fetch.
     */
    fun observeCMICards(): Observable<List<CMICard>> {
        // Loads the cards once so the subject has a value before it is exposed
        if (!privateCardsSubject.hasValue()) {
            return getCMICards()
                .subscribeOn(Schedulers.io)
                .flatMapObservable { privateCardsSubject }
        }

        return privateCardsSubject
    }

    @SuppressLint("CheckResult")
    fun refreshAccountData() {
        // Both refreshes run at the same time. Each one logs and swallows its own error, so one
        // failure does not cancel the other. The subscription is not kept, so it cannot be
        // disposed.
        Completable.merge(
            listOf(
                getAccountInfo(true)
                    .ignoreElement()
                    .doOnError(Timber::e)
                    .onErrorComplete(),
                fetchLegacySigningToken()
                    .ignoreElement()
                    .doOnError(Timber::e)
                    .onErrorComplete()
            ))
            .subscribe()
    }

    /**
     * Completes only after the deletion and the list re-fetch both succeed. A failed re-fetch
     * fails the whole call, even though the card was already deleted.
     */
    fun removeCMICard(card: CMICard): Completable {
        return accountApi.deleteCMICard(card.id)
            .subscribeOn(Schedulers.io)
            .andThenSingle { getCMICards() }
            .ignoreElement()
    }

    fun savePhone(phoneNumber: String?) =
        accountApi.updateBasicInfo(WSUpdateBasicInfo(phoneNumber ?: ""))
            .doOnSuccess { saveIntoDao(it) }
            .ignoreElement()
            .mapBravabexApiErrorCode { message, errorCode, status, rawException ->
                when (errorCode) {
                    "account.exists.already" -> AccountAlreadyExistException()
                    else -> rawException
                }
            }

    fun setCMICard(cmiCard: CMICard): Completable {
        // The card's id is both the path argument and the card number in the body.
        return accountApi.setCMICard(cmiCard.id, cmiCard.toWS())
            .subscribeOn(Schedulers.io)
            .flatMap { getCMICards() }
            .ignoreElement()
    }

    fun setMarketingOptin(
        reminderEmail: Boolean,
        reminderPush: Boolean,
        comEmail: Boolean,
        comPush: Boolean,
    ): Completable {
        // Only the commercial and reminder flags are set. The other slots are null, and the
        // response is cached under the account id so getOptinConsent can read it.
        val optin = WSUpdateGDPRUser(
            comEmail,
            comPush,
            null,
            null,
            reminderEmail,
            reminderPush,
            null
        )
        return accountApi.setOptinUser(optin)
            .doOnSuccess {
                accountDao.accountId?.toLong()?.let { accountId ->
                    optinCache.put(accountId.toString(), it)
                }
            }
            .ignoreElement()
    }

    fun setOptin(globalTOS: Boolean? = null, marketing: Boolean? = null): Completable {
        // Marketing takes the same first slot as comEmail in setMarketingOptin. Both arguments
        // default to null, so leaving one out leaves that slot null.
        val optin = WSUpdateGDPRUser(marketing, null, null, null, null, null, globalTOS)
        return accountApi.setOptinUser(optin)
            .subscribeOn(Schedulers.io)
            .doOnSuccess {
                accountDao.accountId?.toLong()?.let { accountId ->
                    optinCache.put(accountId.toString(), it)
                }
            }
            .ignoreElement()
    }

    /**
     * Stores only authSignature in the DAO.
     */
    private fun fetchLegacySigningToken(): Single<String> {
        return accountApi.getLegacySigningToken()
            .subscribeOn(Schedulers.io)
            .map { it.authSignature }
            .doOnSuccess { accountDao.legacySigningToken = it }
    }

    /** Sets the account's country of residence and tax id (NIF), keeping the rest of its address. */
    fun updateCountryAndId(countryCode: String, nif: String?): Completable =
        accountApi.getUserAccount().flatMap { info ->
            accountApi.updateCountryAndId(WSUpdateCountryAndId(info.idCode, nif, info.address.copy(countryCode = countryCode)))
        }.subscribeOn(Schedulers.io).doOnSuccess(::saveIntoDao).ignoreElement()

    private fun saveIntoDao(it: WSAccountInfo) {
        accountDao.userInfo = it.toDomain()
    }

    /**
     * Empty when no account id is stored.
     */
    fun getAccountIdIfConnected(): Maybe<Long> {
        return accountDao.accountId
            ?.let { Maybe.just(it.toLong()) }
            ?: Maybe.empty()
    }

    /**
     * The follow-up refresh runs only after loginUpdated completes. Its errors are logged and
     * swallowed, so only a failure of loginUpdated reaches the caller.
     */
    fun requestEmailSync() = accountApi.loginUpdated()
        .andThenCompletable {
            getAccountInfo(true)
                .ignoreElement()
                .doOnError(Timber::e)
                .onErrorComplete()
        }
}

/**
 * Pattern for zero-padded four-digit year, two-digit month and two-digit day separated by hyphens.
 */
var dtf: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

/**
 * A missing right gives NO_FILE and a null expiration. isValid comes from hasRight, not from the
 * status.
 */
private fun WSVehicleAndRight.toDomain() = VehicleAndRight(
    vehicle = vehicle.toDomain(),
    rightStatus = right?.status?.toDomainRightStatus() ?: RightStatus.NO_FILE,
    expiration = right?.expiration,
    isValid = hasRight
)

/**
 * Matching is exact and case-sensitive, so "email" maps to UNKNOWN.
 */
private fun String.toProviderDomain() = when (this) {
    "EMAIL" -> Provider.EMAIL
    "GOOGLE" -> Provider.GOOGLE
    "APPLE" -> Provider.APPLE
    else -> Provider.UNKNOWN
}


/**
 * The domain id is sent as the card number, which is the reverse of the mapping below.
 */
private fun CMICard.toWS() = WSSetCmiCard(
    cardNumber = id,
    expiration = expirationDate,
)

private fun WSCmiCard.toDomain() = CMICard(
    id = cardNumber,
    expirationDate = expirationDate,
)

private fun WSApiGDPRAgreement.toDomain() : ConsentState {
    // The first four positional arguments are the bravabex commercial and reminder flags.
    // onboardingDone reflects whether the latest terms were accepted.
    return ConsentState(optins.bravabexCommercialEmail, optins.bravabexCommercialPush,
        optins.reminderEmail, optins.reminderPush,
        onboardingDone = isLastTOSAccepted,
        partnerEmail = optins.partnersCommercialEmail,
        partnerPush = optins.partnersCommercialPush)
}

private fun WSAccountInfo.toDomain(): UserInfo {
    // A null address gives a null country code. Every provider string is mapped, and unrecognised
    // strings become UNKNOWN.
    return UserInfo(accountId, email, phoneNumber, providers.map { it.toProviderDomain() }, firstName,
        UserInfo.Profile(address?.countryCode, nif))
}
