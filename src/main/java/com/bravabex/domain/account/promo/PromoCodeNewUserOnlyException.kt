/*
 * Rejection for a promo code restricted to new customers, with a fixed message.
 */
package com.bravabex.domain.account.promo

class PromoCodeNewUserOnlyException : AddPromocodeFailedException("This promo code is only available for new customers")
