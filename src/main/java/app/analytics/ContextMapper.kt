/*
 * Converts UTM parameters into a Segment campaign context, with the campaign field stored as its
 * name.
 */
package app.analytics

import app.tracking.UtmParameters
import com.segment.analytics.AnalyticsContext

private fun UtmParameters.buildContext() =
    AnalyticsContext.Campaign().apply {
        putTerm(term)
        putSource(source)
        putMedium(medium)
        putContent(content)
        putName(campaign)
    }

fun UtmParameters.toSegmentContext(): AnalyticsContext.Campaign =
    buildContext()
