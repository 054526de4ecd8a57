/*
 * Turning on fetches cars, payment cards and addresses together, then builds one configuration
 * call and runs it; turning off reads the current configurations once and deletes them one after
 * another. Every stream is read once through firstOrError, so each path is one Completable that
 * ends when its work does.
 */
package com.bravabex.services.handsfree.activation

import com.bravabex.data.account.AddressRepository
import com.bravabex.data.account.QuabeVioRepository
import com.bravabex.data.account.dao.AccountDao
import com.bravabex.data.car.CarRepository
import com.bravabex.data.handsfree.HandsFreeRepository
import handsfree.CreateConfigurationUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import payment.card.Payment3DSChallengeParams

/**
 * Turns hands-free on or off. On: one configuration for all the account's vehicles, in its country
 * of residence, billed to its first address and paid by its favourite card (else its first). Off:
 * every configuration is deleted.
 */
class ActivationManager(
    private val handsFreeRepository: HandsFreeRepository,
    private val createConfiguration: CreateConfigurationUseCase,
    private val carRepository: CarRepository,
    private val paymentSourceRepository: QuabeVioRepository,
    private val addressRepository: AddressRepository,
    private val accountDao: AccountDao,
    private val challengeParams: Payment3DSChallengeParams,
) {
    fun setActivated(activated: Boolean): Completable =
        if (activated) {
            // zip waits for all three results; an error in any one of them fails the whole
            // activation.
            Single.zip(carRepository.getUserCars(), paymentSourceRepository.observePaymentSources().firstOrError(),
                // The rows are read once the server's list is in (the first rows of a fresh start are none).
                addressRepository.updateFromWS().andThen(Single.defer { addressRepository.observeAddresses().firstOrError() })) { cars, cards, addresses ->
                createConfiguration(accountDao.userInfo?.profile?.countryCode.orEmpty(), cars.map { it.plateNumber }, addresses.first(),
                    cards.firstOrNull { it.isFavorite } ?: cards.first(), challengeParams)
            }.flatMapCompletable { it }
        } else {
            // concat deletes one configuration at a time and stops at the first failure; an empty
            // list completes at once.
            handsFreeRepository.observeHandsFreeActivation().firstOrError()
                .flatMapCompletable { configs -> Completable.concat(configs.map { handsFreeRepository.deleteConfiguration(it.id) }) }
        }
}
