/*
 * Opens the session flow for a car park session the backend has just started and walks its
 * problem-reporting paths to the support confirmation. Each test finds the session by the id the
 * backend returned and taps through the hub and the form by their visible labels. It then reads
 * the last support request the backend received to check its kind and body fields. The last test
 * enters the flow straight at the summary through the intent extras, rotates it, and compares the
 * count of active-session fetches before and after to show that no second fetch started.
 */
package com.bravabex.ui.support.session

import android.content.Intent
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import com.bravabex.AppTest
import com.bravabex.domain.session.unclosed.UnclosedReason
import com.bravabex.live.R
import com.bravabex.ui.misc.all
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.first
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.session.unclosed.SessionFlowActivity
import com.bravabex.ui.session.unclosed.UnclosedSessionFormFragment
import com.bravabex.ui.session.unclosed.UnclosedSessionSummaryFragment
import com.bravabex.ui.session.unclosed.UnclosedSessionSupportConfirmationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import yi.SummaryFragmentArgs

/** Job 17: a car-park session's "Report a problem" leads to the unclosed-session form, which reaches support. */
class SessionTroubleshootTest : AppTest() {

    @Test
    fun reportsASessionThatDidNotClose() {
        val id = backend.enterCarPark(DEFAULT_EMAIL, "AB-123-CD", 1002)
        signedIn()
        val flow = launch(SessionFlowActivity::class.java, SessionFlowActivity.createIntent(app, id))
        waitUntil { flow.hasText("Parking Bellecour") && flow.hasText("Report a problem") }
        flow.clickText("Report a problem")
        waitUntil { flow.fragment(SessionTroubleShootHubFragment::class.java)?.isResumed == true }
        flow.clickText("My session did not close when I left")
        waitUntil { flow.fragment(UnclosedSessionFormFragment::class.java)?.isResumed == true }
        flow.clickText("Send")
        idle()
        // Sending without a reason is refused in the app, so the backend has received no support
        // request.
        assertTrue(backend.supportRequests().isEmpty())
        // Spinner position 0 is not a reason, so each reason sits one past its ordinal.
        flow.first(Spinner::class.java).setSelection(1 + UnclosedReason.DID_NOT_ENTER_THIS_PARKING.ordinal)
        idle()
        flow.clickText("Send")
        waitUntil { flow.fragment(UnclosedSessionSupportConfirmationFragment::class.java)?.isResumed == true }
        // The last request is the one this send produced; its kind and body are read as JSON.
        val sent = backend.supportRequests().last()
        assertEquals("closeSession", sent["kind"].asString)
        assertEquals("DID_NOT_ENTER_THIS_PARKING", sent["body"].asJsonObject["reason"].asString)
    }

    @Test
    fun reportsASessionRunningDespiteASubscription() {
        val id = backend.enterCarPark(DEFAULT_EMAIL, "AB-123-CD", 1002)
        signedIn()
        val flow = launch(SessionFlowActivity::class.java, SessionFlowActivity.createIntent(app, id))
        waitUntil { flow.hasText("Report a problem") }
        flow.clickText("Report a problem")
        waitUntil { flow.fragment(SessionTroubleShootHubFragment::class.java)?.isResumed == true }
        flow.clickText("I have a subscription for this car park")
        waitUntil { flow.fragment(SessionTroubleshootHaveSubFragment::class.java)?.isResumed == true }
        // The text typed here is expected unchanged as the body's explanation.
        flow.first(EditText::class.java).setText("Abonné depuis janvier")
        flow.clickText("Send")
        waitUntil { flow.fragment(UnclosedSessionSupportConfirmationFragment::class.java)?.isResumed == true }
        val sent = backend.supportRequests().last()
        assertEquals("ongoingSessionButSub", sent["kind"].asString)
        assertEquals("Abonné depuis janvier", sent["body"].asJsonObject["explanation"].asString)
    }

    /** The summary of an unclosed session, rotated: its kept view model goes on with the one session subscription it has, and starts no second one. */
    @Test
    fun theSummaryKeepsOneSessionSubscriptionAcrossARotation() {
        val id = backend.enterCarPark(DEFAULT_EMAIL, "AB-123-CD", 1002)
        signedIn()
        // The extras pick the summary fragment as the destination and pass its args, so the flow
        // skips the hub.
        val intent = Intent(app, SessionFlowActivity::class.java).putExtra("EXTRA_DST_ID", R.id.unclosedSessionSummaryFragment)
            .putExtra("EXTRA_ARGS", SummaryFragmentArgs(id).toBundle())
        val controller = started(SessionFlowActivity::class.java, intent)
        // This is a lambda, so each call reads the current count from the backend's request log.
        val fetches = { backend.requestLog().count { it.startsWith("GET session/active") } }
        // Once no progress bar is left, the first fetch has ended, so the count taken next
        // includes it.
        waitUntil { controller.get().fragment(UnclosedSessionSummaryFragment::class.java)?.isResumed == true && controller.get().all(ProgressBar::class.java).isEmpty() }
        val before = fetches()
        controller.recreate()
        // A second subscription would show the progress bar again until its fetch has ended.
        waitUntil { controller.get().fragment(UnclosedSessionSummaryFragment::class.java)?.isResumed == true && controller.get().all(ProgressBar::class.java).isEmpty()
            && controller.get().hasText("AB-123-CD") }
        // Equal counts mean the recreated summary sent no fetch of its own.
        assertEquals(before, fetches())
    }
}
