/*
 * Lets the user choose a payment mode from checkable cards for CREDIT_CARD, SDD_MANDATE and
 * TOTAL_GR, plus a spinner of registered cards when LEGACY_REGISTERED_CARD is offered. Setting
 * availablePaymentMode shows only the listed cards, selects the first listed mode and adds or
 * removes the spinner. A card click sets selection and updates the checked states so that just the
 * picked card is checked. A spinner pick sets selection directly and leaves the card checks as
 * they are. onChange fires only when selection actually changes.
 */
package com.bravabex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bravabex.domain.account.card.ManualPaymentSource
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.account.card.PaymentMode.CREDIT_CARD
import com.bravabex.domain.account.card.PaymentMode.LEGACY_REGISTERED_CARD
import com.bravabex.domain.account.card.PaymentMode.SDD_MANDATE
import com.bravabex.domain.account.card.PaymentMode.TOTAL_GR
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.live.R

class PaymentMethodTypeSelector(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  
  /**
   * The first entry is the one selected by refreshOptions; the default shows only the credit card.
   */
  private var availableModes: List<PaymentMode> = listOf(CREDIT_CARD)
  
  var selection: UserPaymentSource? = null
    set(value) {
      // An equal value is ignored, so onChange is not fired twice for the same pick.
      if (field != value) {
        field = value
        onChange(value)
      }
    }
  
  /**
   * This is normally replaced after construction, so the selection made during init reaches only
   * this no-op.
   */
  var onChange: (UserPaymentSource?) -> Unit = { }
  
  init {
    // Must run before the findViewById initializers below, since Kotlin runs initializers and init
    // blocks in declaration order.
    inflate(context, R.layout.view_payment_method_selector, this)
  }
  
  private val creditCardOption: CheckableCardView = findViewById(R.id.by_card)
  private val sddOption: CheckableCardView = findViewById(R.id.by_sdd)
  private val totalOption: CheckableCardView = findViewById(R.id.by_total)
  
  init {
    orientation = VERTICAL
    creditCardOption.isChecked = true

    creditCardOption.setOnClickListener(this::onCreditCardClicked)
    sddOption.setOnClickListener(this::onSddClicked)
    totalOption.setOnClickListener(this::onTotalClicked)
    refreshOptions()
  }
  
  private fun onCreditCardClicked(view: View) { selectCreditCard() }
  
  private fun onSddClicked(view: View) { selectSdd() }
  
  private fun onTotalClicked(view: View) { selectTotalGr() }
  
  private fun selectCreditCard() {
    selection = ManualPaymentSource(CREDIT_CARD)
    creditCardOption.isChecked = true
    sddOption.isChecked = false
    totalOption.isChecked = false
  }
  
  private fun selectSdd() {
    selection = ManualPaymentSource(SDD_MANDATE)
    creditCardOption.isChecked = false
    sddOption.isChecked = true
    totalOption.isChecked = false
  }
  
  private fun selectTotalGr() {
    selection = ManualPaymentSource(TOTAL_GR)
    creditCardOption.isChecked = false
    sddOption.isChecked = false
    totalOption.isChecked = true
  }
  
  private fun addLegacySpinner() {
    // Don't duplicate existing spinner
    if (findViewWithTag<UserCardsSpinner>("LEGACY_PICKER") != null) return
    
    UserCardsSpinner(context).also {
      addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

      // The tag is how the check above and refreshOptions find the spinner.
      it.tag = "LEGACY_PICKER"
      it.onItemSelectedListener = {
        this.selection = it
      }
    }
  }
  
  private fun refreshOptions() {
    // Displays the options
    creditCardOption.visibility = visibilityFor(availableModes, CREDIT_CARD)
    sddOption.visibility = visibilityFor(availableModes, SDD_MANDATE)
    totalOption.visibility = visibilityFor(availableModes, TOTAL_GR)
    
    // Select the first available mode
    when (availableModes.first()) {
      // availableModes must not be empty, because first() throws on an empty list; if
      // LEGACY_REGISTERED_CARD comes first, no card is picked and selection keeps its previous
      // value.
      CREDIT_CARD -> selectCreditCard()
      SDD_MANDATE -> selectSdd()
      TOTAL_GR -> selectTotalGr()
      else -> {}
    }
    
    if (availableModes.contains(LEGACY_REGISTERED_CARD)) {
      addLegacySpinner()
    } else {
      removeView(findViewWithTag("LEGACY_PICKER"))
    }
  }
  
  var availablePaymentMode: List<PaymentMode>
    get() = availableModes
    set(value) {
      // List equality is ordered, so the same modes in a new order still refresh and may change
      // the selected mode.
      if (availableModes != value) {
        availableModes = value
        refreshOptions()
      }
    }
}

/** Visible when the mode is one of the available ones, else gone. */
private fun visibilityFor(modes: List<PaymentMode>, mode: PaymentMode): Int =
  if (mode in modes) View.VISIBLE else View.GONE
