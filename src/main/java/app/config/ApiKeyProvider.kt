/*
 * Resolves the API key from the remote "dynamicApiKey" value, falling back to the bundled string
 * resource when that value is empty.
 */
package app.config

import android.content.Context
import app.setup.RemoteConfigManager
import com.bravabex.live.R

class ApiKeyProvider(
    private val context: Context,
) {
    private val store: RemoteConfigManager = RemoteConfigManager()

    fun getApiKey(): String {
        var key = store.getString("dynamicApiKey")
        if (key.isEmpty()) {
            key = context.getString(R.string.api_bravabex_key)
        }
        return key
    }
}
