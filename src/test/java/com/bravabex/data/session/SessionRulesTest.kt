package com.bravabex.data.session

import android.net.ConnectivityManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bravabex.AppTest
import com.bravabex.data.mas.MasSpecsRepository
import com.bravabex.data.mas.SomeMASSpecsDownloadsFailedException
import com.bravabex.data.order.OrderRepository
import com.bravabex.domain.session.SessionNotFoundException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZonedDateTime
import java.time.Clock
import java.time.Duration
import java.time.ZoneOffset
import io.reactivex.rxjava3.schedulers.Schedulers.io

/** The rules the sessions and gates rest on: the stored sessions and their refresh, the gate operations' sync, the MAS specs store. */
class SessionRulesTest : AppTest() {

    private fun sessions(): ParkingSessionsRepository {
        signedIn()
        return provided("parkingSessionsRepositoryProvider")
    }

    private fun park(plate: String) = backend.parkOnStreet(DEFAULT_EMAIL, plate, "PAR-R8-VISITOR", Duration.ofHours(1))

    @Test
    fun storedSessionsServeForTenSecondsAndStoppingOneRefreshesThemAll() {
        val first = park("AB-123-CD")
        val second = park("EF-456-GH")
        val sessions = sessions()
        fun ids() = sessions.requestUpdate().subscribeOn(io()).blockingGet().map { it.sessionId }.toSet()
        assertEquals(setOf(first, second), ids())
        // The refresh's time is noted just after its answer: wait until a call is served from the store.
        waitUntil { backend.requestLog().size.let { before -> ids(); backend.requestLog().size == before } }
        backend.session(first).closedAt = backend.now()
        assertEquals(setOf(first, second), ids())
        sessions.stopOnStreetSession(second).subscribeOn(io()).blockingAwait()
        // The stop refreshed the store at once: the session closed meanwhile went with it.
        assertEquals(emptySet<Long>(), ids())
    }

    @Test
    fun aSessionNotStoredIsFetchedAndAnUnknownOneIsNotFound() {
        val closed = park("AB-123-CD")
        backend.session(closed).closedAt = backend.now()
        val sessions = sessions()
        assertNotNull(sessions.observeSession(closed).subscribeOn(io()).blockingFirst().endTime)
        assertTrue(sessions.observeSession(424242).subscribeOn(io()).firstOrError().materialize().blockingGet().error is SessionNotFoundException)
    }

    @Test
    fun gateOperationsAreSentOnceEvenWhenRefusedAndTheMasSessionGetsItsSpecs() {
        val order = backend.ordersOf(DEFAULT_EMAIL).single { it.assetId == 1002L }
        backend.setClock(Clock.fixed(order.start.toInstant(), ZoneOffset.UTC))
        val sessions = sessions()
        val operations = provided<MasSessionRepository>("masSessionRepositoryProvider")
        // The exit of a session the server does not hold open is refused: it must not be sent again.
        operations.postEndMasSession(424242L, null, null, ZonedDateTime.now(), false).blockingAwait()
        operations.postStartMasSession(null, order.id, null, ZonedDateTime.now(), false).blockingAwait()
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("RefreshSessions").get().singleOrNull()?.state }
        waitUntil(20_000) { work() == WorkInfo.State.SUCCEEDED }
        assertEquals(0, operations.getHangingOperations().subscribeOn(io()).blockingGet().size)
        val entered = sessions.observeLocalSessions().subscribeOn(io()).blockingFirst().single()
        assertEquals(1002L, entered.asset.summary.assetId)
        // The stored start time is text: the epoch cutoff after it still finds the session.
        assertEquals(entered.sessionId, sessions.findActiveSession(1002L, "AB-123-CD", entered.startTime.toInstant().plusSeconds(60)).subscribeOn(io()).blockingGet())
        provided<MasSpecsRepository>("masSpecsRepositoryProvider").getMasSpecsForSession(entered.sessionId, "AB-123-CD", 1002).subscribeOn(io()).blockingGet()
        assertEquals(1, backend.requestLog().count { it == "GET MAS/session/${entered.sessionId}" })
    }

    @Test
    fun aGateOperationThatCouldNotBeSentStaysForTheNextSync() {
        sessions()
        val operations = provided<MasSessionRepository>("masSessionRepositoryProvider")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        operations.postEndMasSession(424242L, null, null, ZonedDateTime.now(), false).blockingAwait()
        val sync = provided<app.session.sync.MasSyncCoordinator>("masSyncCoordinatorProvider").sync().subscribeOn(io())
        assertNotNull(sync.materialize<Unit>().blockingGet().error)
        assertEquals(1, operations.getHangingOperations().subscribeOn(io()).blockingGet().size)
    }

    @Test
    fun onlyMissingSpecsAreFetchedAndFailuresAreReportedBesideAStoredOne() {
        signedIn()
        val orders = provided<OrderRepository>("orderRepositoryProvider").getUserOrders(0, 10).blockingGet().items
        val specs = provided<MasSpecsRepository>("masSpecsRepositoryProvider")
        val (bellecour, lazare) = listOf(1002L, 1001L).map { id -> backend.ordersOf(DEFAULT_EMAIL).single { it.assetId == id }.id }
        // Saint-Lazare has no app gate: its download fails, Bellecour's is stored.
        val failed = specs.downloadMASCertsForOrders(orders).subscribeOn(io()).materialize<Unit>().blockingGet().error as SomeMASSpecsDownloadsFailedException
        assertEquals(listOf(lazare), failed.orderIds)
        // Again: only Saint-Lazare is asked for, and a round of failures alone reports it too.
        val again = specs.downloadMASCertsForOrders(orders).subscribeOn(io()).materialize<Unit>().blockingGet().error as SomeMASSpecsDownloadsFailedException
        assertEquals(listOf(lazare), again.orderIds)
        specs.getMasSpecsForOrder(bellecour, "AB-123-CD", 1002).subscribeOn(io()).blockingGet()
        assertEquals(1, backend.requestLog().count { it == "GET MAS/order/$bellecour" })
        assertEquals(2, backend.requestLog().count { it == "GET MAS/order/$lazare" })
    }
}
