/*
 * Gson model of an asset's detail block. Its text fields may be absent and become null.
 */
package com.bravabex.data.asset.api

import com.google.gson.annotations.SerializedName

/**
 * Images and opening hours are declared non-null, unlike supportedProducts, which the mapper
 * defaults to empty.
 */
data class WSAssetDetails(
    @SerializedName("description") val description: String?,
    @SerializedName("highlights") val highlights: String?,
    @SerializedName("accessInfo") val accessInfo: String?,
    @SerializedName("whereToParkInfo") val whereToParkInfo: String?,
    @SerializedName("retrieveVehicleAndLeaveInfo") val retrieveVehicleAndLeaveInfo: String?,
    @SerializedName("additionalInfo") val additionalInfo: String?,
    @SerializedName("images") val images: List<WSCarParkImage>,
    @SerializedName("openingHours") val openingHours: List<WSOpeningHours>,
    @SerializedName("supportedProducts") val supportedProducts: List<String>?
)
