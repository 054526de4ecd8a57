/*
 * Stores one boolean flag in SharedPreferences saying whether the user has given emergency contact
 * preferences. It reads false until set, and false again after the store is cleared.
 */
package com.bravabex.data.subscription

import android.content.SharedPreferences

class SharedPrefsConfigPhoneManager(
    private val sharedPreferences: SharedPreferences
) {

    fun userGaveHisPreferences() = sharedPreferences
        .edit()
        .putBoolean(SP_USER_GAVE_HIS_EMERGENCY_CONTACT_PREFERENCES, true)
        .apply()

    /**
     * clear() removes every key in this SharedPreferences instance, not only the flag; apply()
     * writes asynchronously.
     */
    fun clearPhonePreference() = sharedPreferences
        .edit()
        .clear()
        .apply()

    fun hasUserGivenContactPreferences() = sharedPreferences
        .getBoolean(SP_USER_GAVE_HIS_EMERGENCY_CONTACT_PREFERENCES, false)

    companion object {
        private const val SP_USER_GAVE_HIS_EMERGENCY_CONTACT_PREFERENCES =
            "__USER_GAVE_HIS_EMERGENCY_CONTACT_PREFERENCES"
    }
}
