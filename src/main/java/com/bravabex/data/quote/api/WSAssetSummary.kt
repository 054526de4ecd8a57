package com.bravabex.data.quote.api

import hc.c_2

/**
 * Summary of a bookable asset; only maxHeightInMeters may be absent, every other field is declared
 * non-null including both string lists.
 */
data class WSAssetSummary(
    @c_2("id")
    val id: Long,
    @c_2("assetName")
    val assetName: String,
    @c_2("location")
    val location: WSLocation,
    @c_2("ownerId")
    val ownerId: String,
    @c_2("ownerName")
    val ownerName: String,
    @c_2("accessModes")
    val accessModes: List<String>,
    @c_2("amenities")
    val amenities: List<String>,
    @c_2("assetType")
    val assetType: String,
    @c_2("maxHeightInMeters")
    val maxHeightInMeters: Double?
)
