/*
 * Pays a debt through PayDebtUseCase on the io scheduler and handles the result on the ui
 * scheduler. isLoading and errorCode are exposed as observable fields for data binding. A success
 * and three recognised failure types go to one optional DebtPaymentCallbacks listener, and any
 * other failure becomes a numeric error code. Events that arrive while no listener is set are
 * dropped.
 */
package app.booking.debtpayment

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import billing.debt.PayDebtUseCase
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.booking.DebtAlreadyPaidException
import com.bravabex.domain.booking.OrderChallengeRequestException
import com.bravabex.domain.debt.DebtOrder
import com.bravabex.domain.debt.UnpaidDebt
import errors.ErrorMapper
import logging.Logger
import payment.card.Payment3DSChallengeParams
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider
import app.ui.base.BaseViewModel
import java.util.concurrent.TimeoutException

/**
 * The browser height, width and user agent are used only to fill browserConfig.
 */
class DebtPaymentViewModel(
    browserScreenHeight: Int,
    browserScreenWidth: Int,
    browserUserAgent: String,
    private val unpaidDebt: UnpaidDebt,
    private val paymentSource: UserPaymentSource,
    private val payOrPollDebtUseCase: PayDebtUseCase
): BaseViewModel() {

    interface DebtPaymentCallbacks {
        fun onDebtPaid(debtOrder: DebtOrder, unpaidDebt: UnpaidDebt)
        fun onCancel()
        fun onAlreadyPaid(unpaidDebt: UnpaidDebt)
        fun onTimeout()
        fun onChallenge(challenge: OrderChallengeRequestException)
    }

    /**
     * Set to null while the screen is paused, so any result that arrives then is lost.
     */
    private var listener: DebtPaymentCallbacks? = null

    val isLoading = ObservableBoolean(false)
    /**
     * Zero means no error. It is reset every time a payment subscription starts.
     */
    val errorCode = ObservableInt(0)

    // Redirect URLs and browser details sent along with a 3DS challenge
    val browserConfig = Payment3DSChallengeParams(
        successUrl = "https://payments.example/success",
        failureUrl = "https://payments.example/failure",
        cancelUrl = "https://payments.example/cancel",
        browserScreenHeight = browserScreenHeight,
        browserScreenWidth = browserScreenWidth,
        browserUserAgent = browserUserAgent
    )

    /**
     * doOnSubscribe shows loading and clears the old error. doFinally hides loading on success, on
     * error or on dispose. doOnError logs every failure, including challenges and already-paid
     * results, before onError routes it.
     */
    fun onProceedToPay() {
        disposables += payOrPollDebtUseCase.payDebt(
                debtId = unpaidDebt.id,
                paymentSource = paymentSource,
                payment3dsParams = browserConfig
            )
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .doOnSubscribe {
                isLoading.set(true)
                errorCode.set(0)
            }
            .doFinally { isLoading.set(false) }
            .doOnError { Logger.error(it) }
            .subscribe(this::onDebtOrderSuccess, this::onError)
    }

    fun onDebtOrderSuccess(debtOrder: DebtOrder) {
        listener?.onDebtPaid(debtOrder, unpaidDebt)
    }

    /**
     * Challenge, already-paid and timeout failures go to the listener. Every other throwable is
     * turned into an error code through ErrorMapper.
     */
    fun onError(throwable: Throwable) {
        when (throwable) {
            is OrderChallengeRequestException -> {
                listener?.onChallenge(throwable)
            }
            is DebtAlreadyPaidException -> {
                listener?.onAlreadyPaid(unpaidDebt)
            }
            is TimeoutException -> {
                listener?.onTimeout()
            }
            else -> errorCode.set(ErrorMapper.toErrorCode(throwable))
        }
    }

    fun setListener(listener: DebtPaymentCallbacks?) {
        this@DebtPaymentViewModel.listener = listener
    }

    /**
     * Only forwards to the listener, and does nothing while none is set.
     */
    fun cancel() {
        listener?.onCancel()
    }

}
