/*
 * Adds on-street and linked-order price columns to active_session_trunk, all NOT NULL, while
 * keeping the existing rows.
 */
package com.bravabex.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration_9_10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Each NOT NULL column carries a DEFAULT because SQLite refuses ADD COLUMN NOT NULL
        // without one; existing rows get 0 for the flags and the amount.
        database.execSQL("ALTER TABLE active_session_trunk ADD COLUMN `isOnStreet` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE active_session_trunk ADD COLUMN `onstreet_can_extend` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE active_session_trunk ADD COLUMN `onstreet_can_stop` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE active_session_trunk ADD COLUMN `linked_order_price_amount` REAL NOT NULL DEFAULT 0")
        // Existing rows get EUR as their currency, paired with the 0 amount default above.
        database.execSQL("ALTER TABLE active_session_trunk ADD COLUMN `linked_order_price_currency` TEXT NOT NULL DEFAULT \"EUR\" ")
        database.execSQL("ALTER TABLE active_session_trunk ADD COLUMN `onstreet_zone_name` TEXT NOT NULL DEFAULT '' ")
        database.execSQL("ALTER TABLE active_session_trunk ADD COLUMN `onstreet_rate_name` TEXT NOT NULL DEFAULT '' ")
    }
}
