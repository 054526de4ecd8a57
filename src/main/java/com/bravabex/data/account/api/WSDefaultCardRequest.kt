package com.bravabex.data.account.api

import hc.c_2

/**
 * The request body carries only the id of the card to make the default.
 */
data class WSDefaultCardRequest(
    @field:c_2("cardId") val cardId: Long
)
