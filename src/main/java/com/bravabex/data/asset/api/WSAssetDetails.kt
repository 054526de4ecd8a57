package com.bravabex.data.asset.api

import hc.c_2

/**
 * Text fields may be absent; images and openingHours are expected to always be present.
 */
data class WSAssetDetails(
    @c_2("description") val description: String?,
    @c_2("highlights") val highlights: String?,
    @c_2("accessInfo") val accessInfo: String?,
    @c_2("whereToParkInfo") val whereToParkInfo: String?,
    @c_2("retrieveVehicleAndLeaveInfo") val retrieveVehicleAndLeaveInfo: String?,
    @c_2("additionalInfo") val additionalInfo: String?,
    @c_2("images") val images: List<WSCarParkImage>,
    @c_2("openingHours") val openingHours: List<WSOpeningHours>,
    @c_2("supportedProducts") val supportedProducts: List<String>?
)
