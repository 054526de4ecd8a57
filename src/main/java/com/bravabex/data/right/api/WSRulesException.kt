/*
 * Holds a title and a URL; neither field carries a Gson serialized name.
 */
package com.bravabex.data.right.api

data class WSRulesException(
    val title: String,
    val url: String
)
