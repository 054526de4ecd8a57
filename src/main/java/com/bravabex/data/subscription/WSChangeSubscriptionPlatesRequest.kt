/*
 * Gson request body that sends a list of license plates under the JSON key "licensePlates".
 */
package com.bravabex.data.subscription

import com.google.gson.annotations.SerializedName

data class WSChangeSubscriptionPlatesRequest(
    @SerializedName("licensePlates") val licensePlates: List<String>
)
