/*
 * Wraps one Segment Analytics client and registers it as the library's singleton instance. The
 * client is built from a key in string resources, with lifecycle tracking, a middleware that
 * retains the session when logged out, the Leanplum integration and logging turned off. Each
 * method forwards to that client, and track first sets the shared campaign context.
 */
package app.analytics

import android.content.Context
import app.segment.RetainSessionWhenLoggedOutMiddleware
import app.tracking.UtmParameters
import com.leanplum.segment.LeanplumIntegration
import com.bravabex.live.R
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits

class SegmentAnalytics(context: Context) {

    private val analytics = Analytics.Builder(
            context,
            context.getString(R.string.segment_key)
        )
        .trackApplicationLifecycleEvents()
        .useSourceMiddleware(RetainSessionWhenLoggedOutMiddleware)
        .use(LeanplumIntegration.FACTORY)
        .logLevel(Analytics.LogLevel.NONE)
        .build()

    init {
        Analytics.setSingletonInstance(analytics)
    }

    fun identify(userInfoId: Long, userTraits: Map<String, Any>) {
        // The numeric id is sent as its decimal string, all given traits are copied in, and no
        // options are passed.
        analytics.identify(
            userInfoId.toString(),
            Traits().apply {
                putAll(userTraits)
            },
            null
        )
    }

    fun screen(screenName: String, properties: Properties?) {
        analytics.screen(screenName, properties)
    }

    fun track(
        event: String,
        properties: Properties?,
        utmParameters: UtmParameters?
    ) {
        // Attach the UTM campaign (or clear it) before sending the event
        analytics.analyticsContext.putCampaign(utmParameters?.toSegmentContext())
        // The event is sent after the context update, so it is built with the campaign just set,
        // or with none when the UTM parameters were null.
        analytics.track(event, properties)
    }

    fun flush() = analytics.flush()

    fun reset() = analytics.reset()
}
