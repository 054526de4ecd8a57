package com.bravabex.ui.util.distance

/**
 * The unit system that should be used for distances
 */
enum class UnitSystem {
    /**
     * Use miles & yards / feet
     */
    IMPERIAL,
    /**
     * Use kilometers & meters
     */
    DEFAULT
}
