/*
 * A fixed set of offer kinds, stored in parcels by constant name.
 */
package com.bravabex.domain.promo

/**
 * Parcels store constants by name, so renaming one breaks reading old data, while reordering does
 * not.
 */
enum class OfferType {
    CONCERT,
    EXHIBITION,
    SPORTS,
    VIP,
    DAY_PASS,
    NIGHT_PASS,
    WE_PASS,
    WEEKLY_SUBS,
    SALE,
    CINEMA,
    AMUSEMENT_PARK,
    STADIUM,
    AIRPORT,
    SHOPPING,
    CHRISTMAS,
    BEACH,
    TENNIS,
    RUGBY,
    SOCCER,
    HALLOWEEN,
    MARATHON,
    MUSEUM,
    AGRICULTURAL_FAIR,
    CAR_SHOW,
    NEW_YEAR,
    BIRTHDAY,
    CHAMPIONSHIP,
    WINTER,
    HOTEL,
    MEDICAL
}
