/*
 * Rejection when a referral code is applied by a user who is not new.
 */
package com.bravabex.domain.account.promo

class PromoCodeReferralNotEligibleException : AddPromocodeFailedException("This referral code cannot be apply to non new users")
