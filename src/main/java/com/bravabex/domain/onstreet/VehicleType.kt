/*
 * Lists the three vehicle kinds; RightRules parcels one as its constant name.
 */
package com.bravabex.domain.onstreet

enum class VehicleType {
    CAR,
    MOTORBIKE,
    TRUCK
}
