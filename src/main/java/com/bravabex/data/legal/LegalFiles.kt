package com.bravabex.data.legal

/**
 * Legal files we need to manage
 */
enum class LegalFiles {
    /**
     * Each constant names one legal document the app has to manage.
     */
    BOOKING_TOS,
    BIKE_SUBSCRIPTION_TOS,
    MOTO_SUBSCRIPTION_TOS,
    SUBSCRIPTION_TOS,
    LEGAL_MENTIONS,
    POLITICS,
    TERM_AND_CONDITION,
    ON_DEMAND_TOS,
    ALL_CGV,
    PAYMENT_MEANS;
}
