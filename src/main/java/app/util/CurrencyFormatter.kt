/*
 * Returns a currency's display name as Currency.getDisplayName() gives it for the default locale.
 */
package app.util

import java.util.Currency

object CurrencyFormatter {
    fun formatName(currency: Currency): String {
        return localizedName(currency)
    }

    private fun localizedName(currency: Currency): String {
        return currency.displayName
    }
}
