package com.bravabex.ui.session

import com.bravabex.AppTest
import com.bravabex.activity.LauncherActivity
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.misc.texts
import com.bravabex.ui.session.unclosed.SessionFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Duration

/** Job 16: the home screen's sessions card opens the active sessions; a session's details; stopping an on-street one. */
class SessionsTest : AppTest() {

    @Test
    fun theHomeCardListsTheSessionsAndOpensOne() {
        backend.enterCarPark(DEFAULT_EMAIL, "AB-123-CD", 1002)
        backend.parkOnStreet(DEFAULT_EMAIL, "EF-456-GH", "PAR-R8-VISITOR", Duration.ofHours(1))
        signedIn()
        val home = launch(HomeActivity::class.java, nextStarted(launch(LauncherActivity::class.java)))
        waitUntil { home.hasText("2 parking sessions in progress") }
        home.clickText("2 parking sessions in progress")
        val flow = launch(SessionFlowActivity::class.java, nextStarted(home))
        waitUntil { flow.fragment(ListActiveSessionsFragment::class.java)?.isResumed == true }
        waitUntil { flow.hasText("Parking Bellecour") }
        println(flow.texts())
        flow.clickText("Parking Bellecour")
        waitUntil { flow.fragment(ParkingSessionFragment::class.java)?.isResumed == true }
        waitUntil { flow.hasText("AB-123-CD") }
        println(flow.texts())
    }
}
