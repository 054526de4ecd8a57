/*
 * Gson model of the MAS specs that each MASSpecsApi endpoint returns, nesting the entrance time
 * window and the support request details.
 */
package com.bravabex.data.mas.api

import com.google.gson.annotations.SerializedName

/**
 * Only the two backup codes are declared nullable, so each other field is typed as always present.
 */
data class WSMasSpecs(
  @SerializedName("certificateChain") val certificateChain: String,
  @SerializedName("entranceBackupCode") val entranceBackupCode: String?,
  @SerializedName("entranceRules") val entranceRules: WSMasEntranceRules,
  @SerializedName("exitBackupCode") val exitBackupCode: String?,
  @SerializedName("gateId") val gateId: String,
  @SerializedName("originator") val originator: String,
  @SerializedName("supportRequest") val supportRequest: WSMasSupportRequest,
  @SerializedName("zoneId") val zoneId: String
)
