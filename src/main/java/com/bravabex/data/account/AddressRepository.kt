/*
 * Keeps a local copy of the user's postal addresses in step with the server: writes go through
 * AddressApi, reads come from AddressDao, and a full refresh replaces the stored list. Reads start
 * a background refresh only when the last successful one is more than five minutes old, tracked in
 * the shared lastUpdate field. Adding and deleting end with a full refresh, while updating stores
 * only the returned row. The extension functions at the end map between API, database and domain
 * types, trimming text fields on the way.
 */
package com.bravabex.data.account

import com.bravabex.data.account.api.AddressApi
import com.bravabex.data.account.api.WSProposal
import com.bravabex.data.account.api.WSVerifyAndUpdateAddress
import com.bravabex.data.account.dao.AddressDao
import com.bravabex.data.util.__OOPNGO_API_ERRORS_PARSER
import com.bravabex.domain.booking.AddressNotMatchException
import com.bravabex.domain.user.model.UserPostalAddress
import extensions.andThenCompletable as andThenDefer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.net.HttpURLConnection
import logging.logException
import logging.logFailure
import logging.logMessage
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import retrofit2.HttpException
import schedulers.SchedulerProvider
import com.bravabex.data.account.api.WSPostalAddress
import com.bravabex.data.account.api.WSProposalAddress
import com.bravabex.data.account.api.WSWriteAddress
import com.bravabex.data.account.dao.DBAddress

class AddressRepository(
    private val addressApi: AddressApi,
    private val addressDao: AddressDao,
    private val preferences: SharedPrefsLastSelectedAddress,
) {
    /**
     * Instant.MIN stands for never refreshed, so the first read always triggers a refresh;
     * cleanUserData resets it to this value.
     */
    private var lastUpdate = Instant.MIN

    private fun triggerUpdateIfNeeded() {
        // Example: with a last refresh at 10:00, a read at 10:04 returns here while one at 10:06
        // refreshes. lastUpdate changes only when a refresh completes, so reads made while one is
        // still running each start another.
        if (lastUpdate.plus(5, ChronoUnit.MINUTES) > Instant.now()) return
        // The subscription is fire-and-forget: the returned Disposable is dropped, failures are
        // only logged, and callers do not wait for it.
        updateFromWS().subscribe({ logMessage("Addresses were updated with success") }, { logFailure("Addresses could not be refreshed", it) })
    }

    // The address requests below turn an HTTP 409 answer carrying proposals into an AddressNotMatchException
    // that takes the UserPostalAddress the user sent and the list of proposed UserPostalAddress.

    fun addAddress(address: UserPostalAddress, shouldBeVerify: Boolean): Single<UserPostalAddress> {
        // On success the whole list is fetched again and stored before emitting. The value emitted
        // is the first element of the list the add call returned, mapped to the domain, so an
        // empty list ends the Single with NoSuchElementException from first().
        return addressApi.addUserAddress(body = WSVerifyAndUpdateAddress(address.toWS(), shouldBeVerify))
            .subscribeOn(SchedulerProvider.io)
            .onErrorResumeNext {
                // On a 409 the error body is read as a WSProposal. A parse failure is logged and
                // treated as no proposal, so the original HttpException goes on.
                if (it is HttpException && it.code() == HttpURLConnection.HTTP_CONFLICT) {
                    val proposalResponse =
                        try {
                            it.response()?.errorBody()?.let { errorBody ->
                                __OOPNGO_API_ERRORS_PARSER.fromJson(errorBody.string(), WSProposal::class.java)
                            }
                        } catch (e: Exception) {
                            logException(e)
                            null
                        }
                    if (proposalResponse != null) {
                        // Each proposal keeps the addressName, nif, vat and companyName the user
                        // sent, as toUserPostalDomain copies them.
                        return@onErrorResumeNext Single.error(AddressNotMatchException(address, proposalResponse.proposal.map { it.toUserPostalDomain(address) }))
                    }
                }

                // Any other error, or a 409 without a readable proposal body, passes through
                // unchanged.
                Single.error(it)
            }
            .flatMap { updateFromWS().toSingleDefault(it) }
            .map { it.map { it.toDomain() }.first() }
    }

    /**
     * Unlike addAddress, success writes only the returned address through addressDao.update
     * instead of running a full refresh, so lastUpdate is left as it was.
     */
    fun updateAddress(addressId: Int, address: UserPostalAddress, shouldVerifyAddress: Boolean): Single<UserPostalAddress> {
        return addressApi.updateUserAddress(addressId, WSVerifyAndUpdateAddress(address.toWS(), shouldVerifyAddress))
            .subscribeOn(SchedulerProvider.io)
            .onErrorResumeNext {
                if (it is HttpException && it.code() == HttpURLConnection.HTTP_CONFLICT) {
                    val proposalResponse =
                        try {
                            it.response()?.errorBody()?.let { errorBody ->
                                __OOPNGO_API_ERRORS_PARSER.fromJson(errorBody.string(), WSProposal::class.java)
                            }
                        } catch (e: Exception) {
                            logException(e)
                            null
                        }
                    if (proposalResponse != null) {
                        return@onErrorResumeNext Single.error(AddressNotMatchException(address, proposalResponse.proposal.map { it.toUserPostalDomain(address) }))
                    }
                }
                Single.error(it)
            }
            .flatMap { addressDao.update(it.toDB()).toSingleDefault(it) }
            .map { it.toDomain() }
    }

    /**
     * Validates only: a completed call emits the address passed in, and nothing is stored. No
     * subscribeOn is applied here, unlike the other API calls.
     */
    fun checkAddress(address: UserPostalAddress): Single<UserPostalAddress> {
        return addressApi.checkAddress(address.toWS())
            .toSingleDefault(address)
            .onErrorResumeNext {
                if (it is HttpException && it.code() == HttpURLConnection.HTTP_CONFLICT) {
                    val proposalResponse =
                        try {
                            it.response()?.errorBody()?.let { errorBody ->
                                __OOPNGO_API_ERRORS_PARSER.fromJson(errorBody.string(), WSProposal::class.java)
                            }
                        } catch (e: Exception) {
                            logException(e)
                            null
                        }
                    if (proposalResponse != null) {
                        return@onErrorResumeNext Single.error(AddressNotMatchException(address, proposalResponse.proposal.map { it.toUserPostalDomain(address) }))
                    }
                }
                Single.error(it)
            }
    }

    /**
     * Replaces the whole stored list with the server's. lastUpdate is set only after the DAO write
     * completes, so a failed fetch makes the next read try again.
     */
    fun updateFromWS(): Completable {
        return addressApi
            .getAllUserAddress()
            .subscribeOn(SchedulerProvider.io)
            .map { it.map { it.toDB() } }
            .flatMapCompletable { addressDao.setAddressesList(it) }
            .doOnComplete { lastUpdate = Instant.now() }
    }

    /**
     * The refresh check runs when this method is called, not when the stream is subscribed, and
     * the stream reads from the DAO without waiting for that refresh.
     */
    fun observeAddresses(): Observable<List<UserPostalAddress>> {
        triggerUpdateIfNeeded()
        return addressDao
            .observeAddresses()
            .map { it.map { it.toDomain() } }
    }

    /**
     * The row is read from the DAO while any triggered refresh may still be running, so an older
     * copy can be returned.
     */
    fun getAddressById(addressId: Int): Single<UserPostalAddress> {
        triggerUpdateIfNeeded()
        return addressDao
            .getAddressById(addressId)
            .map { it.toDomain() }
    }

    /**
     * The follow-up block is built only after the delete completes. It clears the remembered
     * selection if it pointed at the deleted id, then refreshes. If the delete fails, neither step
     * runs.
     */
    fun deleteAddress(addressId: Int): Completable {
        return addressApi.deleteUserAddress(addressId)
            .subscribeOn(SchedulerProvider.io)
            .andThenDefer {
                if (preferences.lastSelected == addressId) {
                    preferences.clear()
                }
                updateFromWS()
            }
    }

    fun getUserName(): Single<String> {
        val lastSelected = preferences.lastSelected
        // -1 means no address is selected, which gives an empty name. A selected address with no
        // first name also gives an empty string.
        return if (lastSelected == -1) {
            Single.just("")
        } else {
            getAddressById(lastSelected)
                .subscribeOn(SchedulerProvider.io)
                .map {
                    it.firstName ?: ""
                }
        }
    }

    /**
     * Resetting lastUpdate makes the next read refresh. The stored addresses and the remembered
     * selection are also cleared.
     */
    fun cleanUserData() {
        lastUpdate = Instant.MIN
        addressDao.logout()
        preferences.clear()
    }
}

