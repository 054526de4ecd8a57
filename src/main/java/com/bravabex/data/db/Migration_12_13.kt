/*
 * Adds a NOT NULL onstreet_zone_id column to active_session_trunk; the DEFAULT is what lets SQLite
 * fill the existing rows.
 */
package com.bravabex.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration_12_13 : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE active_session_trunk ADD COLUMN `onstreet_zone_id` TEXT NOT NULL DEFAULT '' ")
    }
}
