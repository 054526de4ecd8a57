/*
 * Subtracts prices and allows mismatched currencies only when either side is zero. The result
 * keeps the receiver's currency.
 */
package app.pricing

import com.bravabex.domain.price.Price
import java.util.Currency

internal val euroCurrency = Currency.getInstance("EUR")

internal fun Price.subtract(other: Price): Price {
    if (!isZero() && !other.isZero() && other.currency.currencyCode != currency.currencyCode) {
        throw IllegalArgumentException("Cannot substract prices with different currencies.")
    }
    // For example, a zero USD price minus 5 EUR gives -5 USD.
    return Price(amount - other.amount, currency)
}
