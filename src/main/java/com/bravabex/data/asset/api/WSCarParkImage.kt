package com.bravabex.data.asset.api

import hc.c_2

/**
 * An image needs a url; desc may be null.
 */
data class WSCarParkImage(
    @c_2("url") val url: String,
    @c_2("desc") val desc: String?
)
