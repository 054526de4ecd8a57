/*
 * Resets local user state and then reloads the signed-in account. The cleaning Completable from
 * UserDataCleaner runs first and also clears the repeat-purchase store. The account fetch is
 * chained after it. A successful fetch tracks a login event, identifies the user and asks orders
 * to sync. The fetched account value is then dropped with ignoreElement, so callers only see
 * completion or an error.
 */
package app.auth

import logging.Logger
import extensions.andThenCompletable as andThenDefer
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.Analytics.SegmentEvents
import com.bravabex.analytics.EventProperties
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
import io.reactivex.rxjava3.functions.Consumer

class CleanAndFetch(
    private val accountRepository: AccountRepository,
    private val carRepository: CarRepository,
    private val orderRepository: OrderRepository,
    private val sessionRepository: ParkingSessionsRepository,
    private val handsFreeRepository: HandsFreeRepository,
    private val quabeVioRepository: QuabeVioRepository,
    private val debtRepository: DebtRepository,
    private val addressRepository: AddressRepository,
    private val onStreetRepeatPurchaseRepository: OnStreetRepeatPurchaseRepository,
    private val analytics: Analytics,
    private val configPhonePreferences: SharedPrefsConfigPhoneManager
) {

    // Clears cached user data, then reloads the account and reports the login
    operator fun invoke() =
        UserDataCleaner.cleanUserData(
            carRepository,
            quabeVioRepository,
            accountRepository,
            orderRepository,
            sessionRepository,
            handsFreeRepository,
            debtRepository,
            addressRepository,
            onStreetRepeatPurchaseRepository,
            configPhonePreferences
        ).andThenDefer {
            // doOnError only logs through ErrorLoggingConsumer and does not swallow the error, so
            // a failed fetch still fails the returned Completable and skips the success block.
            accountRepository.getAccountInfo(true)
                .doOnError(ErrorLoggingConsumer)
                .doOnSuccess { userInfo ->
                    analytics.track(
                        SegmentEvents.CUSTOMER_LOGGED_IN,
                        EventProperties.userIdProperties(userInfo.accountId)
                    )
                    // The user is identified only after the login event is tracked, and the order
                    // sync is requested after both. All three happen only on a successful fetch.
                    analytics.identify(userInfo.accountId)
                    orderRepository.requestSync()
                }.ignoreElement()
        }

    /**
     * A stateless object, so a single instance serves every fetch and logs each Throwable it
     * receives.
     */
    private object ErrorLoggingConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) = Logger.error(error)
    }
}
