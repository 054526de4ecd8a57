/*
 * Gson model holding a single numeric card id under the JSON key cardId.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName

data class WSDefaultCardRequest(
    @field:SerializedName("cardId") val cardId: Long
)
