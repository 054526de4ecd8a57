package com.bravabex.ui.onstreet

import android.widget.Button
import com.bravabex.AppTest
import com.bravabex.domain.commons.Location
import com.bravabex.live.R
import com.bravabex.ui.login.texts
import com.bravabex.ui.misc.all
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.first
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 13: on-street parking, from the zone map through rate and duration quote to the purchase screen. */
class OnStreetTest : AppTest() {

    /** Opens the flow on Paris 8e as the on-street tab does, and taps the zone drawn there. */
    private fun zoneRates(): OnStreetFlowActivity {
        signedIn()
        val screen = launch(OnStreetFlowActivity::class.java,
            OnStreetFlowActivity.createIntentWithArgs(app, "Paris 8e", Location("Paris 8e", 2.3150, 48.8750)))
        var map: GoogleMap? = null
        screen.first(MapView::class.java).getMapAsync { map = it }
        waitUntil { map!!.polygons.isNotEmpty() }
        map!!.clickPolygon(map!!.polygons.single())
        waitUntil { screen.fragment(OnStreetSelectRateFragment::class.java)?.isResumed == true && screen.hasText("Visiteur") }
        return screen
    }

    @Test
    fun quotesTheChosenDurationThenAsksForTheTermsBeforePaying() {
        val screen = zoneRates()
        screen.clickText("Visiteur")
        waitUntil { screen.fragment(OnStreetQuoteFragment::class.java)?.isResumed == true && screen.hasText("for €1.50") }
        screen.clickText("for €1.50")
        waitUntil { screen.fragment(OnStreetPreparePurchaseFragment::class.java)?.isResumed == true }
        assertTrue(screen.hasText("€1.50") && screen.hasText("4242") && screen.hasText("AB-123-CD"))
        val orders = backend.ordersOf(DEFAULT_EMAIL).size
        screen.all(Button::class.java).last().performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && dialog.window!!.decorView.texts().contains(app.getString(R.string.sub_tos_is_mandatory)))
        assertEquals(orders, backend.ordersOf(DEFAULT_EMAIL).size)
    }
}
