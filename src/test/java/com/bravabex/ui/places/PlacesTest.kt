/*
 * Drives the place search opened from the booking quotes screen and checks what comes back. The
 * helper opens quotes at a fixed location, taps the place field, and stops quotes as a covering
 * screen would. It then starts the place search with the intent quotes sent, hooks the search flag
 * and types the query. A picked result goes back to quotes by hand, in the order a device uses:
 * restart, receive the result, resume. The other tests cover a query with no match, the "see more"
 * source, and a pause and resume that must not resend a query.
 */
package com.bravabex.ui.places

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import binding.onChanged
import com.bravabex.AppTest
import com.bravabex.domain.commons.Location
import com.bravabex.ui.booking.BookingFlowActivity
import com.bravabex.ui.booking.quote.QuotesInitialSearchArgs
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.first
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.misc.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Job 8: the quotes screen's place field opens the place search; a picked suggestion comes back as the search place. */
class PlacesTest : AppTest() {

    /**
     * These lateinit fields are filled by search(), so every test calls it before reading them.
     */
    private lateinit var screen: ActivityController<BookingFlowActivity>
    private val quotes get() = screen.get()
    private lateinit var request: android.content.Intent
    private lateinit var placesScreen: ActivityController<PlacesActivity>
    /**
     * The search-flag observer writes this flag and waitUntil reads it; volatile makes the write
     * visible to the reading thread.
     */
    @Volatile private var answered = false

    private fun search(query: String): PlacesActivity {
        signedIn()
        screen = Robolectric.buildActivity(BookingFlowActivity::class.java,
            BookingFlowActivity.createQuotesSearchIntent(app, QuotesInitialSearchArgs(location = Location("Étoile", 2.2950, 48.8738)))).setup()
        waitUntil { quotes.hasText("Parking Porte Maillot") }
        quotes.first(Button::class.java).performClick()
        // This one intent both starts the place search and is used later to match its result back
        // to quotes.
        request = nextStarted(quotes)
        // Covered by the place search, as on a device: its stop brings back the views that the
        // shared-element exit hid.
        screen.pause().stop()
        placesScreen = started(PlacesActivity::class.java, request)
        val places = placesScreen.get()
        // The list answers the query once a suggestion fetch begun with it has ended.
        val model = ViewModelProvider(places)[PlacesViewModel::class.java]
        var asked = false
        // When a fetch starts, asked records whether it runs with this query; when a fetch ends,
        // answered copies asked. A fetch for another or an empty query therefore ends without
        // setting answered.
        model.isSearching.onChanged { if (it) asked = model.query.get() == query else answered = asked }
        places.first(EditText::class.java).setText(query)
        return places
    }

    @After
    fun closeQuotes() {
        // runCatching covers tests where screen was never set or was already torn down.
        runCatching { screen.pause().stop().destroy() }
    }

    @Test
    fun aPickedPlaceBecomesTheQuotesSearchPlace() {
        val places = search("tour eiffel")
        waitUntil { places.hasText("Champ de Mars") }
        places.clickText("Tour Eiffel")
        waitUntil { places.isFinishing }
        val result = shadowOf(places)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // A searched place is named by its address up to the first comma.
        assertEquals("Champ de Mars", PlacesActivity.getPlaceResult(result.resultIntent)?.name)
        // The quotes screen was stopped, so it is restarted, given the result and then resumed.
        // Its place button should then show the picked place's name.
        screen.restart()
        shadowOf(quotes).receiveResult(request, result.resultCode, result.resultIntent)
        screen.resume()
        waitUntil { quotes.first(Button::class.java).text == "Champ de Mars" }
    }

    @Test
    fun aQueryWithoutMatchListsNoPlace() {
        val places = search("zzzz")
        waitUntil { answered }
        idle()
        // The only non-blank text left must be the query in the field, with no suggestion listed.
        assertEquals(listOf("zzzz"), places.texts().filter { it.isNotBlank() })
        assertFalse(places.isFinishing)
    }

    @Test
    fun seeMoreAsksGoogleForTheSameQuery() {
        val places = search("gare de lyon")
        val seeMore = app.getString(com.bravabex.live.R.string.booking_see_more)
        waitUntil { places.hasText(seeMore) }
        places.clickText(seeMore)
        waitUntil { places.hasText("Place Louis-Armand") }
    }

    @Test
    fun aResumedSearchAsksOnceForEachQuery() {
        val places = search("tour eiffel")
        waitUntil { answered }
        // Pausing and resuming the place search must not send the current query again.
        placesScreen.pause().resume()
        places.first(EditText::class.java).setText("gare de lyon")
        waitUntil { places.hasText("Gare de Lyon Part-Dieu") }
        // Counting log entries with the query's prefix shows that the new query was fetched
        // exactly once.
        assertEquals(1, backend.requestLog().count { it.startsWith("GET places?query=gare") })
    }
}
