package com.bravabex.data.subscription

import kc.c_2

/**
 * Request body whose only field is serialized under the key "licensePlates".
 */
data class WSChangeSubscriptionPlatesRequest(
    @c_2("licensePlates") val licensePlates: List<String>
)
