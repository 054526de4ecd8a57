/*
 * Lists the two zone scopes a value may take: the whole city or a single parkable zone.
 */
package com.bravabex.domain.onstreet

enum class OnStreetZoneType {
    WHOLE_CITY,
    PARKABLE_ZONE
}
