/*
 * Contract for turning prices and recurring prices into display text, either styled or plain.
 */
package ui.format

import com.bravabex.domain.price.Price
import com.bravabex.domain.price.RecurringPrice
import java.util.Locale

interface PriceFormat {
    fun format(
        price: Price,
        locale: Locale = Locale.getDefault(),
        round: Boolean = true
    ): String

    /**
     * priceSpan optionally styles the price text, and separator goes between the price and the
     * period suffix.
     */
    fun formatRecurring(
        recurringPrice: RecurringPrice,
        priceSpan: Any? = null,
        separator: Char = ' '
    ): CharSequence

    fun formatRecurringPlain(recurringPrice: RecurringPrice): String
}
