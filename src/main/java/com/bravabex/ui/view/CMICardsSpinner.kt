package com.bravabex.ui.view

import app.binding.input.CMICardAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.Spinner
import com.bravabex.BravaBex
import com.bravabex.domain.account.card.CMICard
import com.bravabex.live.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider
import payment.card.ObserveCmiCards
import io.reactivex.rxjava3.kotlin.plusAssign
/**
 * Wraps a Spinner of CMICard items whose adapter can also show an "add card" entry; the card list
 * is observed only while the view is attached.
 */
class CMICardsSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var observeCMICardsUseCase: ObserveCmiCards

    private val cardAdapter = CMICardAdapter(context)
    private val disposables = CompositeDisposable()
    private val spinner: Spinner
    private var selectionListener: (CMICard?) -> Unit = NoOpCardSelectedListener

    var onAddCardListener: OnAddCardListener? = null
        set(value) {
            field = value
            // The "add card" entry is offered only while someone is listening for it, so clearing
            // the listener hides it.
            cardAdapter.showAddOption = (value != null)
        }

    var onItemSelectedListener: (CMICard?) -> Unit
        get() = selectionListener
        set(value) {
            selectionListener = value
        }

    val selectedItem: CMICard?
        get() = spinner.selectedItem as? CMICard

    init {
        inflate(context, R.layout.view_card_spinner_wrapper, this)
        spinner = findViewById(R.id.internal_spinner)
        spinner.adapter = cardAdapter

        // Layout preview has no application component, so injection is skipped there and
        // observeCMICardsUseCase stays uninitialized.
        if (!isInEditMode) {
            (context.applicationContext as BravaBex)
                .appComponent
                .inject(this)
        }

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                when (val item = parent.getItemAtPosition(position)) {
                    is CMICard -> onItemSelectedListener(item)
                    // the adapter's "add card" entry
                    is Unit -> {
                        // Jumps back to the first entry so the "add card" row never stays
                        // selected; the card flow is started after that.
                        spinner.setSelection(0)
                        onAddCardListener?.onAddCard()
                    }

                    else -> onItemSelectedListener(null)
                }
            }

            override fun onNothingSelected(view: AdapterView<*>?) {
                onItemSelectedListener(null)
            }
        }
    }

    fun selectCard(card: CMICard) {
        // Selecting the card that is already shown would fire the listener again, so that case
        // returns early.
        if ((spinner.selectedItem as? CMICard)?.id == card.id) {
            return
        }

        val position = cardAdapter.cards.indexOfFirst { it.id == card.id }
        // A card missing from the current list leaves the selection unchanged instead of failing.
        if (position < 0) {
            return
        }

        spinner.setSelection(position)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            val disposable = observeCMICardsUseCase.observe()
                .subscribeOn(SchedulerProvider.subscribeScheduler())
                .observeOn(SchedulerProvider.observeScheduler())
                .subscribe({ cards ->
                    cardAdapter.cards = cards
                    // After each new list the current selection is reported again, since it may
                    // have moved or vanished; null means no card.
                    onItemSelectedListener(spinner.selectedItem as? CMICard)
                }, ErrorLogger)
            // Subscriptions are kept together so that detaching disposes all of them.
            disposables.plusAssign(disposable)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends the card observation on detach; onAttachedToWindow subscribes again, so a
        // reattached view keeps updating.
        disposables.clear()
    }

    interface OnAddCardListener {
        fun onAddCard()
    }
}
