package com.bravabex.ui.account.wallet

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleObserver
import app.ui.base.BaseViewModel
import cards.DeleteCardUseCase
import cards.SetDefaultCardUseCase
import com.bravabex.domain.account.CardInUseException
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.live.R
import com.bravabex.ui.account.payment.UserPaymentSourceViewModel
import errors.ErrorMapper
import schedulers.SchedulerProvider
import kotlin.Pair
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * Backs a single saved payment source in the wallet. Delete and set-default run off the main
 * thread, and their outcomes reach the screen only through the listener set with setListener.
 */
class AccountWalletPaymentSourceViewModel(
    private val paymentSource: UserRegisteredPaymentSource,
    private val isUniqueCard: Boolean,
    private val setDefaultCard: SetDefaultCardUseCase,
    private val doDeleteCard: DeleteCardUseCase
) : BaseViewModel(), LifecycleObserver {

    private var listener: Listener? = null

    /**
     * Uses VIEW mode with an empty click handler, so tapping the embedded card does nothing here.
     */
    val paymentSourceViewModel = UserPaymentSourceViewModel(paymentSource, {
    }, UserPaymentSourceViewModel.Mode.VIEW)

    /**
     * Seeded from the source's favorite flag and only ever set to true after a successful
     * set-default call; it is never cleared here.
     */
    val isDefault = ObservableBoolean(paymentSource.isFavorite)
    val setDefaultLoading = ObservableBoolean(false)
    val deleteLoading = ObservableBoolean(false)

    private fun onError(e: Throwable) {
        // CardInUseException gets its own delete-card message and image; every other error is
        // mapped generically by ErrorMapper.
        val (textRes, imageRes) = when (e) {
            is CardInUseException -> Pair(R.string.a11_delete_card_error_dialog_message, R.drawable.img_card_adding_error)
            else -> Pair(ErrorMapper.messageRes(e), ErrorMapper.imageRes(e))
        }

        listener?.showErrorDialog(textRes, imageRes)
    }

    fun onDelete() {
        // Only asks for confirmation; nothing is deleted until the listener calls
        // proceedToDeleteCard. isUniqueCard is passed so the dialog can warn about removing the
        // last card.
        listener?.showDeleteConfirmation(paymentSource, isUniqueCard)
    }

    /**
     * The loading flag is set on subscribe and cleared on dispose. Success and failure are
     * reported only if a listener is attached at that moment.
     */
    fun proceedToDeleteCard() {
        // adds the subscription to the view model's disposables
        disposables().plusAssign(doDeleteCard.execute(paymentSource)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .doOnSubscribe { deleteLoading.set(true) }
            .doFinally { deleteLoading.set(false) }
            .subscribe({
                notifyDeleted()
            }, { onError(it) }))
    }

    fun setByDefault() {
        disposables().plusAssign(setDefaultCard.execute(paymentSource)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .doOnSubscribe { setDefaultLoading.set(true) }
            .doFinally { setDefaultLoading.set(false) }
            .subscribe({
                markAsDefault()
            }, { onError(it) }))
    }

    private fun markAsDefault() {
        isDefault.set(true)
    }

    private fun notifyDeleted() {
        listener?.onCardDeleted()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    interface Listener {
        fun showDeleteConfirmation(paymentSource: UserRegisteredPaymentSource, uniqueCard: Boolean)
        fun onCardDeleted()
        fun showErrorDialog(messageRes: Int, imageRes: Int)
    }
}
