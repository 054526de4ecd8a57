/*
 * Gson-mapped set of consent flags for marketing, partner and reminder messages, each by mail and
 * by push, plus acceptance of the global terms.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to null, so an instance can be built with any subset of the flags set.
 */
data class WSUpdateGDPRUser(
    @SerializedName("marketingMail")
    val marketingMail: Boolean? = null,
    @SerializedName("marketingPush")
    val marketingPush: Boolean? = null,
    @SerializedName("partnerMail")
    val partnerMail: Boolean? = null,
    @SerializedName("partnerPush")
    val partnerPush: Boolean? = null,
    @SerializedName("reminderMail")
    val reminderMail: Boolean? = null,
    @SerializedName("reminderPush")
    val reminderPush: Boolean? = null,
    @SerializedName("globalTOS")
    val globalTOS: Boolean? = null,
)
