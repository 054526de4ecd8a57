/*
 * Room row for a place kept in search history, with the time used to order entries.
 */
package com.bravabex.data.places.dao

import androidx.room.Entity
import com.bravabex.domain.places.PlaceType

@Entity(tableName = "places_history", primaryKeys = ["title", "type", "address", "latitude", "longitude"])
data class DBPlacesHistoryItem(
    val title: String,
    val address: String,
    val type: PlaceType,
    val latitude: Double,
    val longitude: Double,
    val time: Long
)
