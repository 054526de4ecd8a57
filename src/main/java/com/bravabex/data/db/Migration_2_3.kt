/*
 * Rebuilds parking_session with session_id as its text primary key, taking in the four columns
 * added in 1→2 alongside the full set of session fields.
 */
package com.bravabex.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration_2_3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropping first discards every stored session; without it, CREATE IF NOT EXISTS would
        // leave the old layout in place.
        database.execSQL("DROP TABLE IF EXISTS `parking_session`")
        database.execSQL("CREATE TABLE IF NOT EXISTS `parking_session` (`is_parking` INTEGER NOT NULL, `status` TEXT NOT NULL, `version` INTEGER NOT NULL, `type` TEXT NOT NULL, `session_id` TEXT NOT NULL, `asset_id` INTEGER NOT NULL, `start_time_epoch_seconds` INTEGER NOT NULL, `planned_end_time_epoch_seconds` INTEGER, `end_time_epoch_seconds` INTEGER, `plate_number` TEXT NOT NULL, `stop_allowed` INTEGER NOT NULL, `extend_allowed` INTEGER NOT NULL, `on_street_rate` TEXT, `zone_id` TEXT NOT NULL, `charge` REAL NOT NULL, `external_reference` TEXT, `access_code` TEXT, `entrance_backup_code` TEXT, `exit_backup_code` TEXT, PRIMARY KEY(`session_id`))")
    }
}
