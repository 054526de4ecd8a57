package com.bravabex.data.handsfree.api

import com.bravabex.data.account.api.WSWriteAddress
import hc.c_2

/**
 * Writes use WSWriteAddress, a different shape from the WSBillingAddress read back.
 */
data class WSChangeAddressRequest(
    @c_2("billingAddress")
    val billingAddress: WSWriteAddress
)
