package com.bravabex.ui.booking.purchase

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import errors.ErrorMapper
import ui.format.PriceFormat
import order.OrderCompletedUseCase
import payment.card.Payment3DSChallengeParams
import app.order.purchase.OrderPurchaseFlow
import schedulers.SchedulerProvider
import app.ui.base.BaseViewModel
import com.bravabex.domain.account.car.Vehicle
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.booking.ChallengeFailedException
import com.bravabex.domain.booking.ExtendSessionNotPossibleException
import com.bravabex.domain.booking.InvalidNifFormat
import com.bravabex.domain.booking.InventoryExhaustedException
import com.bravabex.domain.booking.NoMoreFreeSessionException
import com.bravabex.domain.booking.OfferNoMoreAvailableException
import com.bravabex.domain.booking.OrderChallengeRequestException
import com.bravabex.domain.booking.OrderConflictOverridesException
import com.bravabex.domain.booking.PaymentCardIssueException
import com.bravabex.domain.booking.PaymentCardNotAllowedException
import com.bravabex.domain.booking.PurchaseDeclineException
import com.bravabex.domain.booking.QuoteExpiredException
import com.bravabex.domain.booking.ReservationImpossibleWithDebtException
import com.bravabex.domain.booking.ReservationTooEarlyException
import com.bravabex.domain.booking.VehicleAlreadyParkedException
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import java.util.concurrent.atomic.AtomicBoolean
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import io.reactivex.rxjava3.kotlin.plusAssign

