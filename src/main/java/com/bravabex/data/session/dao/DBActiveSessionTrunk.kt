package com.bravabex.data.session.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bravabex.domain.order.ProductType
import org.threeten.bp.ZonedDateTime

/**
 * The sessionId index serves the DAO's per-session trunk lookups and deletions.
 */
@Entity(
	tableName = "active_session_trunk",
	indices = [Index(value = ["sessionId"])]
)
data class DBActiveSessionTrunk(
	@ColumnInfo val sessionId: Long,
	@ColumnInfo val start: ZonedDateTime,
	@ColumnInfo val end: ZonedDateTime?,
	@ColumnInfo val linkedOrderId: String?,
	@ColumnInfo val linkedOrderType: ProductType?,
	@ColumnInfo val linkedOrderName: String?,
	@ColumnInfo val linkedOrderPriceAmount: Double,
	@ColumnInfo val linkedOrderPriceCurrency: String,
	@ColumnInfo val isOnStreet: Boolean,
	@ColumnInfo val onStreetCanExtend: Boolean,
	@ColumnInfo val onStreetCanStop: Boolean,
	@ColumnInfo val onStreetZoneName: String,
	@ColumnInfo val onStreetRateName: String,
	@ColumnInfo val onStreetZoneId: String,
	@PrimaryKey(autoGenerate = true) val _id: Long = 0
)
