package com.bravabex.data.mas.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import gk.a_2
import gk.h_2

@Dao
interface MasSpecsDao {

    /**
     * REPLACE overwrites any stored spec with the same orderId instead of failing on conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(spec: DBMasSpec): a_2

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(specs: List<DBMasSpec>): a_2

    /**
     * Several rows can match one session; only a single spec is returned.
     */
    @Query("SELECT * FROM mas_specs WHERE sessionId = :sessionId")
    fun getBySessionId(sessionId: Long): h_2<DBMasSpec>

    @Query("SELECT * FROM mas_specs WHERE orderId = :orderId")
    fun getByOrderId(orderId: String): h_2<DBMasSpec>
}
