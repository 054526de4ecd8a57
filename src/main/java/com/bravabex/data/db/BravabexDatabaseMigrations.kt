package com.bravabex.data.db

import androidx.room.migration.Migration

/**
 * Lists the schema migrations in ascending version order, from 1→2 up to 12→13, as one array that
 * Room can apply step by step.
 */
internal object BravabexDatabaseMigrations {
    val migrations: Array<Migration> = arrayOf(
        Migration_1_2,
        Migration_2_3,
        Migration_3_4,
        Migration_4_5,
        Migration_5_6,
        Migration_6_7,
        Migration_7_8,
        Migration_8_9,
        Migration_9_10,
        Migration_10_11,
        Migration_11_12,
        Migration_12_13
    )
}
