/*
 * Signs the user out through the access repository and then wipes locally cached user data,
 * chaining the wipe after the logout Completable. Unlike CleanAndFetch, it passes null for the
 * repeat-purchase repository. Because of that, repeat-purchase data survives a logout.
 */
package app.auth

import extensions.andThenCompletable as andThenDefer
import com.bravabex.data.access.NeoAccessRepository
import com.bravabex.data.account.QuabeVioRepository
import com.bravabex.data.account.AccountRepository
import com.bravabex.data.account.AddressRepository
import com.bravabex.data.car.CarRepository
import com.bravabex.data.debt.DebtRepository
import com.bravabex.data.handsfree.HandsFreeRepository
import com.bravabex.data.order.OrderRepository
import com.bravabex.data.session.ParkingSessionsRepository
import com.bravabex.data.subscription.SharedPrefsConfigPhoneManager

class LogoutAction(
    private val accountRepository: AccountRepository,
    private val accessRepository: NeoAccessRepository,
    private val carRepository: CarRepository,
    private val orderRepository: OrderRepository,
    private val sessionRepository: ParkingSessionsRepository,
    private val handsFreeRepository: HandsFreeRepository,
    private val quabeVioRepository: QuabeVioRepository,
    private val debtRepository: DebtRepository,
    private val addressRepository: AddressRepository,
    private val configPhonePreferences: SharedPrefsConfigPhoneManager
) {

    fun logout() = accessRepository.logout().andThenDefer {
            // The null ninth argument makes lastPurchaseRepository?.clear() a no-op. Every other
            // repository and the phone preference are still cleared.
            UserDataCleaner.cleanUserData(
                carRepository,
                quabeVioRepository,
                accountRepository,
                orderRepository,
                sessionRepository,
                handsFreeRepository,
                debtRepository,
                addressRepository,
                null,
                configPhonePreferences
            )
        }
}
