/*
 * Lifecycle states of a promo code; only NEW and IN_USE count as active.
 */
package com.bravabex.domain.account.promo

/**
 * Promo code states
 */
enum class PromoCodeStatus {
    NEW,
    IN_USE,
    CONSUMED,
    EXPIRED;

    fun isActive(): Boolean {
        return this == NEW || this == IN_USE
    }
}
