/*
 * Body for a GDPR request, carrying only optional free text.
 */
package com.bravabex.data.support.api

import com.google.gson.annotations.SerializedName

data class WSGdprFormRequest(
    @SerializedName("text")
    val text: String?
)
