package com.bravabex.data.account

import hc.c_2

/**
 * Usage counts come from the nested use object.
 */
data class WSPromocodePercent(
    @c_2("value") val value: Double,
    @c_2("use") val use: WSPromocodeUse
)
