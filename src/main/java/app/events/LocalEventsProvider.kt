/*
 * Creates a locally defined event instead of loading it from the event repository, gated by the
 * remote config flag covid_event. buildCovidEvents turns an optional coordinate pair into a
 * Location. It returns either an empty list or a single LocalIntentEvent built from string
 * resources, whose pending intent opens the booking flow's quote search.
 */
package app.events

import android.app.PendingIntent
import android.content.Context
import app.setup.RemoteConfigManager
import com.bravabex.data.commons.toLocation
import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.commons.HtmlString
import com.bravabex.domain.commons.Location
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.promo.LocalIntentEvent
import com.bravabex.domain.promo.OfferType
import com.bravabex.live.R
import com.bravabex.ui.booking.BookingFlowActivity
import com.bravabex.ui.booking.quote.QuotesInitialSearchArgs

class LocalEventsProvider(
    private val context: Context,
    private val remoteConfig: RemoteConfigManager
) {

    fun buildCovidEvents(location: Pair<Double, Double>?): List<LocalIntentEvent> {
        // A null pair stays null, so the search intent then carries no location.
        val finalLocation = location?.toLocation()
        val covidEvent =
            if (remoteConfig.getBoolean("covid_event")) createCovidEvent(finalLocation)
            else null

        // This yields an empty list when the flag is off and a one-element list when it is on.
        return listOfNotNull(covidEvent)
    }

    /**
     * The quote search is pre-filtered to hands-on-wheel access and on-demand products. The
     * pending intent uses request code 0 and FLAG_IMMUTABLE, and Android returns an existing
     * PendingIntent when an equal intent with the same request code is already registered.
     */
    private fun createCovidEvent(
        finalLocation: Location?
    ) = LocalIntentEvent(
        context.getString(R.string.covid_away_title),
        context.getString(R.string.covid_away_object),
        context.getString(R.string.covid_away_desc),
        OfferType.MEDICAL,
        context.getString(R.string.covid_away_offer_title),
        HtmlString(context.getString(R.string.covid_away_desc)),
        "covid-19",
        PendingIntent.getActivity(
            context, 0,
            BookingFlowActivity.createQuotesSearchIntent(
                context = context,
                initialSearchArgs = QuotesInitialSearchArgs(
                    location = finalLocation,
                    accessModes = listOf(AccessControl.HANDS_ON_WHEEL),
                    types = listOf(ProductType.ON_DEMAND)
                )
            ), PendingIntent.FLAG_IMMUTABLE
        ),
        HtmlString(context.getString(R.string.covid_away_html_explanation)),
        R.string.covid_away_action,
        null
    )
}
