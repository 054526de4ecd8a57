package com.bravabex.domain.tos

//the legal tos type file on T&C.
enum class LegalFiles {
    LEGAL_MENTIONS,
    POLITICS,
    TERM_AND_CONDITION,
    ON_DEMAND_TOS,
    ALL_CGV, // general term of services.
    PAYMENT_MEANS,
    SUBSCRIPTION_RESILIATION_RULES
}
