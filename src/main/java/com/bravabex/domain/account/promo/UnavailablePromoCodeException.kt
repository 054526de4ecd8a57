/*
 * Rejection for a promo code that is no longer available, with a fixed message.
 */
package com.bravabex.domain.account.promo

class UnavailablePromoCodeException : AddPromocodeFailedException("This promo code is probably outdated")
