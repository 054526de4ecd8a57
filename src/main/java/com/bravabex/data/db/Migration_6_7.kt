/*
 * Adds three nullable support request text columns to mas_session_operation; with no defaults,
 * existing rows hold NULL and no data is dropped.
 */
package com.bravabex.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration_6_7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE mas_session_operation " +
                "ADD COLUMN `support_request_category_id` TEXT")
        database.execSQL("ALTER TABLE mas_session_operation " +
                "ADD COLUMN `support_request_identifier` TEXT")
        database.execSQL("ALTER TABLE mas_session_operation " +
                "ADD COLUMN `support_request_asset_name` TEXT")
    }
}
