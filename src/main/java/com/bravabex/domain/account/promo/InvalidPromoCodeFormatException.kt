/*
 * Rejection for a malformed promo code, quoting the offending code in its message.
 */
package com.bravabex.domain.account.promo

class InvalidPromoCodeFormatException(code: String)
    : AddPromocodeFailedException("The promo code format is invalid : '$code'")
