package com.bravabex.domain.quote

/**
 * All vehicle types associated to an asset.
 */
enum class AssociatedVehicleType {
    /**
     * Changing constant names or order can affect any code that stores or compares them.
     */
    CAR, BIKE, MOTO
}
