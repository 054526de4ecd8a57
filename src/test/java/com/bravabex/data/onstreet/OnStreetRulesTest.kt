/*
 * Tests of OnStreetRepository's zone search and of OnStreetRepeatPurchaseRepository. The zones
 * found near two points are checked for how their single shape is filled. A saved last purchase is
 * read back through a newly built repository over the same shared preferences, as a restarted
 * process would read it.
 */
package com.bravabex.data.onstreet

import android.graphics.Color
import app.di2.AppModule2
import app.di2.PreferencesFactoryThree
import com.bravabex.AppTest
import com.bravabex.data.car.CarRepository
import com.bravabex.data.order.dao.OnStreetRepeatPurchaseRepository
import com.bravabex.domain.onstreet.OnStreetZoneType
import com.bravabex.ui.util.distance.Distance
import onstreet.purchase.PurchaseSelection
import org.junit.Assert.assertEquals
import org.junit.Test
import ui.shape.LatLng2

/** On-street rules: which zones the map fills, and the last purchase kept for a repeat after a restart. */
class OnStreetRulesTest : AppTest() {

    private fun zones(): OnStreetRepository {
        signedIn()
        return provided("onStreetRepositoryProvider")
    }

    @Test
    fun onlyParkableZonesAreFilledAndAWholeCityIsOutlined() {
        val zones = zones()
        // Searches within Distance(1000.0) of the point with no filters and expects exactly one
        // zone.
        fun around(lat: Double, lng: Double) = zones.findZonesAround(LatLng2(lat, lng), Distance(1000.0), emptySet(), emptyList()).blockingGet().single()
        val paris = around(48.8750, 2.3150)
        // A parkable zone has one shape whose fill alpha is 128, about half of the full 255.
        assertEquals(OnStreetZoneType.PARKABLE_ZONE to 128, paris.type to Color.alpha(paris.shapes.single().color))
        val nice = around(43.7034, 7.2663)
        // A whole-city zone's fill is fully transparent, so only its outline shows.
        assertEquals(OnStreetZoneType.WHOLE_CITY to Color.TRANSPARENT, nice.type to nice.shapes.single().color)
    }

    @Test
    fun theLastShortStayIsRestoredAfterARestart() {
        // zones() is called only for its sign-in; the car is the first in the account's list.
        val car = zones().let { provided<CarRepository>("carRepositoryProvider").getUserCars().blockingGet().first() }
        val rates = provided<OnStreetRepository>("onStreetRepositoryProvider").getRates("PAR-R8", car).blockingGet()
        provided<OnStreetRepeatPurchaseRepository>("onStreetRepeatPurchaseRepositoryProvider")
            .setLastPurchaseOnStreet(rates.zone, rates.rates.first(), car)
        // A new process reads the same preferences.
        val restored = OnStreetRepeatPurchaseRepository(PreferencesFactoryThree.provideSharedPreferences(AppModule2(), app),
            provided("gsonProvider")).observeLastPurchase().blockingFirst()
        // The restored car has default set to false, so that flag is not kept with the saved
        // purchase.
        assertEquals(PurchaseSelection.ShortRateSelection(rates.zone, rates.rates.first(), car.copy(default = false)), restored)
    }
}
