/*
 * Shows the user's selected payment source in a frame and lets them pick another or add a new one.
 * On attach it subscribes to the registered sources on the IO scheduler, keeps the latest list in
 * a BehaviorSubject, picks a default and redraws on the UI thread; on detach it clears that
 * subscription. Each redraw swaps the single child for one of three layouts: the selected card, an
 * add-card prompt or a none-selected prompt. The selector sheet and the add-card dialog both
 * report back through selectItem, which notifies onItemSelectedListener and redraws.
 */
package com.bravabex.ui.view

import app.payment.addcard.AddPaymentCardDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import com.bravabex.BravaBex
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.live.R
import com.bravabex.ui.account.payment.UserPaymentSourceViewModel
import app.databinding.UserPaymentSourceBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject.create
import javax.inject.Inject
import payment.card.ObservePaymentSources
import com.jakewharton.threetenabp.AndroidThreeTen
import schedulers.SchedulerProvider
import app.theme.findFragmentManager

class UserCardsSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.userCardSpinnerStyle,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
) {
    private val disposables = CompositeDisposable()
    /**
     * Caches the latest emitted list so the selector sheet can open without waiting; before the
     * first emission its value is null.
     */
    private val cardsSubject = create<List<UserRegisteredPaymentSource>>()

    /**
     * Set only by injection in init outside edit mode, so code that touches it must first rule out
     * edit mode or it throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var observeCreditCardsUseCase: ObservePaymentSources

    private var selectedSource: UserRegisteredPaymentSource? = null

    val selectedItem get() = selectedSource

    var onItemSelectedListener: (UserRegisteredPaymentSource?) -> Unit = {}

    /**
     * Read on each redraw and each sheet opening; changing it shows no effect until the next
     * refreshView.
     */
    var canAddCard: Boolean = true

    init {
        when {
            // The layout preview has no app component to inject from, so only the date-time
            // library is initialised there.
            isInEditMode -> AndroidThreeTen.init(context)
            else -> (context.applicationContext as BravaBex).getAppComponent().injectUserCardsSpinner(this)
        }
    }

    private fun showSelectedCard(card: UserRegisteredPaymentSource) {
        // Keeps exactly one child in the frame, since each redraw adds a fresh view.
        removeAllViews()
        val selectedCardView =
            DataBindingUtil.inflate<UserPaymentSourceBinding>(
                LayoutInflater.from(context),
                R.layout.view_selectable_card,
                this,
                false
            ).apply {
                // Tapping the shown card reopens the selector sheet so the user can change it.
                viewModel = UserPaymentSourceViewModel(
                    card,
                    {
                        showSelectCardSheet()
                    }, UserPaymentSourceViewModel.Mode.EDIT
                )
            }
        addView(selectedCardView.root)
    }

    private fun refreshView() {
        // A selected card always wins; the add prompt appears only when nothing is selected and
        // adding is allowed.
        when {
            selectedSource != null -> showSelectedCard(selectedSource!!)
            canAddCard -> showAddCardView()
            else -> showNoneSelectedView()
        }
    }

    private fun showNoneSelectedView() {
        removeAllViews()
        View.inflate(context, R.layout.view_selectable_card_none_selected, this)
        findViewById<View>(R.id.select).setOnClickListener {
            showSelectCardSheet()
        }
    }

    private fun showSelectCardSheet() {
        // Falls back to an empty list when no emission has arrived yet.
        val registeredCards = cardsSubject.value ?: emptyList()
        CardSelectorSheet.create(registeredCards, canAddCard).apply {
            setListener(createSelectCardListener())
        }.show(findFragmentManager(), "__SELECT_CARD_BOTTOM_SHEET")
    }

    private fun showAddCardView() {
        removeAllViews()
        inflate(context, R.layout.view_add_selectable_card, this)
        findViewById<View>(R.id.add_a_card).setOnClickListener {
            openAddCardDialog()
        }
    }

    private fun openAddCardDialog() {
        AddPaymentCardDialog.newInstance().run {
            setListener(createAddCardDialogListener())
            show(this@UserCardsSpinner.findFragmentManager(), "__ADD_CARD_DIALOG")
        }
    }

    fun selectItem(card: UserRegisteredPaymentSource?) {
        // Returns early for the same source, so the listener is not called again; null to null
        // also returns here.
        if (selectedSource == card) return
        this.selectedSource = card
        onItemSelectedListener(card)
        refreshView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        when {
            isInEditMode -> {
                refreshView()
            }
            else -> {
                disposables +=
                    observeCreditCardsUseCase
                        .observe()
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(SchedulerProvider.ui())
                        .subscribe {
                            cardsSubject.onNext(it)

                            // Keep the current card while it still exists, else pick the only card or the favorite one
                            if (selectedSource == null || !it.contains(selectedSource)) {
                                // With one card it is chosen even if not favourite; with [A, B
                                // favourite] B is chosen; with no favourite, or an empty list,
                                // null is selected and the add or none view follows.
                                when (it.size) {
                                    1 -> selectItem(it.single())
                                    else -> selectItem(it.firstOrNull { card -> card.isFavorite })
                                }
                            }
                            refreshView()
                        }
                // Re-attach listeners to dialogs that are already showing
                findFragmentManager().run {
                    // The tags must match those passed to show, or a dialog still showing would
                    // keep reporting to no listener.
                    val addCardDial = findFragmentByTag("__ADD_CARD_DIALOG") as? AddPaymentCardDialog
                    addCardDial?.setListener(createAddCardDialogListener())
                    val selectCardSheet = findFragmentByTag("__SELECT_CARD_BOTTOM_SHEET") as? CardSelectorSheet
                    selectCardSheet?.setListener(createSelectCardListener())
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear keeps the composite usable, so a later attach subscribes again and the list
        // keeps updating.
        disposables.clear()
    }

    private fun createAddCardDialogListener(): AddPaymentCardDialog.PaymentListener {
        return object : AddPaymentCardDialog.PaymentListener {
            override fun onCardSaved(paymentSource: UserRegisteredPaymentSource) {
                selectItem(paymentSource)
            }

            /**
             * Closing without saving leaves the current selection unchanged.
             */
            override fun onPaymentClosed() {}
        }
    }

    private fun createSelectCardListener(): CardSelectorSheet.CardSelectionListener {
        return object : CardSelectorSheet.CardSelectionListener {
            override fun onCardSelected(userPaymentSource: UserRegisteredPaymentSource) {
                selectItem(userPaymentSource)
            }

            override fun onAddCard() {
                openAddCardDialog()
            }
        }
    }

    companion object
}
