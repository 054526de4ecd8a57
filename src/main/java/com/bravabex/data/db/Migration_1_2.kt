/*
 * Creates the mas_session_operation table and adds four nullable text columns to parking_session
 * while keeping its rows.
 */
package com.bravabex.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration_1_2 : Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `mas_session_operation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `asset_id` INTEGER NOT NULL, `op_time_epoch_seconds` INTEGER NOT NULL, `operation` TEXT NOT NULL, `plate_number` TEXT NOT NULL, `car_class_id` TEXT, `started_session_id` TEXT, `support_request_originator` TEXT, `support_request_originator_id` TEXT)")
        // These ADD COLUMNs have no default and allow NULL, so SQLite accepts them on a populated
        // table, and existing sessions read NULL for each one.
        database.execSQL("ALTER TABLE `parking_session` ADD COLUMN `external_reference` TEXT")
        database.execSQL("ALTER TABLE `parking_session` ADD COLUMN `access_code` TEXT")
        database.execSQL("ALTER TABLE `parking_session` ADD COLUMN `entrance_backup_code` TEXT")
        database.execSQL("ALTER TABLE `parking_session` ADD COLUMN `exit_backup_code` TEXT")
    }
}
