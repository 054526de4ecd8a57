/*
 * Menu entries, each paired with a lowercase segmentName label. These labels are plain strings and
 * are separate from the enum constant names.
 */
package com.bravabex.domain.android

enum class FeatureMenu(val segmentName: String) {
    ACCOUNT("account"),
    VEHICLE("vehicle"),
    WALLET("wallet"),
    PURCHASE("purchase"),
    PROMO_CODE("promo code"),
    REFERRAL("referrals"),
    PAY_FINE("pay fine"),
    EXPENSE_REPORT("expense reports"),
    HELP("help"),
    FAQ("faq"),
    ABOUT("about"),
    LEGAL("legal"),
    ALERTS("alerts")
}
