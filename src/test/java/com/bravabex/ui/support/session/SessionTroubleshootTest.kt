/*
 * Tests the two problem reports reachable from a car-park session's details. Each goes through the
 * session flow to the troubleshoot hub and on to a form that sends to the stub backend. The
 * session is created on the backend and opened directly by its id. Each test ends by checking the
 * kind and body of the last recorded support request.
 */
package com.bravabex.ui.support.session

import android.widget.EditText
import android.widget.Spinner
import com.bravabex.AppTest
import com.bravabex.domain.session.unclosed.UnclosedReason
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.first
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.session.unclosed.SessionFlowActivity
import com.bravabex.ui.session.unclosed.UnclosedSessionFormFragment
import com.bravabex.ui.session.unclosed.UnclosedSessionSupportConfirmationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 17: a car-park session's "Report a problem" leads to the unclosed-session form, which reaches support. */
class SessionTroubleshootTest : AppTest() {

    @Test
    fun reportsASessionThatDidNotClose() {
        // Car park 1002, Bellecour going by the text waited for below.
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
        // Sending with no reason chosen records no request.
        assertTrue(backend.supportRequests().isEmpty())
        // The spinner positions are offset by one from the enum, so ordinal n sits at position n +
        // 1; ordinal 0, for example, is at position 1.
        flow.first(Spinner::class.java).setSelection(1 + UnclosedReason.DID_NOT_ENTER_THIS_PARKING.ordinal)
        // Lets the selection reach the form before sending.
        idle()
        flow.clickText("Send")
        waitUntil { flow.fragment(UnclosedSessionSupportConfirmationFragment::class.java)?.isResumed == true }
        // last() takes the newest recorded request.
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
        // The explanation must arrive unchanged in the request body.
        flow.first(EditText::class.java).setText("Abonné depuis janvier")
        flow.clickText("Send")
        waitUntil { flow.fragment(UnclosedSessionSupportConfirmationFragment::class.java)?.isResumed == true }
        val sent = backend.supportRequests().last()
        assertEquals("ongoingSessionButSub", sent["kind"].asString)
        assertEquals("Abonné depuis janvier", sent["body"].asJsonObject["explanation"].asString)
    }
}
