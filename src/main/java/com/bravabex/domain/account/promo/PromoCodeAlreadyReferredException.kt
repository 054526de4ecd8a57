/*
 * Rejection for a referral code that has already been used, with a fixed message.
 */
package com.bravabex.domain.account.promo

class PromoCodeAlreadyReferredException : AddPromocodeFailedException("This referral code as already been used")
