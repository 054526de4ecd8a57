/*
 * Categories of place; FullPlaceData parcels a value by its constant name, so renaming a constant
 * stops earlier parcels from being read back.
 */
package com.bravabex.domain.places

enum class PlaceType {
    TYPE_ASSET,
    TYPE_CITY,
    TYPE_STATION,
    TYPE_AIRPORT,
    TYPE_EVENT,
    TYPE_PLACES,
    TYPE_UNKNOWN
}
