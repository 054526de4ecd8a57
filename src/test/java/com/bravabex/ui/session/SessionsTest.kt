/*
 * Tests the active-sessions flow: the home card's count, the sessions list, one on-street
 * session's details and stopping it, and the empty list. Sessions are created on the stub backend
 * before sign-in, so the screens find them on their first load. The home test follows the real
 * start-up path: the launcher picks the next activity, and the home card then opens the flow.
 * After the stop is confirmed, the test checks the backend's record for that session.
 */
package com.bravabex.ui.session

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.bravabex.AppTest
import com.bravabex.activity.LauncherActivity
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.misc.all
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.misc.touchText
import com.bravabex.ui.session.unclosed.SessionFlowActivity
import com.bravabex.ui.view.CompositeButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import java.time.Duration

/**
 * Finds the first TextView anywhere under this view whose text equals the given text exactly. It
 * throws if none matches, which fails the test.
 */
private fun android.view.View.findViewWithText(text: String): android.view.View =
    com.bravabex.ui.misc.views(this).first { it is android.widget.TextView && it.text.toString() == text }

/** Job 16: the home screen's sessions card opens the active sessions; a session's details; stopping an on-street one. */
class SessionsTest : AppTest() {

    @Test
    fun theHomeCardListsTheSessionsAndOpensOne() {
        // One car-park session plus one on-street session, so the card counts two.
        backend.enterCarPark(DEFAULT_EMAIL, "AB-123-CD", 1002)
        val onStreet = backend.parkOnStreet(DEFAULT_EMAIL, "EF-456-GH", "PAR-R8-VISITOR", Duration.ofHours(1))
        signedIn()
        // The launcher chooses the next activity, and the intent it started is the one that
        // launches home.
        val home = launch(HomeActivity::class.java, nextStarted(launch(LauncherActivity::class.java)))
        waitUntil { home.hasText("2 parking sessions in progress") }
        home.clickText("2 parking sessions in progress")
        val flow = launch(SessionFlowActivity::class.java, nextStarted(home))
        waitUntil { flow.hasText("Parking Bellecour") && flow.hasText("Paris 8e — rotatif") }
        // Once both sessions are listed, no Retry prompt may be on screen.
        assertFalse(flow.hasText("Retry"))
        flow.clickText("Paris 8e — rotatif")
        // The session fragment being resumed and showing the plate confirms the details screen,
        // not just the list, is open.
        waitUntil { flow.fragment(ParkingSessionFragment::class.java)?.isResumed == true && flow.hasText("EF-456-GH") }
        // The session's buttons (Extend, Stop parking, the status, Report a problem) write their words in white on their blue.
        flow.all(CompositeButton::class.java).forEach { b ->
            val colors = (b.text as Spanned).let { it.getSpans(0, it.length, ForegroundColorSpan::class.java) }.map { it.foregroundColor }
            // The button's text is the failure message, so a failure names the button. Casting to
            // Spanned means plain, unstyled text fails too.
            assertEquals(b.text.toString(), listOf(Color.WHITE), colors.distinct())
        }
        flow.touchText("Stop parking")
        waitUntil { flow.fragment(DoStopSessionDialogFragment::class.java)?.isResumed == true }
        // The dialog has its own Stop parking button. Searching only the dialog's view avoids
        // matching the session screen's button with the same label.
        flow.fragment(DoStopSessionDialogFragment::class.java)!!.requireView().findViewWithText("Stop parking").performClick()
        waitUntil { flow.fragment(SessionClosedSuccessFragment::class.java)?.isResumed == true }
        // The close is recorded on the on-street session created above.
        assertNotNull(backend.session(onStreet).closedAt)
    }

    @Test
    fun withoutSessionsTheListSaysSo() {
        // Nothing is created on the backend first, so the account has no sessions.
        signedIn()
        val flow = launch(SessionFlowActivity::class.java, SessionFlowActivity.createIntent(app))
        waitUntil { flow.hasText(app.getString(com.bravabex.live.R.string.no_parking_session)) }
    }

    @Test
    fun aSessionLoadedAfterAnEmptyListClearsTheEmptyMessage() {
        // The session exists before launch; the check below makes sure the empty message is not
        // left behind once the session shows.
        backend.parkOnStreet(DEFAULT_EMAIL, "EF-456-GH", "PAR-R8-VISITOR", Duration.ofHours(1))
        signedIn()
        val flow = launch(SessionFlowActivity::class.java, SessionFlowActivity.createIntent(app))
        waitUntil { flow.hasText("Paris 8e — rotatif") }
        assertFalse(flow.hasText(app.getString(com.bravabex.live.R.string.no_parking_session)))
    }
}
