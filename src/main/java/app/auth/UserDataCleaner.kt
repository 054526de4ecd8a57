/*
 * Builds one Completable that clears every user-data repository, the stored phone preference and,
 * when one is supplied, the repeat-purchase store. The work runs synchronously inside
 * Completable.create on subscription. Nothing is cleared until a caller subscribes, and each new
 * subscription clears again. The public method just forwards to the private builder.
 */
package app.auth

import com.bravabex.data.account.QuabeVioRepository
import com.bravabex.data.account.AccountRepository
import com.bravabex.data.account.AddressRepository
import com.bravabex.data.car.CarRepository
import com.bravabex.data.debt.DebtRepository
import com.bravabex.data.handsfree.HandsFreeRepository
import com.bravabex.data.order.OrderRepository
import com.bravabex.data.order.dao.OnStreetRepeatPurchaseRepository
import com.bravabex.data.session.ParkingSessionsRepository
import com.bravabex.data.subscription.SharedPrefsConfigPhoneManager
import io.reactivex.rxjava3.core.Completable

object UserDataCleaner {

    /**
     * lastPurchaseRepository is nullable: LogoutAction passes null to keep repeat-purchase data,
     * while CleanAndFetch passes a repository so it is cleared too.
     */
    fun cleanUserData(
        carRepository: CarRepository,
        quabeVioRepository: QuabeVioRepository,
        accountRepository: AccountRepository,
        orderRepository: OrderRepository,
        sessionRepository: ParkingSessionsRepository,
        handsFreeRepository: HandsFreeRepository,
        debtRepository: DebtRepository,
        addressRepository: AddressRepository,
        lastPurchaseRepository: OnStreetRepeatPurchaseRepository?,
        configPhonePreferences: SharedPrefsConfigPhoneManager
    ) =
        buildCleanUserData(
            carRepository,
            quabeVioRepository,
            accountRepository,
            orderRepository,
            sessionRepository,
            handsFreeRepository,
            debtRepository,
            addressRepository,
            lastPurchaseRepository,
            configPhonePreferences
        )

    private fun buildCleanUserData(
        carRepository: CarRepository,
        quabeVioRepository: QuabeVioRepository,
        accountRepository: AccountRepository,
        orderRepository: OrderRepository,
        sessionRepository: ParkingSessionsRepository,
        handsFreeRepository: HandsFreeRepository,
        debtRepository: DebtRepository,
        addressRepository: AddressRepository,
        lastPurchaseRepository: OnStreetRepeatPurchaseRepository?,
        configPhone: SharedPrefsConfigPhoneManager
    ): Completable = Completable
        .create { emitter ->
            accountRepository.cleanUserData()
            // These calls run in order on the subscribing thread. If one throws,
            // Completable.create reports it as an error and the stores after it stay uncleared.
            carRepository.cleanUserData()
            quabeVioRepository.cleanUserData()
            orderRepository.cleanUserData()
            sessionRepository.cleanUserData()
            handsFreeRepository.cleanUserData()
            debtRepository.cleanUserData()
            addressRepository.cleanUserData()
            // Only the phone preference is cleared from the config manager; other settings it
            // holds are left alone.
            configPhone.clearPhonePreference()
            lastPurchaseRepository?.clear()

            // Completion is signalled only after every clear has returned, so steps chained
            // afterwards see emptied stores.
            emitter.onComplete()
        }
}
