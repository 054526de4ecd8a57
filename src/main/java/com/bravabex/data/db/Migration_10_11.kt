/*
 * Drops and recreates the payment_source and mas_session_operation tables, discarding their rows,
 * so both take the new column layout without copying any data.
 */
package com.bravabex.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration_10_11 : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `payment_source`")
        database.execSQL("CREATE TABLE IF NOT EXISTS `payment_source` (`id` INTEGER NOT NULL, `card_number` TEXT NOT NULL, `expiration` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `completionUrl` TEXT, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("DROP TABLE IF EXISTS `mas_session_operation`")
        // The new mas_session_operation keeps an autoincrement id but drops the asset, plate and
        // support request columns that versions 1→2 and 6→7 had added.
        database.execSQL("CREATE TABLE IF NOT EXISTS `mas_session_operation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `op_time_epoch_seconds` INTEGER NOT NULL, `operation` TEXT NOT NULL, `originatorId` TEXT NOT NULL, `originatorType` TEXT NOT NULL, `codeRevealed` INTEGER NOT NULL)")
    }
}
