/*
 * GDPR state from account/gdpr: the opt-in flags, and the JSON key latestTOSAccepted read into
 * isLastTOSAccepted.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName

data class WSApiGDPRAgreement(
        @SerializedName("optins") val optins: WSApiOptin,
        @SerializedName("latestTOSAccepted") val isLastTOSAccepted: Boolean
)
