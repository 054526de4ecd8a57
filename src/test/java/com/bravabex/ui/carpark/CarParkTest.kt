/*
 * Opens a car park screen for one car park id under a signed-in account and checks what its
 * entries show. The helper signs in, launches the screen and waits for the car park's name, so
 * each test starts from a loaded screen. The first test walks the entries in order and dismisses
 * each dialog before tapping the next, so no dialog is left covering the screen. The second test
 * swaps the analytics client's source middleware through reflection, which captures every screen
 * name reported after the car park screen has loaded.
 */
package com.bravabex.ui.carpark

import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.ui.asset.tariff.AssetTariffGridActivity
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 11: a car park's details (as its parking link opens them): opening hours, access guide, price list, its subscription. */
class CarParkTest : AppTest() {

    private fun bellecour(): CarParkActivity {
        signedIn()
        val screen = launch(CarParkActivity::class.java, CarParkActivity.newIntent(app, 1002, true))
        waitUntil { screen.hasText("Parking Bellecour") }
        return screen
    }

    @Test
    fun showsTheCarParksHoursAccessGuideAndPriceList() {
        val screen = bellecour()
        screen.clickText(app.getString(R.string.car_park_opening_hours))
        waitUntil { screen.fragment(OpeningHoursDialogFragment::class.java)?.isResumed == true }
        // One page of hours: Bellecour opens 06:00-23:30 every day, all year.
        assertEquals(1, screen.fragment(OpeningHoursDialogFragment::class.java)!!.requireView().findViewById<ViewPager>(R.id.pager).adapter?.count)
        assertTrue(screen.hasText("All year round"))
        screen.fragment(OpeningHoursDialogFragment::class.java)!!.dismiss()
        screen.clickText(app.getString(R.string.car_park_access_guide))
        // The guide's content arrives after the dialog resumes, so the wait also needs a line of
        // its text.
        waitUntil { screen.fragment(AccessGuideDialog::class.java)?.isResumed == true && screen.hasText("rampe principale") }
        screen.fragment(AccessGuideDialog::class.java)!!.dismiss()
        screen.clickText(app.getString(R.string.car_park_tariff_grid))
        // The tariff grid is a separate activity, and Robolectric does not start it by itself: the
        // intent the car park screen recorded is taken and launched by hand.
        val grid = launch(AssetTariffGridActivity::class.java, nextStarted(screen))
        // Bellecour: €3.10 an hour, capped at €24 a day.
        waitUntil { grid.hasText("€3.10") && grid.hasText("1 d") && grid.hasText("€24") }
    }

    @Test
    fun anOpeningHoursPageIsRecordedAsOpeningHours() {
        val screen = bellecour()
        // The screens Segment is handed from here on, as its source middleware sees them.
        val screens = java.util.concurrent.CopyOnWriteArrayList<String>()
        // The analytics client is read from a private field of the provided wrapper. The screen
        // list is copy-on-write, so the test thread can read it while the middleware appends from
        // whichever thread the client runs it on.
        val segment = provided<app.analytics.SegmentAnalytics>("segmentProvider").let { it.javaClass.getDeclaredField("analytics").apply { isAccessible = true }.get(it) }
        // Setting the field replaces any middleware already there with this single one. It records
        // screen events only and passes every payload on unchanged, so the client goes on working.
        com.segment.analytics.Analytics::class.java.getDeclaredField("sourceMiddleware").apply { isAccessible = true }.set(segment, listOf(com.segment.analytics.Middleware { chain ->
            (chain.payload() as? com.segment.analytics.integrations.ScreenPayload)?.let { screens += it.name() }
            chain.proceed(chain.payload())
        }))
        screen.clickText(app.getString(R.string.car_park_opening_hours))
        // The car park screen reports its own name when it opens, so the wait is for any other
        // name. The filter then demands exactly one, so a duplicate record or a different name
        // fails.
        waitUntil { screens.any { it != "Car Park" } }
        assertEquals(listOf("Opening Hours"), screens.filter { it != "Car Park" })
    }
}
