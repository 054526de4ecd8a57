package com.bravabex.data.fps

import hc.c_2

/**
 * Wire keys "cityName" and "cityURL" are stored as the properties name and url.
 */
data class WSFineCities(
        @c_2("cityName")
        val name: String,
        @c_2("cityURL")
        val url: String
)
