/*
 * A Gson data holder that pairs a name with a neoProIdentifier, read from JSON fields with the
 * same names.
 */
package com.bravabex.data.handsfree.api

import com.google.gson.annotations.SerializedName

data class WSManagedBy(
	@SerializedName("name") val name: String,
	@SerializedName("neoProIdentifier") val neoProIdentifier: String
)
