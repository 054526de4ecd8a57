/*
 * Creates SecurePreferences for the held Context, passing the name and key-encryption flag
 * straight through.
 */
package app.util

import android.content.Context
import com.bravabex.utils.SecurePreferences

class SecurePreferencesFactory(private val context: Context) {
    fun createPreferences(sharedPrefsName: String, encryptKeys: Boolean): SecurePreferences {
        return SecurePreferences(context, sharedPrefsName, encryptKeys)
    }
}
