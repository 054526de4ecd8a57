/*
 * Builds the text shown for a price: a styled display price, optionally followed on a new line by
 * a struck-through higher regular price. It also builds a plain accessibility string that reads
 * the amounts with the currency name instead of a symbol.
 */
package app.booking.proposal

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import com.bravabex.domain.price.Price
import com.bravabex.live.R
import ui.format.PriceFormat
import app.util.CurrencyFormatter

fun accessibilityText(context: Context, displayedPrice: Price, strokePrice: Price?): String {
    val currencyName = CurrencyFormatter.formatName(displayedPrice.currency)

    // Without a stroke price, the description is just the amount and the currency name. With one,
    // both amounts go into the localized template.
    return if (strokePrice == null) {
        "${displayedPrice.amount} $currencyName"
    } else {
        context.getString(R.string.offer_price_accessibility_description, displayedPrice.amount, strokePrice.amount, currencyName)
    }
}

fun buildPriceSpannable(context: Context, priceFormatter: PriceFormat, displayedPrice: Price, strokePrice: Price?): SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder()

    priceFormatter.format(displayedPrice).let { formattedDiscountedPrice ->
        val start = formattedDiscountedPrice.indexOfFirst(Character::isDigit)
        val end = formattedDiscountedPrice.indexOfLast(Character::isDigit) + 1
        val spannable = SpannableString(formattedDiscountedPrice).apply {
            setSpan(
                TextAppearanceSpan(context, R.style.AppTheme_TextAppearance_Price),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
            )
        }

        spannableStringBuilder.append(spannable)
    }

    if (strokePrice != null) {
        // The stroke price is shown only when it is strictly higher than the displayed price. An
        // equal or lower one is left out of the text.
        if (strokePrice.compareTo(displayedPrice) > 0) {
            priceFormatter.format(strokePrice).let { formattedStrokePrice ->
                val spannable = SpannableString(formattedStrokePrice).apply {
                    setSpan(
                        StrikethroughSpan(),
                        0,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    setSpan(
                        TextAppearanceSpan(context, R.style.AppTheme_TextAppearance_P10L),
                        0,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }

                spannableStringBuilder.appendLine()
                    .append(spannable)
            }
        }
    }

    return spannableStringBuilder
}
