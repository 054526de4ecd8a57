/*
 * Categories of authorization; RightFile parcels the chosen one by constant name.
 */
package com.bravabex.domain.right

enum class RightType {
    RESIDENT,
    PRO,
    HEALTH_PRO,
    ARTISAN,
    DISABLED_PERSON,
    MERCHANT,
    LOCAL_PRO,
    SEASONAL,
    PARTNER_PRO,
    OWNER,
    PARTNER_OWNER,
    OWNER_LESS_1_WEEK,
    PARTNER_OWNER_LESS_1_WEEK,
    OTHER
}
