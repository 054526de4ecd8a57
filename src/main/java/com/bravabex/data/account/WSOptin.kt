/*
 * Gson binds six integer opt-in flags by their JSON keys, for the COM, RM and PART groups over
 * email and push; only the two PART flags have Kotlin defaults of 0.
 */
package com.bravabex.data.account

import com.google.gson.annotations.SerializedName

data class WSOptin(
    @SerializedName("Optin_COM_Email") val comEmail: Int,
    @SerializedName("Optin_COM_Push") val comPush: Int,
    @SerializedName("Optin_RM_Email") val reminderEmail: Int,
    @SerializedName("Optin_RM_Push") val reminderPush: Int,
    @SerializedName("Optin_PART_Email") val partenaireEmail: Int = 0,
    @SerializedName("Optin_PART_Push") val partenairePush: Int = 0
)
