package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName

/**
 * Account access, cards and customer information returned together
 */
data class WSFullAccount(
    @SerializedName("access") val access: WSAccountAccessResponse,
    @SerializedName("cards") val cards: WSQuabeVio,
    @SerializedName("customer") val customer: WSAccountInfo
)