class PurchasePresenter(
    private val assetSummary: AssetSummary,
    private val quoteProposal: QuoteProposal,
    private val vehicle: Vehicle,
    private val payment: UserPaymentSource,
    private val address: UserPostalAddress?,
    browserScreenHeight: Int,
    browserScreenWidth: Int,
    browserUserAgent: String,
    priceFormatter: PriceFormat,
    private val doPurchaseQuoteUseCase: OrderPurchaseFlow,
    private val orderCompletedUseCase: OrderCompletedUseCase,
    private val deliveryAddress: UserPostalAddress?
) : BaseViewModel() {

    companion object {
        private val DATE_FORMATTER =
            DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
    }

    val assetTitle = assetSummary.assetName
    private val assetLocation = assetSummary.ownerName

    val orderSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create<ProductOrder>()
    val challengeSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create<pj.i_2<OrderChallengeRequestException>>()

    /**
     * Redirect URLs and browser details sent with the purchase
     */
    val redirectConfig = Payment3DSChallengeParams(
        "https://app.example/success",
        "https://app.example/failure",
        "https://app.example/cancel",
        browserScreenHeight,
        browserScreenWidth,
        browserUserAgent
    )

    private val startText = quoteProposal.start.format(DATE_FORMATTER)
    private val endText = quoteProposal.end.format(DATE_FORMATTER)
    private val formattedPrice = priceFormatter.format(quoteProposal.price)

    val processing = ObservableBoolean()
    val errorMessageRes = ObservableInt()
    val purchaseEnabled = ObservableBoolean(true)

    private val purchaseInProgress = AtomicBoolean(false)

    private var listener: PurchaseListener? = null

    private fun hideProgress() {
        processing.set(false)
    }

    /**
     * Maps a purchase failure to the message shown in errorMessageRes; 0 means no inline message,
     * used where the listener or the challenge stream handles the case instead.
     */
    fun onPurchaseError(throwable: Throwable) {
        val errorRes = when (throwable) {
            is ReservationTooEarlyException -> {
                R.string.booking_error_too_early
            }
            is PaymentCardIssueException -> {
                R.string.booking_error_payment_issue
            }
            is InvalidNifFormat -> {
                listener?.onInvalidNif()
                0 // no action
            }
            is VehicleAlreadyParkedException -> {
                R.string.booking_error_vehicle_parked
            }
            is InventoryExhaustedException -> {
                // Inventory exhaustion disables further purchase attempts on this screen, so the
                // user cannot retry the same quote.
                purchaseEnabled.set(false)
                R.string.booking_error_inventory_exhausted
            }
            is OfferNoMoreAvailableException -> {
                R.string.booking_error_offer_no_more_available
            }
            is OrderChallengeRequestException -> {
                // A 3DS challenge is not a final error; it is pushed to challengeSubject so the
                // screen can run the challenge and later resume with purchaseWithOrderId.
                challengeSubject.onNext(pj.j_2.a(throwable))
                0
            }
            is ReservationImpossibleWithDebtException -> {
                R.string.booking_impossible_debt
            }
            is ChallengeFailedException,
            is PurchaseDeclineException -> {
                R.string.booking_error_challenge_failed
            }
            is QuoteExpiredException -> {
                listener?.onQuoteExpired()
                0 // no action
            }
            is NoMoreFreeSessionException -> {
                listener?.onSessionLimitReached()
                0 // no action
            }
            is PaymentCardNotAllowedException -> {
                R.string.booking_error_payment_issue
            }
            is OrderConflictOverridesException -> {
                listener?.onOrderConflict(throwable.orderId, assetTitle, vehicle)
                0
            }
            is ExtendSessionNotPossibleException -> {
                purchaseEnabled.set(false)
                R.string.booking_error_onstreet_session_terminated
            }
            else -> {
                purchaseEnabled.set(false)
                ErrorMapper.map(throwable)
            }
        }

        // Runs for every branch, so a 0 from a listener-handled case clears any earlier message.
        errorMessageRes.set(errorRes)
    }

    /**
     * startInProgress only ever sets the flag to true; nothing in this class resets it, so later
     * purchase calls keep passing true to purchaseAndWait2.
     */
    fun purchase(startInProgress: Boolean = false) {
        if (startInProgress) {
            purchaseInProgress.set(true)
        }
        onPurchaseOrder(null)
    }

    private fun onPurchaseOrder(orderId: String?) {
        // A null orderId starts a new purchase of the quote; a known orderId only waits for that
        // existing order, as after a challenge, without buying again.
        val single = if (orderId == null) {
            doPurchaseQuoteUseCase.purchaseAndWait2(
                quoteProposal,
                vehicle,
                payment,
                redirectConfig,
                address,
                purchaseInProgress.get(),
                deliveryAddress
            )
        } else {
            doPurchaseQuoteUseCase.waitForOrder(orderId)
        }
        val disposable = single
            .subscribeOn(SchedulerProvider.background())
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe {
                // Runs on subscribe: shows progress and clears the previous error before the new
                // attempt.
                processing.set(true)
                errorMessageRes.set(0)
            }
            .doFinally { hideProgress() }
            // log errors before they reach onPurchaseError
            .doOnError(ErrorLogger.ERROR_LOGGER)
            .doOnSuccess {
                // Reported only on success, with the quoted price amount and the currency taken
                // from the returned order.
                orderCompletedUseCase.execute(
                    assetSummary.assetId.toString(),
                    assetTitle,
                    it.id,
                    quoteProposal.price.amount,
                    assetSummary.ownerId,
                    it,
                    it.price.currency.currencyCode
                )
            }
            .subscribe(OrderSubjectForwarder(orderSubject), this::onPurchaseError)
        // Tied to compositeDisposable so the request is dropped with the view model.
        compositeDisposable.plusAssign(disposable)
    }

    fun onPurchaseDeclined() {
        // A declined purchase shows the same message as a failed challenge.
        onPurchaseError(PurchaseDeclineException())
    }

    fun onPurchaseCancelled() {
        listener?.onRetryRequested()
    }

    fun onPurchaseClicked() {
        purchase()
    }

    fun purchaseWithOrderId(orderId: String) {
        onPurchaseOrder(orderId)
    }

    fun setListener(listener: PurchaseListener?) {
        this.listener = listener
    }

    interface PurchaseListener {
        fun onQuoteExpired()
        fun onSessionLimitReached()
        fun onRetryRequested()
        fun onInvalidNif()
        fun onOrderConflict(orderId: String, title: String, vehicle: Vehicle)
    }

    /**
     * Named consumer passed to subscribe so each completed order is emitted on orderSubject for
     * the screen to navigate.
     */
    private class OrderSubjectForwarder(
        private val subject: io.reactivex.rxjava3.subjects.BehaviorSubject<ProductOrder>
    ) : io.reactivex.rxjava3.functions.Consumer<ProductOrder> {

        override fun accept(t: ProductOrder) {
            subject.onNext(t)
        }

    }

    /**
     * Single shared instance; it only logs and does not handle the error, which still reaches
     * onPurchaseError.
     */
    private class ErrorLogger private constructor() : io.reactivex.rxjava3.functions.Consumer<Throwable> {

        companion object {
            val ERROR_LOGGER = ErrorLogger()
        }

        override fun accept(e: Throwable) {
            timber.log.Timber.w(e)
        }
    }
}
