/*
 * Rejection for a promo code judged invalid, with a fixed message and no code.
 */
package com.bravabex.domain.account.promo

class InvalidPromoCodeException : AddPromocodeFailedException("This promo code is invalid")
