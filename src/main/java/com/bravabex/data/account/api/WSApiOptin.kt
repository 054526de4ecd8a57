/*
 * Six opt-in booleans nested in WSApiGDPRAgreement: commercial email and push flags for two
 * groups, plus reminder email and reminder push, each mapped one-to-one by JSON key.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName

data class WSApiOptin(
        @SerializedName("bravabexCommercialEmail") val bravabexCommercialEmail: Boolean,
        @SerializedName("bravabexCommercialPush") val bravabexCommercialPush: Boolean,
        @SerializedName("partnersCommercialEmail") val partnersCommercialEmail: Boolean,
        @SerializedName("partnersCommercialPush") val partnersCommercialPush: Boolean,
        @SerializedName("reminderEmail") val reminderEmail: Boolean,
        @SerializedName("reminderPush") val reminderPush: Boolean
)
