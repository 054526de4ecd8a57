/*
 * Recreates places_history empty with a composite key of title and address, so inserting the same
 * title and address pair twice conflicts instead of adding a duplicate.
 */
package com.bravabex.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration_4_5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `places_history`")
        database.execSQL("CREATE TABLE IF NOT EXISTS `places_history` (`title` TEXT NOT NULL, `address` TEXT NOT NULL, `type` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `inserted_at` INTEGER NOT NULL, PRIMARY KEY(`title`, `address`))")
    }
}
