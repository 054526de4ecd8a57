package app.gates

import com.bravabex.AppTest
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.session.unclosed.SessionFlowActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ui.gates.GateOpenSuccessFragment

/** Job 18 (Connect gates): a session's "Open the gate" at a Connect car park asks the server to open the exit, which ends the session. */
class GatesTest : AppTest() {

    private fun gates(): Pair<Long, SessionFlowActivity> {
        backend.carPark(1006).accessModes.add("CONNECT")
        val id = backend.enterCarPark(DEFAULT_EMAIL, "AB-123-CD", 1006)
        signedIn()
        val flow = launch(SessionFlowActivity::class.java, SessionFlowActivity.createIntent(app, id))
        waitUntil { flow.hasText("Parking Porte Maillot") && flow.hasText("Open the gate") }
        flow.clickText("Open the gate")
        waitUntil { flow.fragment(GatesBottomSheet::class.java)?.isResumed == true && flow.hasText("I am leaving the car park") }
        return id to flow
    }

    @Test
    fun opensAConnectExitGate() {
        val (id, flow) = gates()
        flow.clickText("I am leaving the car park")
        waitUntil { flow.fragment(GateOpenSuccessFragment::class.java)?.isResumed == true }
        assertNotNull(backend.session(id).closedAt)
        assertTrue(backend.requestLog().any { it.startsWith("POST") && it.contains("MAS/action/EXIT") })
    }

    /** Already inside: the server refuses an entrance for the running session, and the sheet offers a retry. */
    @Test
    fun aRefusedEntranceOffersARetry() {
        val (id, flow) = gates()
        flow.clickText("I am entering the car park")
        waitUntil { flow.fragment(OpenConnectGatesFragment::class.java)?.isResumed == true && flow.hasText("Retry") }
        assertNull(backend.session(id).closedAt)
    }
}
