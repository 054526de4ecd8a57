/*
 * Gson model of the support request nested in WSMasSpecs, with three String fields.
 */
package com.bravabex.data.mas.api

import com.google.gson.annotations.SerializedName

data class WSMasSupportRequest(
  @SerializedName("assetName") val assetName: String,
  @SerializedName("categoryId") val categoryId: String,
  @SerializedName("identifier") val identifier: String
)
