/*
 * Turns one PromoCode into display values for a list row. The constructor computes the title, date
 * label, formatted dates, status text and price text up front. Color and usage text need a
 * Context, so they are resolved at bind time. Labels and colors follow the PromoCodeStatus, while
 * price and usage follow whether the code is an AmountPromoCode or a PercentPromoCode.
 */
package promo.ui

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.promo.AmountPromoCode
import app.promo.PercentPromoCode
import app.promo.PromoCode
import com.bravabex.domain.account.promo.PromoCodeStatus
import com.bravabex.live.R
import ui.format.PriceFormat
import com.bravabex.ui.util.databinding.DiffItem

class PromoCodeItemViewModel(
        private val promoCode: PromoCode,
        private val priceFormatter: PriceFormat,
        override val dropDownLayoutRes: Int = R.layout.promo_code_item,
        override val dropDownBRId: Int = 11
) : DiffItem {

    val codeValue = promoCode.title
    val dates: Array<String>
    val dateLabelResId: Int?
    @StringRes val statusTextRes: Int
    val priceText: String
    val codeId = promoCode.description
    /**
     * This is captured once, so isActive reflects the status the item was built with.
     */
    private val active = promoCode.status.isActive()

    init {
        val dates: List<String?>
        // Branches are tried in order, so status wins over which dates exist. An EXPIRED code
        // without an end date falls through to the start-date branch, or to no label.
        when {
            promoCode.status == PromoCodeStatus.EXPIRED && promoCode.validityEnd != null -> {
                dateLabelResId = R.string.promo_code_expired_since
                dates = listOf(promoCode.validityEnd?.format(PromoDateFormats.dateFormatter))
            }
            // A CONSUMED code takes this label whatever dates it has, and missing dates are
            // dropped later, so the array may hold two, one or no entries.
            promoCode.status == PromoCodeStatus.CONSUMED -> {
                dateLabelResId = R.string.promo_code_consumed_entirely
                dates =
                        listOf(
                                promoCode.validityStart?.format(PromoDateFormats.dateFormatter),
                                promoCode.validityEnd?.format(PromoDateFormats.dateFormatter)
                        )
            }
            // Only NEW or IN_USE codes reach this branch: an EXPIRED code with an end date was
            // taken above, and one without an end date fails this check.
            promoCode.validityStart != null && promoCode.validityEnd != null -> {
                dateLabelResId = R.string.promo_code_validity_and_expiration_dates
                dates =
                        listOf(
                                promoCode.validityStart?.format(PromoDateFormats.dateFormatter),
                                promoCode.validityEnd?.format(PromoDateFormats.dateFormatter)
                        )
            }
            promoCode.validityStart != null -> {
                dateLabelResId = R.string.promo_code_validity_date
                dates = listOf(promoCode.validityStart?.format(PromoDateFormats.dateFormatter))
            }
            promoCode.validityEnd != null -> {
                dateLabelResId = R.string.promo_code_expiration_date
                dates = listOf(promoCode.validityEnd?.format(PromoDateFormats.dateFormatter))
            }
            else -> {
                dateLabelResId = null
                dates = listOf()
            }
        }
        // This when has no else, so it must cover every PromoCodeStatus, and a new status fails to
        // compile until it is mapped here and in the color methods.
        statusTextRes =
                when (promoCode.status) {
                    PromoCodeStatus.NEW -> R.string.promo_code_available
                    PromoCodeStatus.IN_USE -> R.string.promo_code_in_use
                    PromoCodeStatus.EXPIRED -> R.string.promo_code_expired
                    PromoCodeStatus.CONSUMED -> R.string.promo_code_consumed_entirely
                }
        // Nulls from the safe calls are removed, so bindings see only dd/MM/yyyy strings.
        this.dates = dates.filterNotNull().toTypedArray()
        // Amount codes show their initial value through the formatter. Percent codes drop any
        // fraction, so 12.5 shows as 12%. Any other subtype gets an empty string.
        priceText =
                when (promoCode) {
                    is AmountPromoCode -> priceFormatter.format(promoCode.initial)
                    is PercentPromoCode -> promoCode.discountPercentage.toInt().toString() + "%"
                    else -> ""
                }
    }

    /**
     * Percent codes describe the uses left, amount codes the value remaining, and other subtypes
     * get nothing.
     */
    fun getUsageText(context: Context) =
            when (promoCode) {
                is PercentPromoCode -> usageLabel(context, promoCode)
                is AmountPromoCode -> remainingText(context, promoCode)
                else -> ""
            }

    private fun remainingText(context: Context, promoCode: AmountPromoCode): String {
        return context.getString(
                R.string.promo_code_remaining,
                priceFormatter.format(promoCode.remaining)
        )
    }

    /**
     * A single-use code always shows the unique-use string, even when it is spent. Otherwise
     * remainingUses selects the plural form and fills it, so 3 remaining picks the form for 3 and
     * inserts 3.
     */
    private fun usageLabel(context: Context, promoCode: PercentPromoCode) =
            if (promoCode.initialUses == 1) {
                context.resources.getString(R.string.promo_code_unique_use)
            } else {
                context.resources.getQuantityString(
                        R.plurals.promo_code_count_available,
                        promoCode.remainingUses,
                        promoCode.remainingUses
                )
            }

    /**
     * The status is resolved to a color int through ContextCompat, which is why a Context is
     * required.
     */
    fun getStatusColor(context: Context): Int {
        val colorRes =
                when (promoCode.status) {
                    PromoCodeStatus.NEW -> R.color.semantic_state_valid
                    PromoCodeStatus.IN_USE -> R.color.semantic_state_warning
                    PromoCodeStatus.EXPIRED -> R.color.semantic_state_error
                    PromoCodeStatus.CONSUMED -> R.color.charter_neutral_500
                }
        return ContextCompat.getColor(context, colorRes)
    }

    fun getStatusTintColor(context: Context): Int {
        val colorRes =
                when (promoCode.status) {
                    PromoCodeStatus.NEW -> R.color.semantic_state_valid
                    PromoCodeStatus.IN_USE -> R.color.semantic_state_warning
                    PromoCodeStatus.EXPIRED -> R.color.semantic_state_error
                    PromoCodeStatus.CONSUMED -> R.color.charter_neutral_500
                }
        return ContextCompat.getColor(context, colorRes)
    }

    fun isActive() = active
}
