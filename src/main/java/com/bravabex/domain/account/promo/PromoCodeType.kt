/*
 * Promo code kinds, each carrying its own fixed segmentName label string.
 */
package com.bravabex.domain.account.promo

enum class PromoCodeType(val segmentName: String) {
    PROMO("PROMO"),
    GODFATHER("GODFATHER_REWARD"),
    GODSON("GODSON_REWARD")
}
