package com.bravabex.data.handsfree.api

import hc.c_2

/**
 * Sends the full plate list, replacing the stored one.
 */
data class WSChangeVehiclesRequest(
    @c_2("licensePlates")
    val licensePlates: List<String>
)
