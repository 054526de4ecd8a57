package com.bravabex.data.handsfree.api

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Field names must match the JSON keys exactly as written in the annotations.
 */
data class WSManagedBy(
	@JsonField("name") val name: String,
	@JsonField("neoProIdentifier") val neoProIdentifier: String
)
