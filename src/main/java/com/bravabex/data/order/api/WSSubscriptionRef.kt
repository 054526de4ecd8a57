package com.bravabex.data.order.api

import hc.c_2

/**
 * Wraps only the subscription identifier, serialized under the "subscriptionId" key.
 */
data class WSSubscriptionRef(
    @c_2("subscriptionId")
    val subscriptionId: String
)
