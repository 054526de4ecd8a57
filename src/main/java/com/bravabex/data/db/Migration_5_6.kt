/*
 * Recreates the mas_spec and product_order tables empty, dropping each first so the new
 * definitions replace any older layout.
 */
package com.bravabex.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration_5_6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `mas_spec`")
        // mas_spec is keyed by order_id together with session_id, so one order can hold several
        // specs, one per session.
        database.execSQL("CREATE TABLE IF NOT EXISTS `mas_spec` (`order_id` TEXT NOT NULL, `session_id` INTEGER NOT NULL, `certificate_chain` TEXT NOT NULL, `entrance_backup_code` TEXT, `entrance_start_time` INTEGER NOT NULL, `entrance_end_time` INTEGER NOT NULL, `exitBackupCode` TEXT, `gateId` TEXT NOT NULL, `originator` TEXT NOT NULL, `support_asset_name` TEXT NOT NULL, `support_category_id` TEXT NOT NULL, `support_identifier` TEXT NOT NULL, `zoneId` TEXT NOT NULL, PRIMARY KEY(`order_id`, `session_id`))")
        database.execSQL("DROP TABLE IF EXISTS `product_order`")
        // product_order keeps its payload in a single required text column, data, next to integer
        // start and end columns.
        database.execSQL("CREATE TABLE IF NOT EXISTS `product_order` (`id` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}
