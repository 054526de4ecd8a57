/*
 * Room DAO for mas_specs rows. Writes return Completable, and lookups return Maybe, which
 * completes empty when no row matches. Both inserts replace any existing row that has the same
 * orderId.
 */
package com.bravabex.data.mas.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

@Dao
interface MasSpecsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(spec: DBMasSpec): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(specs: List<DBMasSpec>): Completable

    /**
     * sessionId is not a key, so several rows may match, yet the Maybe yields at most one row.
     */
    @Query("SELECT * FROM mas_specs WHERE sessionId = :sessionId")
    fun getBySessionId(sessionId: Long): Maybe<DBMasSpec>

    @Query("SELECT * FROM mas_specs WHERE orderId = :orderId")
    fun getByOrderId(orderId: String): Maybe<DBMasSpec>
}
