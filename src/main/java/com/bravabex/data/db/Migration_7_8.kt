/*
 * Replaces parking_session with two tables. active_parking_session holds one row per session,
 * keyed by id. active_session_trunk holds rows with start and end times and an optional linked
 * order, tied to a session_id. Old parking_session rows are not copied, so both new tables start
 * empty after this step.
 */
package com.bravabex.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration_7_8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "DROP TABLE IF EXISTS `parking_session`"
        )

        // Car and asset data are flattened into prefixed columns, while access controls and
        // amenities each go into one required text column, so these collections are stored as
        // text.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `active_parking_session` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`start_time` TEXT NOT NULL, " +

                    // Car
                    "`car_id` TEXT NOT NULL, " +
                    "`car_plate_number` TEXT NOT NULL, " +
                    "`car_pin_code` TEXT NOT NULL, " +
                    "`car_display_name` TEXT NOT NULL, " +
                    "`car_expiration` INTEGER, " +

                    // Asset
                    "`asset_id` INTEGER NOT NULL, " +
                    "`asset_name` TEXT NOT NULL, " +
                    "`asset_owner_name` TEXT NOT NULL, " +
                    "`asset_owner_id` TEXT NOT NULL, " +

                    // Asset : access controls
                    "`asset_access_controls` TEXT NOT NULL, " +

                    // Asset : amenities
                    "`asset_amenities` TEXT NOT NULL, " +

                    // Asset : location
                    "`asset_location_name` TEXT NOT NULL, " +
                    "`asset_location_latitude` REAL NOT NULL, " +
                    "`asset_location_longitude` REAL NOT NULL, " +
                    "`asset_location_type` TEXT NOT NULL, " +

                    "`asset_max_height_meters` REAL, " +
                    "`asset_type` TEXT NOT NULL, " +
                    "`asset_access_info` TEXT, " +
                    "`asset_leave_info` TEXT, " +
                    "`asset_where_to_park` TEXT, " +
                    "`asset_pedestrian_code` TEXT, " +
                    "PRIMARY KEY(`id`)" +
                    ")"
        )

        // session_id is not a key here; the autoincrement _id is, so several trunk rows may share
        // one session_id.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `active_session_trunk` (" +
                    "`session_id` INTEGER NOT NULL, " +
                    "`start_time` TEXT NOT NULL, " +
                    "`end_time` TEXT, " +

                    // Linked order
                    "`linked_order_id` TEXT, " +
                    "`linked_order_type` TEXT, " +
                    "`linked_order_name` TEXT, " +

                    "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" +
                    ")"
        )
    }
}
