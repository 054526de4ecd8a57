/*
 * Replaces the address table with a fresh, empty one keyed by id, where every column except id is
 * nullable text; existing addresses are lost.
 */
package com.bravabex.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration_11_12: Migration(11, 12){
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `address`")
        database.execSQL("CREATE TABLE IF NOT EXISTS `address` (`id` INTEGER NOT NULL PRIMARY KEY, `addressName` TEXT, `firstName` TEXT, `lastName` TEXT, `street` TEXT, `city` TEXT, `postalCode` TEXT, `state` TEXT, `countryCode` TEXT, `nif` TEXT, `vat` TEXT, `companyName` TEXT)")
    }
}
