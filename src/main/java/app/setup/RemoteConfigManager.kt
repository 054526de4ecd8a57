/*
 * Wraps the shared FirebaseRemoteConfig instance: construction sets the fetch interval, loads XML
 * defaults and listens for real-time updates, and getters read whatever values are currently
 * active.
 */
package app.setup

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.bravabex.live.R
import logging.Logger

class RemoteConfigManager {

    companion object {
        const val SCHEMA_VERSION = 8
    }

    private val remoteConfig: FirebaseRemoteConfig

    init {
        remoteConfig = FirebaseRemoteConfig.getInstance()

        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(12 * 60 * 60L)
            .build()

        remoteConfig.setConfigSettingsAsync(settings)

        // These defaults are what the getters return until fetched values are activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_default)

        registerUpdateListener()
    }

    fun getBoolean(key: String) = remoteConfig.getBoolean(key)

    fun getString(key: String): String = remoteConfig.getString(key)

    private fun registerUpdateListener() {
        val listener = object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Real-time updates are activated at once, so later getter calls see the new
                // values.
                remoteConfig.activate()
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Logger.error(error)
            }
        }

        remoteConfig.addOnConfigUpdateListener(listener)
    }

    /**
     * The fetched values are activated once the fetch completes.
     */
    fun fetch() {
        // Only a successful fetch activates; on failure the active values stay unchanged.
        remoteConfig.fetch().addOnSuccessListener { remoteConfig.activate() }
    }
}
