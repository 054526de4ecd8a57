/*
 * Recreates the revenue table empty, keyed by the type and partner pair, so at most one value row
 * exists per combination.
 */
package com.bravabex.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration_3_4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `revenue`")
        database.execSQL("CREATE TABLE IF NOT EXISTS `revenue` (`type` TEXT NOT NULL, `partner` TEXT NOT NULL, `value` REAL NOT NULL, PRIMARY KEY(`type`, `partner`))")
    }
}
