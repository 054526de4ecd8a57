package com.bravabex.ui.account.wallet

import app.payment.addcard.SelectableCardItem
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.base.BaseViewModel
import payment.card.ObserveCmiCards
import payment.card.ObservePaymentSources
import app.cmi.CmiCardViewModel
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.account.card.CMICard
import com.bravabex.domain.account.card.PaymentSourceType
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.live.R
import com.bravabex.ui.account.payment.UserPaymentSourceViewModel
import com.bravabex.ui.commons.ActionViewModel
import com.bravabex.ui.util.databinding.DiffItem
import errors.ErrorMapper
import ui.commons.InfoActionItem
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * Feeds the wallet screen with two independent lists, payment cards and CMI cards, each with its
 * own loading flag, error state and retry.
 */
class AccountWalletViewModel(
    private val observeCards: ObservePaymentSources,
    private val observeCMICards: ObserveCmiCards,
    private val analytics: Analytics
) : BaseViewModel(), LifecycleObserver {

    private var listener: Navigator? = null

    val isCreditCardsLoading = ObservableBoolean(true)
    val isCmisLoading = ObservableBoolean(true)
    private val totalCardItems = ObservableField<List<DiffItem>>()
    val creditCardItems = ObservableField<List<DiffItem>>()
    val cmiItems = ObservableField<List<DiffItem>>()
    /**
     * Size of the last emitted payment-source list, TOTAL_GR cards included; for example, one
     * TOTAL_GR card plus one other card gives 2.
     */
    private var cardCount = 0

    /**
     * Retry calls this again, which adds a new subscription without disposing the earlier one.
     */
    private fun observeCMIs() {
        // adds the subscription to the view model's disposables
        disposables().plusAssign(observeCMICards.observe()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .doOnSubscribe {
                isCmisLoading.set(true)
            }
            .doFinally {
                isCmisLoading.set(false)
            }
            .subscribe({
                showCmis(it)
            }, {
                onCmiError(it)
            }))
    }

    private fun observeCreditCards() {
        disposables().plusAssign(observeCards.observe()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .doOnSubscribe {
                isCreditCardsLoading.set(true)
            }
            .doFinally {
                isCreditCardsLoading.set(false)
            }
            .subscribe({
                showCreditCards(it)
            }, {
                onCardsError(it)
            }))
    }

    private fun onCardsError(e: Throwable) {
        val errorTitle = ErrorMapper.messageRes(e)
        val errorImage = ErrorMapper.imageRes(e)

        val errorItem = InfoActionItem(
            titleRes = errorTitle,
            imageRes = errorImage,
            actions = listOf(ActionViewModel(R.string.common_retry, ::observeCreditCards, ActionViewModel.Type.SECONDARY)),
            layout = R.layout.commons_error_state
        )

        // The error item goes into both card lists. totalCardItems is private and not exposed
        // anywhere, though.
        creditCardItems.set(listOf(errorItem))
        totalCardItems.set(listOf(errorItem))
    }

    private fun showCmis(list: List<CMICard>) {

        val cmiRow = list.map {
            CmiCardViewModel(it, ::onSelectCMI)
        }

        // The add-CMI tile always comes last, so an empty result still shows one item.
        cmiItems.set(cmiRow + SelectableCardItem(::onAddCMI, R.layout.view_add_selectable_card_cmi))
    }

    private fun onCmiError(e: Throwable) {
        val errorTitle = ErrorMapper.messageRes(e)
        val errorImage = ErrorMapper.imageRes(e)

        val errorItem = InfoActionItem(
            titleRes = errorTitle,
            imageRes = errorImage,
            actions = listOf(ActionViewModel(R.string.common_retry, ::observeCMIs, ActionViewModel.Type.SECONDARY)),
            layout = R.layout.commons_error_state
        )
        cmiItems.set(listOf(errorItem))
    }


    /**
     * Splits the list into TOTAL_GR sources and all others. Each group gets its own add tile at
     * the end, and both tiles start the same add-card flow.
     */
    private fun showCreditCards(list: List<UserRegisteredPaymentSource>) = list
        .also {
            cardCount = it.size
        }
        .partition {
            it.cardType == PaymentSourceType.TOTAL_GR
        }
        .run {
            val totalCards = this.first
            val paymentCards = this.second
            creditCardItems.set(paymentCards.map {
                UserPaymentSourceViewModel(it, ::onCardSelected, UserPaymentSourceViewModel.Mode.SELECTABLE_FAVORITABLE)
            } + SelectableCardItem(::onAddCard))

            totalCardItems.set(totalCards.map {
                UserPaymentSourceViewModel(it, ::onCardSelected, UserPaymentSourceViewModel.Mode.SELECTABLE_FAVORITABLE)
            } + SelectableCardItem(::onAddCard, R.layout.view_add_selectable_card_total))
        }

    fun onAddCreditCard() {
        analytics.track(Analytics.SegmentEvents.MANAGE_CARDS, EventProperties.onDemandDestinationProperties())
        listener?.openCardManagement()
    }

    fun onAddCmi() {
        analytics.track(Analytics.SegmentEvents.MANAGE_CARDS, EventProperties.subscriptionDestinationProperties())
        listener?.openCmiManagement()
    }

    /**
     * Subscribes once, on ON_CREATE, so this must be registered as an observer of the owning
     * lifecycle before that event fires.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        observeCreditCards()
        observeCMIs()
    }

    private fun onAddCMI() {
        listener?.openAddCmi()
    }

    private fun onAddCard() {
        listener?.openAddCardFlow()
    }

    private fun onCardSelected(source: UserRegisteredPaymentSource) {
        // The unique-card flag counts every payment source, including TOTAL_GR cards, so a lone
        // card in one group is not unique if the other group is non-empty.
        listener?.showCardOptions(source, cardCount == 1)
    }

    private fun onSelectCMI(source: CMICard) {
        listener?.showCmiOptions(source)
    }

    fun setListener(listener: Navigator?) {
        this.listener = listener
    }

    interface Navigator {

        /**
         * Show card options for delete / set favorite.
         *
         * @param source            user source
         * @param isUniqueCard  if there is only one card registered, second param will be true.
         */
        fun showCardOptions(source: UserRegisteredPaymentSource, isUniqueCard: Boolean)

        fun showCmiOptions(source: CMICard)
        fun openAddCmi()

        fun openCardManagement()
        fun openCmiManagement()
        fun openAddCardFlow()
    }
}
