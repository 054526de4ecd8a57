/*
 * Exposes one multi-installment payment option to a data-bound dropdown. Only the first
 * MultiInstallmentsPayment among the given installments is used, and its term count and formatted
 * recurring price are fixed at construction. A single observable flag holds whether the dropdown
 * is expanded. toggleDropdown flips that flag, and getSelectedInstallment reads it, so the
 * selected installment follows the dropdown state.
 */
package app.payment.navigation

import androidx.databinding.ObservableBoolean
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.account.card.MultiInstallmentsPayment
import com.bravabex.domain.account.card.PaymentInstallment
import ui.format.PriceFormat

class InstallmentSelector(
    installments: List<PaymentInstallment>,
    priceFormatter: PriceFormat,
    private val analytics: Analytics
) {
    /**
     * Null when no entry is a MultiInstallmentsPayment. Any later multi-installment entries are
     * ignored.
     */
    private val multiInstallmentsPayment = installments
        .filterIsInstance<MultiInstallmentsPayment>()
        .firstOrNull()

    private val hasMultiInstallments = multiInstallmentsPayment != null
    private val dropdownExpanded = ObservableBoolean(false)
    /**
     * 0 and an empty price text stand for "no multi-installment option", together with
     * hasMultiInstallments being false.
     */
    private val installmentCount = multiInstallmentsPayment?.nbOfTerms ?: 0
    private val priceText = multiInstallmentsPayment?.let {
        priceFormatter.formatRecurringPlain(it.recurringPrice)
    } ?: ""

    /**
     * Collapsing the dropdown deselects the option. While it is expanded, the result is the
     * multi-installment payment, which is still null if none exists.
     */
    fun getSelectedInstallment(): PaymentInstallment? = when {
        dropdownExpanded.get() -> multiInstallmentsPayment
        else -> null
    }

    fun isMultiInstallments(): Boolean = hasMultiInstallments
    fun getInstallmentCount(): Int = installmentCount
    fun getPriceText(): String = priceText
    fun getDropdownExpanded(): ObservableBoolean = dropdownExpanded

    /**
     * The event reports the negation of the passed flag. Passing the state from before the toggle
     * therefore records the state the dropdown moves to.
     */
    fun trackDropdownToggle(expanded: Boolean) {
        analytics.track(
            Analytics.SegmentEvents.TOGGLE_INSTALLMENT_DROPDOWN,
            EventProperties.openedProperties(!expanded)
        )
    }

    fun toggleDropdown() {
        dropdownExpanded.set(!dropdownExpanded.get())
    }
}
