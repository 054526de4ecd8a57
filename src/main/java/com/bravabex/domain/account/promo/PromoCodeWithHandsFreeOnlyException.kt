/*
 * Rejection for a promo code that requires hands free to be activated first.
 */
package com.bravabex.domain.account.promo

class PromoCodeWithHandsFreeOnlyException : AddPromocodeFailedException("This promo code is only available for customers that have activate the hands free")
