/*
 * Adds UTM campaign fields to Segment event properties and turns a Boolean into an authorization
 * label. Neither function keeps any state.
 */
package app.analytics

import com.segment.analytics.Properties
import app.tracking.UtmParameters

/**
 * Adds UTM parameters as tracking properties, creating the properties when missing
 */
internal fun Properties?.addUtmParameters(utmParameters: UtmParameters?): Properties? {
    return if (utmParameters != null) {
        // A null receiver gets a new Properties object, and a non-null one is filled and returned.
        // When `utmParameters` is null, the receiver comes back unchanged and may still be null.
        val properties = this ?: Properties()
        properties.put("utm_source", utmParameters.source)
        properties.put("utm_content", utmParameters.content)
        properties.put("utm_medium", utmParameters.medium)
        properties.put("utm_term", utmParameters.term)
        properties.put("utm_campaign", utmParameters.campaign)
        properties
    } else {
        this
    }
}

/**
 * Gets authorization label
 */
internal fun Boolean.authorizationLabel() = if (this) "authorized" else "denied"
