/*
 * Room entity stored in the mas_specs table, with one row per orderId because orderId is the
 * primary key. Both backup codes may be null, and entrance times are held in seconds.
 */
package com.bravabex.data.mas.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "mas_specs",
)
data class DBMasSpec(
    @PrimaryKey val orderId: String,
    val sessionId: Long,
    val certificate: String,
    val entranceBackupCode: String?,
    val entranceStartTimeSecond: Long,
    val entranceEndTimeSecond: Long,
    val exitBackupCode: String?,
    val gateId: String,
    val originator: String,
    val supportAssetName: String,
    val supportCategoryId: String,
    val supportIdentifier: String,
    val zoneId: String,
)
