/*
 * Resolves custom-scheme links the way a tap does and checks which activities they start, both
 * signed in and signed out. The manifest picks the handler for a link, the test launches that
 * handler, and Robolectric's record gives back the activities it started, in order. Signed-in
 * tests first run the launcher. Signed-out tests skip that and instead inspect the pending intent
 * handed to sign-in, which carries the screens to open afterwards. One test pauses the event
 * handler while its fetch runs to check that the booking flow starts once it resumes.
 */
package com.bravabex.ui.deeplinks

import android.app.Activity
import android.app.PendingIntent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.TextView
import app.booking.event.BookingSoldeVikFragmentArgs
import com.bravabex.AppTest
import com.bravabex.activity.LauncherActivity
import com.bravabex.ui.booking.BookingFlowActivity
import com.bravabex.ui.booking.event.EventDeepLinkHandlerActivity
import com.bravabex.ui.account.AccountFlowActivity
import com.bravabex.ui.car.CarActivity
import com.bravabex.ui.carpark.CarParkActivity
import com.bravabex.ui.debt.DebtActivity
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.login.LoginFlowActivity
import com.bravabex.ui.subscription.SubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 38: a tapped link opens the screen it names, through sign-in when signed out. */
class DeepLinksTest : AppTest() {

    /** The app opened signed in: its start stores the account and enters home. */
    private fun signedInApp() {
        signedIn()
        nextStarted(launch(LauncherActivity::class.java))
    }

    /** The activity that the manifest picks for [url], started with the link as a tap starts it. */
    @Suppress("UNCHECKED_CAST")
    private fun open(url: String): Activity {
        val intent = link(url)
        // Resolving with no flags returns the manifest's pick. Its class name is then set on the
        // intent, so the intent becomes explicit and matches the class passed to launch.
        val handler = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        return launch(Class.forName(handler) as Class<Activity>, intent.setClassName(app, handler))
    }

    /** The screens that [url] opens, in the order they are started. */
    private fun screensOf(url: String): List<String?> {
        val handler = open(url)
        val first = nextStarted(handler)
        // generateSequence stops at the first null, so the list holds the first start and then
        // every further one the handler recorded. For a parking link with only an id, the list is
        // the car park screen alone.
        return (listOf(first) + generateSequence { shadowOf(handler).nextStartedActivity }).map { it.component?.className }
    }

    @Test
    fun parkingLinksOpenTheCarParkOrTheSearch() {
        signedInApp()
        assertEquals(listOf(CarParkActivity::class.java.name), screensOf("bravabex://parking/paris/saint-lazare/1001"))
        // The same car park id with service=booking leads to the booking flow, and the search path
        // with service=subscription leads to subscriptions, so the service parameter and not the
        // path alone picks the screen.
        assertEquals(listOf(BookingFlowActivity::class.java.name), screensOf("bravabex://parking/1001?service=booking&start=2030-05-01T10:00"))
        assertEquals(listOf(SubscriptionActivity::class.java.name),
            screensOf("bravabex://parking/search?service=subscription&latitude=48.87&longitude=2.32&searchText=Paris"))
    }

    @Test
    fun accountLinksOpenTheirSectionAndUnknownOnesTheAccount() {
        signedInApp()
        assertEquals(listOf(DebtActivity::class.java.name), screensOf("bravabex://account/debt"))
        assertEquals(listOf(CarActivity::class.java.name), screensOf("bravabex://account/vehicles"))
        // An account section the handler does not know falls back to the account flow rather than
        // starting nothing.
        assertEquals(listOf(AccountFlowActivity::class.java.name), screensOf("bravabex://account/nowhere"))
    }

    @Test
    fun eventLinkOpensTheEventsQuotes() {
        signedInApp()
        val booking = nextStarted(open("bravabex://events/501?latitude=48.87&longitude=2.28&searchText=Paris"))
        assertEquals(BookingFlowActivity::class.java.name, booking.component?.className)
        // The event id from the link's path reaches the booking flow as a long in the bundle under
        // EXTRA_ARGS. It is read back through the navigation args class.
        assertEquals(501L, BookingSoldeVikFragmentArgs.fromBundle(booking.getBundleExtra("EXTRA_ARGS")!!).eventId)
    }

    @Test
    fun eventFetchedWhileTheHandlerIsPausedOpensOnResume() {
        signedInApp()
        val intent = link("bravabex://events/501").setClass(app, EventDeepLinkHandlerActivity::class.java)
        // setup brings the handler to resumed, and pausing right away leaves its fetch running
        // while the activity is in the background.
        val handler = Robolectric.buildActivity(EventDeepLinkHandlerActivity::class.java, intent).setup().pause()
        // The fetch's loading flag drops once its result has reached the paused handler.
        waitUntil { backend.requestLog().contains("GET event/501") && !handler.get().viewModel.loading.get() }
        handler.resume()
        assertEquals(BookingFlowActivity::class.java.name, nextStarted(handler.get()).component?.className)
        handler.pause().stop().destroy()
    }

    @Test
    fun signedOutAccountLinkGoesThroughSignIn() {
        // There is no sign-in here, so the link's handler starts sign-in first.
        val signIn = nextStarted(open("bravabex://account/debt"))
        assertEquals(LoginFlowActivity::class.java.name, signIn.component?.className)
        // The pending intent holds two intents, home first and then debt, so once sign-in is done
        // the debt screen opens with home beneath it.
        assertEquals(listOf(HomeActivity::class.java.name, DebtActivity::class.java.name),
            shadowOf(signIn.getParcelableExtra<PendingIntent>("EXTRA_NEXT_INTENT")).savedIntents.map { it.component?.className })
    }

    @Test
    fun signedOutParkingLinkGoesThroughSignIn() {
        val signIn = nextStarted(open("bravabex://parking/search?service=booking"))
        assertEquals(LoginFlowActivity::class.java.name, signIn.component?.className)
        val next = shadowOf(signIn.getParcelableExtra<PendingIntent>("EXTRA_NEXT_INTENT"))
        assertEquals(listOf(HomeActivity::class.java.name, BookingFlowActivity::class.java.name),
            next.savedIntents.map { it.component?.className })
    }

    @Test
    fun unknownCarParkShowsAnError() {
        signedInApp()
        val handler = open("bravabex://parking/999")
        // The wait ends once any visible, non-empty text appears in the handler's window; no
        // particular message is checked.
        waitUntil { shownTexts(handler.window.decorView).isNotEmpty() }
        // A car park id the backend does not know must start no screen at all.
        assertNull(shadowOf(handler).nextStartedActivity)
    }

    /** The texts shown under [view]. */
    private fun shownTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { view.isShown && it.isNotEmpty() }
        is ViewGroup -> view.children.flatMap { shownTexts(it) }.toList()
        else -> emptyList()
    }
}
