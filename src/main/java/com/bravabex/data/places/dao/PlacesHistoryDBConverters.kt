package com.bravabex.data.places.dao

import androidx.room.TypeConverter
import com.bravabex.domain.places.PlaceType
import timber.log.Timber

class PlacesHistoryDBConverters {
    @TypeConverter
    //Stores the enum constant name
    fun placeTypeToString(placeType: PlaceType) = placeType.name

    @TypeConverter
    //Unknown names fall back to TYPE_PLACES
    fun stringToPlaceType(string: String) = try {
        PlaceType.valueOf(string)
    } catch (e: Exception) {
        // Logs the failure so bad stored names show up instead of vanishing silently.
        Timber.wtf(e)
        PlaceType.TYPE_PLACES
    }
}
