package com.bravabex.data.account

import hc.c_2

/**
 * Counts are taken unvalidated; current is not checked against initial.
 */
data class WSPromocodeUse(
    @c_2("initialNumberOfUse") val initialNumberOfUse: Int,
    @c_2("currentNumberOfUse") val currentNumberOfUse: Int
)
