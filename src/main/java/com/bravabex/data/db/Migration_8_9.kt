/*
 * Room migration from schema 8 to 9 that only drops the revenue table; IF EXISTS keeps it from
 * failing on a database that lacks the table.
 */
package com.bravabex.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration_8_9 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The revenue table created in version 4 is no longer part of the schema.
        database.execSQL("DROP TABLE IF EXISTS `revenue`")
    }
}
