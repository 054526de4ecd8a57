/*
 * Decides whether the referral menu entry should be highlighted by combining a locally stored seen
 * flag with a remote config switch.
 */
package com.bravabex.data.highlight

import android.content.SharedPreferences
import app.setup.RemoteConfigManager as RemoteConfig

class GetHighlightMenuPrefRepository(
    private val sharedPreferences: SharedPreferences,
    private val remoteConfig: RemoteConfig
) {
    companion object {
        private const val REFERRAL_SEEN = "have_seen_referral"
        private const val REFERRAL_REMOTE_CONFIG = "highlighting_pin_referral"
    }

    fun setSeenReferral(hasSeenReferral: Boolean) {
        sharedPreferences.edit().putBoolean(REFERRAL_SEEN, hasSeenReferral).apply()
    }

    fun shouldHighlightReferral(): Boolean {
        val seenReferral = sharedPreferences.getBoolean(REFERRAL_SEEN, false)
        // Highlights only while the seen flag is false and remote config enables it, so
        // setSeenReferral(true) turns it off for good.
        return !seenReferral && remoteConfig.getBoolean(REFERRAL_REMOTE_CONFIG)
    }
}
