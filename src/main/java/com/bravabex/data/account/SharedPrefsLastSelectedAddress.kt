/*
 * Stores one integer in the given SharedPreferences and reads it back, returning -1 when nothing
 * has been stored.
 */
package com.bravabex.data.account

import android.content.SharedPreferences

class SharedPrefsLastSelectedAddress(
    private val sharedPreferences: SharedPreferences
) {

    var lastSelected: Int
        set(value) = sharedPreferences.edit().putInt(LAST_SELECTED, value).apply()
        get() = sharedPreferences.getInt(LAST_SELECTED, -1)

    fun clear() {
        // Removes every key in these preferences, not only LAST_SELECTED.
        sharedPreferences.edit().clear().apply()
    }

    companion object {
        private const val LAST_SELECTED = "LAST_SELECTED"
    }
}
