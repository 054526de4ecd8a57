/*
 * Gson-mapped summary of a bookable asset: its id, name, location, owner, string-coded access
 * modes, amenities and type, plus an optional height limit in meters.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

/**
 * Only maxHeightInMeters is declared nullable, meaning the height limit may be absent.
 */
data class WSAssetSummary(
    @SerializedName("id")
    val id: Long,
    @SerializedName("assetName")
    val assetName: String,
    @SerializedName("location")
    val location: WSLocation,
    @SerializedName("ownerId")
    val ownerId: String,
    @SerializedName("ownerName")
    val ownerName: String,
    @SerializedName("accessModes")
    val accessModes: List<String>,
    @SerializedName("amenities")
    val amenities: List<String>,
    @SerializedName("assetType")
    val assetType: String,
    @SerializedName("maxHeightInMeters")
    val maxHeightInMeters: Double?
)
