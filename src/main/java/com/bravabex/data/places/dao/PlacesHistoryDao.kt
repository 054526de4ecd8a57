/*
 * Room access to the place history table, writing entries as a Completable and reading the newest
 * ones as a Single.
 */
package com.bravabex.data.places.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Dao
abstract class PlacesHistoryDao {

    /**
     * The primary key leaves out time, so adding the same place again overwrites its row with the
     * new time and moves it to the front of getLatestPlaces.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(item: DBPlacesHistoryItem): Completable

    @Query("SELECT * FROM places_history ORDER BY time DESC LIMIT :limit")
    abstract fun getLatestPlaces(limit: Int): Single<List<DBPlacesHistoryItem>>

}
