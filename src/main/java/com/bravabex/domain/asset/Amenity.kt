/*
 * Asset amenities, kept by @Keep; AssetSummary stores them in parcels by constant name.
 */
package com.bravabex.domain.asset

import androidx.annotation.Keep

@Keep
enum class Amenity {
    DISABLED_ACCESS,
    TOILETS,
    WIFI,
    EV_CHARGING,
    GAS_STATION,
    VEHICLE_SERVICING,
    CAR_WASH,
    TYRE_INFLATION,
    CAR_RENTAL,
    BICYCLE_RENTAL,
    SCOOTER_RENTAL,
    MOTO_HELMETS,
    FAMILY,
    UMBRELLAS,
    SECURITY_CAMERA
}