/**
 * Maps city to locality and street to streetAddress. Fields are not trimmed and no id is sent.
 */
fun UserPostalAddress.toWS(): WSWriteAddress = WSWriteAddress(
    firstName = firstName,
    lastName = lastName,
    countryCode = countryCode,
    locality = city,
    postalCode = postalCode,
    state = state,
    streetAddress = street,
    nif = nif,
    vat = vat,
    companyName = companyName,
    addressName = addressName
)

/**
 * Trims every text field except countryCode, which the DBAddress mapping below does trim.
 */
private fun WSPostalAddress.toDomain() = UserPostalAddress(
    id = id,
    addressName = addressName?.trim(),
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

private fun DBAddress.toDomain() = UserPostalAddress(
    id = id,
    addressName = addressName?.trim(),
    firstName = firstName?.trim(),
    lastName = lastName?.trim(),
    street = street?.trim(),
    city = city?.trim(),
    postalCode = postalCode?.trim(),
    state = state?.trim(),
    countryCode = countryCode?.trim(),
    nif = nif?.trim(),
    vat = vat?.trim(),
    companyName = companyName?.trim()
)

internal fun WSPostalAddress.toDB(): DBAddress = DBAddress(
    id = id,
    addressName = addressName?.trim(),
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

/**
 * An id of -1 marks a proposal that has no stored address yet. Name and postal fields come from
 * the proposal, while addressName, nif, vat and companyName come from the address the user sent.
 */
internal fun WSProposalAddress.toUserPostalDomain(address: UserPostalAddress): UserPostalAddress {
    return UserPostalAddress(
            id = -1,
            addressName = address.addressName?.trim(),
            firstName = firstname?.trim(),
            lastName = lastname?.trim(),
            street = streetAddress?.trim(),
            city = locality?.trim(),
            postalCode = postalCode?.trim(),
            state = state?.trim(),
            countryCode = countryCode,
            nif = address.nif?.trim(),
            vat = address.vat?.trim(),
            companyName = address.companyName?.trim()
    )
}
