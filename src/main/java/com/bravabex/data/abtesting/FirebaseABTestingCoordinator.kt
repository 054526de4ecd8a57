/*
 * Answers feature-flag checks by reading Firebase Remote Config booleans, each Feature mapped to
 * its own key.
 */
package com.bravabex.data.abtesting

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.abtesting.ABTestingCoordinator.Feature

class FirebaseABTestingCoordinator : ABTestingCoordinator {

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Exhaustive when: a new Feature constant will not compile until it gets a key here.
     */
    override fun isFeatureEnabled(feature: Feature): Boolean = when (feature) {
        Feature.EVENT_V3    -> remoteConfig.getBoolean("feature_event_v3")
        Feature.FEES_IN_QUOTE -> remoteConfig.getBoolean("feesInQuoteScreen")
    }
}
