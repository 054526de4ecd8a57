/*
 * Formats prices as locale currency text, and recurring prices as the price followed by a period
 * suffix from denominator. Both recurring methods call format with its defaults, so they use the
 * default locale and rounding. They differ only in that one returns spannable text.
 */
package ui.format

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.bravabex.domain.price.Price
import com.bravabex.domain.price.RecurringPrice
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class PriceFormatter(private val context: Context) : PriceFormat {

    private fun formatCurrency(
        locale: Locale,
        currency: Currency,
        amount: Double,
        decimals: Int
    ): String {
        val formatter: NumberFormat = NumberFormat.getCurrencyInstance(locale)

        return synchronized(formatter) {
            formatter.currency = currency
            formatter.roundingMode = RoundingMode.HALF_UP
            formatter.maximumFractionDigits = decimals
            formatter.minimumFractionDigits = decimals
            formatter.format(amount)
        }
    }

    override fun format(price: Price, locale: Locale, round: Boolean): String {
        // Whole amounts drop decimals when rounding, so 12.0 shows no fraction. An amount of 12.5,
        // or any amount with round=false, shows two digits, and HALF_UP turns 9.999 into 10.00.
        val decimals = if (round && !price.hasFractionalPart) {
            0
        } else {
            2
        }
        return formatCurrency(
            locale,
            price.currency,
            price.amount,
            decimals
        )
    }

    override fun formatRecurring(
        recurringPrice: RecurringPrice,
        priceSpan: Any?,
        separator: Char
    ): CharSequence {
        val denominator = recurringPrice.period.denominator(context)
        val price = SpannableString(format(recurringPrice.price))
        if (priceSpan != null) {
            // INCLUSIVE_EXCLUSIVE keeps the span from growing over text appended at its end, so
            // the separator and suffix stay unstyled.
            price.setSpan(priceSpan, 0, price.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return SpannableStringBuilder(price).append(separator).append(denominator)
    }

    override fun formatRecurringPlain(recurringPrice: RecurringPrice): String {
        val denominator = recurringPrice.period.denominator(context)
        return "${format(recurringPrice.price)} $denominator"
    }
}
