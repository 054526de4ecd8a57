/*
 * Holds the add/edit form for a CMI card as observable fields bound by the layout, validates them
 * and runs the add or remove use case. Work is subscribed on the io scheduler and observed on the
 * ui scheduler, and each subscription is added to the disposables collection inherited from
 * BaseViewModel. validate checks the card number, then the expiry date, then terms acceptance, and
 * stops at the first failure. Outcomes go to the navigator, which the fragment clears while
 * paused, so results that arrive then are not shown.
 */
package com.bravabex.ui.account.cmi

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleObserver
import payment.card.AddCmiCard
import payment.card.RemoveCmiCard
import com.bravabex.domain.account.card.CMICard
import com.bravabex.domain.tos.LegalFiles
import com.bravabex.live.R
import errors.ErrorMapper
import io.reactivex.rxjava3.kotlin.plusAssign
import legal.LegalUrlBuilder
import org.threeten.bp.LocalDate
import schedulers.SchedulerProvider
import app.ui.base.BaseViewModel

/**
 * View model for the personal card edition.
 *
 * @param updatePersonnalCardUseCase use case for updating the user's personal card.
 * @param initialCard current card data (null if new card, non-null if editing).
 */
class CMIEditCardViewModel(
        private val updatePersonnalCardUseCase: AddCmiCard,
        private val removePersonnalCardUseCase: RemoveCmiCard,
        private var loadFileUseCase: LegalUrlBuilder,
        private val initialCard: CMICard?
) : BaseViewModel(), LifecycleObserver {

    var navigator: CMIEditCardNavigator? = null

    /**
     * Pre-filled with the existing card's id, or null for a new card.
     */
    val cardNumber = ObservableField<String>(initialCard?.id)
    val cardNumberError = ObservableInt()

    /**
     * True only when editing a card that has no expiration date; a new card starts with false, so
     * a date is required.
     */
    val noExpiryDate = ObservableBoolean(initialCard != null && initialCard.expirationDate == null)
    val expiryDate = ObservableField<LocalDate>(initialCard?.expirationDate)
    val expiryDateError = ObservableInt()

    /**
     * Set on subscribe and cleared in doFinally, so it is true only while the add request is
     * running; deleteSuccess follows the same pattern for removal.
     */
    val saveSuccess = ObservableBoolean(false)
    val deleteSuccess = ObservableBoolean(false)
    val editing = initialCard != null
    /**
     * The title resource is chosen by whether an existing card was passed in.
     */
    @get:StringRes val titleRes = if (initialCard != null) R.string.a12_edit_vehicle_submit else R.string.a3_add_vehicle
    val tosAccepted = ObservableBoolean(false)


    /** Remove current card */

    fun removeCard() {
        // A new card has nothing to remove, so the call does nothing.
        initialCard ?: return

        // A failing removal is reported through showError and the screen stays open.
        disposables += removePersonnalCardUseCase.removeCard(initialCard)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .doOnSubscribe { deleteSuccess.set(true) }
                .doFinally { deleteSuccess.set(false) }
                .subscribe (
                        {
                            onUpdateSuccess()
                        },
                        {
                            showError(it)
                        }
                )
    }

    /** Open external web links. */

    fun openPolicies() {
        val policiesUrl = this.loadFileUseCase.buildUrl(LegalFiles.POLITICS)
        navigator?.openUrl(policiesUrl)
    }

    /** Save current set values */

    fun validate() {
        val cardNumberText = cardNumber.get()
        if (cardNumberText == null || cardNumberText.isBlank()) {

            cardNumberError.set(R.string.cmi_invalid_card_number)
            // notifyChange re-emits even when the same resource is already set, so the error is
            // shown again on repeated taps.
            cardNumberError.notifyChange()
            return
        }

        // With noExpiryDate checked, null is saved without checking the date. Otherwise the date
        // is kept only if it is not before today: if today is the 10th, the 10th passes, while the
        // 9th or a missing date reaches the run block, which flags the error and returns.
        val expiryDateValue = if (noExpiryDate.get()) null else expiryDate.get()?.takeUnless { it < LocalDate.now() } ?: run {
            expiryDateError.set(R.string.cmi_invalid_date)
            expiryDateError.notifyChange()
            return
        }

        // Terms acceptance is checked last, only after both fields are valid.
        if (!tosAccepted.get()) {
            navigator?.showTosRequired()
            return
        }

        // Both adding and editing call addCard with a new CMICard built from the form values.
        disposables += updatePersonnalCardUseCase.addCard(
                CMICard(
                        id = cardNumberText,
                        expirationDate = expiryDateValue
                )
        )
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .doOnSubscribe { saveSuccess.set(true) }
                .doFinally { saveSuccess.set(false) }
                .subscribe (
                        {
                            onUpdateSuccess()
                        },
                        {
                            showError(it)
                        }
                )
    }

    private fun showError(throwable: Throwable) {
        // ErrorMapper turns the throwable into a string resource for the dialog.
        navigator?.showMessage(ErrorMapper.messageRes(throwable))
    }

    private fun onUpdateSuccess() {
        navigator?.exitScreen()
    }

    fun clearExpiryDateError() {
        // Setting 0 clears the date error.
        expiryDateError.set(0)
    }

    /**
     * Navigator interface for navigation
     */

    interface CMIEditCardNavigator {
        fun showMessage(@StringRes messageRes: Int)
        fun showTosRequired()
        fun openUrl(url: String)
        fun exitScreen()
    }
}
