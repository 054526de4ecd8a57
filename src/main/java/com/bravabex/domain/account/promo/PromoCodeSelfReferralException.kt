/*
 * Rejection when the referral code entered is the account's own code.
 */
package com.bravabex.domain.account.promo

class PromoCodeSelfReferralException : AddPromocodeFailedException("This referral code is the account's code")
