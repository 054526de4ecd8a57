/*
 * Holds the offered countries and, for each country key, the payment modes accepted there.
 */
package handsfree

import com.bravabex.domain.account.card.PaymentMode

data class HandsFreeRules(
    val availableCountries: List<String>,
    val paymentMethodPerCountry: Map<String, List<PaymentMode>>
)
