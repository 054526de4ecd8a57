/*
 * Gson-mapped configuration for a browser challenge: the success, error and cancel URLs, plus the
 * browser's accept header, colour depth, language, screen size, time zone, user agent and window
 * type. All fields are non-null in Kotlin.
 */
package com.bravabex.data.order.api

import com.google.gson.annotations.SerializedName

data class WSBrowserChallengeConfiguration(
    @SerializedName("successUrl")
    val successUrl: String,
    @SerializedName("errorUrl")
    val errorUrl: String,
    @SerializedName("cancelUrl")
    val cancelUrl: String,
    @SerializedName("browserAcceptHeader")
    val browserAcceptHeader: String,
    @SerializedName("browserColorDepth")
    val browserColorDepth: Int,
    @SerializedName("browserJavaEnabled")
    val browserJavaEnabled: Boolean,
    @SerializedName("browserLanguage")
    val browserLanguage: String,
    @SerializedName("browserScreenHeight")
    val browserScreenHeight: Int,
    @SerializedName("browserScreenWidth")
    val browserScreenWidth: Int,
    @SerializedName("browserTimeZone")
    val browserTimeZone: Int,
    @SerializedName("browserUserAgent")
    val browserUserAgent: String,
    @SerializedName("windowType")
    val windowType: String
)
