/*
 * Answers whether each listed feature is enabled; implementations decide how.
 */
package com.bravabex.domain.abtesting

interface ABTestingCoordinator {

    fun isFeatureEnabled(feature: Feature): Boolean

    enum class Feature {
        EVENT_V3, FEES_IN_QUOTE
    }
}
