/*
 * Keeps UTM campaign parameters from an opened link for one day. intercept reads the five utm
 * query parameters, tracks a link-opened analytics event on every call, and stores the values in
 * SharedPreferences with an expiry timestamp only when the source is non-blank. parameters reads
 * the same keys back and yields null after expiry or when no source is stored, so the two meet
 * only through the preference keys and the injected clock.
 */
package com.bravabex.data.utm

import android.content.SharedPreferences
import android.net.Uri
import app.tracking.UtmParameters
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import logging.Logger
import org.threeten.bp.Clock

class UtmManager(private val sharedPreferences: SharedPreferences,
                 private val clock: Clock,
                 private val analytics: Analytics) {

    /**
     * A missing expiry reads as 0, so having nothing stored counts as expired. The check is
     * strict, so at exactly the expiry millis the values are still returned. Example: values
     * stored at 1,000 get expiry 86,401,000 and read as null from 86,401,001 on.
     */
    val parameters: UtmParameters?
        get() = if (clock.millis() > sharedPreferences.getLong(utmExpiration, 0)) {
            null
        } else {
            val source = sharedPreferences.getString(utmSourceKey, null)
            source?.let {
                val campaign = sharedPreferences.getString(utmCampaignKey, null) ?: ""
                val medium = sharedPreferences.getString(utmMediumKey, null) ?: ""
                val content = sharedPreferences.getString(utmContentKey, null) ?: ""
                val term = sharedPreferences.getString(utmTermKey, null) ?: ""
                UtmParameters(it, campaign, medium, term, content)
            }
        }

    fun intercept(uri: Uri) {
        val source = uri.getQueryParameter(utmSourceKey)
        val campaign = uri.getQueryParameter(utmCampaignKey)
        val medium = uri.getQueryParameter(utmMediumKey)
        val term = uri.getQueryParameter(utmTermKey)
        val content = uri.getQueryParameter(utmContentKey)

        analytics.track(Analytics.SegmentEvents.UNIVERSAL_LINK_OPENED,
            EventProperties.utmProperties(uri.toString(), source ?: "", medium ?: "", campaign ?: ""))

        // A blank source leaves earlier values and their expiry untouched; otherwise every key is
        // overwritten, and a null value removes its key, so it later reads back as empty.
        if (!source.isNullOrBlank()) {
            Logger.e("UTM campaign detected")
            sharedPreferences.edit()
                .putString(utmSourceKey, source)
                .putString(utmCampaignKey, campaign)
                .putString(utmMediumKey, medium)
                .putString(utmTermKey, term)
                .putString(utmContentKey, content)
                .putLong(utmExpiration, clock.millis() + DAY_IN_MILLIS)
                .apply()
        }
    }

    companion object {
        private const val utmSourceKey = "utm_source"
        private const val utmCampaignKey = "utm_campaign"
        private const val utmMediumKey = "utm_medium"
        private const val utmTermKey = "utm_term"
        private const val utmContentKey = "utm_content"
        private const val utmExpiration = "__utm_expiration"
        private const val DAY_IN_MILLIS = 1000 * 60 * 60 * 24
    }
}
