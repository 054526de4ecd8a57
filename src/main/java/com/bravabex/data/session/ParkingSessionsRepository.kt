package com.bravabex.data.session

import com.bravabex.data.session.api.MASActionBody
import com.bravabex.data.session.api.SessionApi
import com.bravabex.data.session.api.WSSession
import com.bravabex.data.session.dao.LocalActiveSessionDao
import com.bravabex.data.util.handleRetrofitHttpErrors
import com.bravabex.data.util.mapBravabexApiErrorCode
import com.bravabex.domain.gates.connect.OpenConnectGateSpec
import com.bravabex.domain.gates.mas.GateType
import com.bravabex.domain.gates.mas.OpenMasGateSpecOriginator
import com.bravabex.domain.session.MasOtherHandledFailureException
import com.bravabex.domain.session.MasUnavailableException
import com.bravabex.domain.session.ParkingSession
import com.bravabex.domain.session.SessionAlreadyClosedException
import com.bravabex.domain.session.SessionNotFoundException
import com.bravabex.domain.session.SessionStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import app.session.sync.MasOperation
import app.session.sync.MasStartOperation
import app.session.sync.MasStopOperation
import org.threeten.bp.Instant
import schedulers.SchedulerProvider as Schedulers

class ParkingSessionsRepository
constructor(
    private val sessionApi: SessionApi,
    private val activeSessionDao: LocalActiveSessionDao,
) {
    // Epoch millis of the last successful remote refresh; 0 means none yet.
    private val lastUpdate = AtomicLong(0)
    private val fetchingPageSize = 10

    var timerScheduler: Scheduler = Schedulers.timer

    private fun doStopSession(sessionId: Long): Completable {
        return sessionApi.stopSession(sessionId)
            .C(Schedulers.io)
            .q()
    }

    fun findActiveSession(
        assetId: Long, platenumber: String,
        startingBefore: Instant,
    ): Single<Long> {
        return activeSessionDao.findSession(assetId, platenumber, startingBefore.s())
            .m {
                // Only the first matching row is used; an empty result fails with
                // IllegalStateException instead of completing empty.
                it.firstOrNull()?.let { s -> Single.just(s.sessionId) }
                    ?: Single.error(IllegalStateException("Could not find session with given parameters (assetId=$assetId, platenumber=$platenumber, startingBefore=$startingBefore)"))
            }
    }

    fun observeLocalSessions(): Observable<List<ParkingSession>> {
        return activeSessionDao.observeLocalParkingSessions()
            .O { dbSessions -> activeSessionDao.getAllTrunks().s { dbSessions to it } }
            .X { (dbSessions, dbTrunks) -> compose(dbSessions, dbTrunks) }
    }

    fun observeRemoteSessionStatus(sessionId: Long): Observable<SessionStatus> {
        // Polls the remote session every 5 seconds on timerScheduler, which can be replaced to
        // drive the interval in tests.
        return Observable.interval(5.toLong(), TimeUnit.SECONDS, timerScheduler)
            .O {
                sessionApi.getSession(sessionId)
                    .C(Schedulers.io)
            }
            .X {
                // A session with no end time counts as active.
                if (it.endTime == null) SessionStatus.ACTIVE
                else SessionStatus.INACTIVE
            }
    }

    // The local row is used when present; otherwise the session is fetched once from the API.
    fun observeSession(sessionId: Long): Observable<ParkingSession> {
        return activeSessionDao.observeLocalParkingSession(sessionId)
            .t()
            .o0 { optDbSession ->
                optDbSession.a()?.let { session ->
                    activeSessionDao.getSessionTrunks(sessionId).s { trunks ->
                        toDomain(session, trunks)
                    }
                } ?: getSessionFromApi(sessionId)
            }
    }

    fun proceedToOps(operation: MasOperation): Completable {
        return sessionApi.legacyStartStopMas(
            masType = when (operation) {
                is MasStartOperation -> "ENTRANCE"
                is MasStopOperation -> "EXIT"
            },
            actionBody = MASActionBody(
                timestamp = operation.time,
                orderId = when (operation.originator) {
                    // Permits and bookings both send their id as orderId.
                    OpenMasGateSpecOriginator.FROM_PERMIT,
                    OpenMasGateSpecOriginator.FROM_BOOKING -> operation.originatorId
                    else -> null
                },
                sessionId = when (operation.originator) {
                    // The originator decides which single id field carries originatorId; the
                    // others stay null. A session id that is not numeric becomes null.
                    OpenMasGateSpecOriginator.FROM_SESSION -> operation.originatorId
                    else -> null
                }?.toLongOrNull(),
                subscriptionId = when (operation.originator) {
                    OpenMasGateSpecOriginator.FROM_SUB -> operation.originatorId
                    else -> null
                },
                isCodeWasRevealed = operation.isCodeWasRevealed,
            )
        )
            .D(Schedulers.io)
            .mapBravabexApiErrorCode { code, apiCode, message, original ->
                when {
                    // The apiCode checks come first, so these two codes map to their own
                    // exceptions whatever the HTTP status.
                    apiCode == "session.already.closed" -> SessionAlreadyClosedException()
                    apiCode == "mas.unavailable" -> MasUnavailableException()
                    // Status codes below 500 with an unrecognized apiCode become a handled failure
                    // carrying apiCode and message; 5xx errors pass through unchanged.
                    code < 500 -> MasOtherHandledFailureException("$apiCode: $message")
                    else -> original
                }
            }
    }

    // Serves the stored sessions while the last remote refresh is recent enough, unless forced.
    fun requestUpdate(force: Boolean = false): Single<List<ParkingSession>> {
        return when {
            // The stored sessions are served when a refresh happened within the last 10 000 ms and
            // force is false; lastUpdate starts at 0, so the first call always goes remote.
            force || lastUpdate.get() < System.currentTimeMillis() -
                    THROTTLE_TIME_BETWEEN_FORCED_REFRESHES_MILLIS
            -> getWSActiveSessionsWithPaging()
                .s { wsSessions ->
                    wsSessions.map { it.toDomainSession() }
                }
                .m { sessions ->
                    activeSessionDao.replaceAll(
                        sessions = toDBSessions(sessions),
                        trunks = toDBTrunks(sessions)
                    )
                        .J(sessions)
                        .e { lastUpdate.set(System.currentTimeMillis()) }
                }

            else -> activeSessionDao
                .getCurrentSessions()
                .m { dbSessions -> activeSessionDao.getAllTrunks().s { dbSessions to it } }
                .s { (dbSessions, dbTrunks) -> compose(dbSessions, dbTrunks) }
        }
    }

    // After the stop call completes, the local sessions are refreshed with force set, bypassing
    // the throttle.
    fun stopOnStreetSession(sessionId: Long): Completable {
        return doStopSession(sessionId)
            .c(
                requestUpdate(true)
                    .g(timber.log.Timber::e)
                    .q()
                    .v()
            )
    }


    fun proceedToOps(operation: OpenConnectGateSpec, type: GateType): Completable {
        return sessionApi.legacyStartStopMas(
            masType = when (type) {
                GateType.ENTRANCE -> "ENTRANCE"
                GateType.EXIT -> "EXIT"
            },
            actionBody = MASActionBody(
                timestamp = Instant.now(),
                orderId = operation.orderId,
                sessionId = operation.sessionId,
                subscriptionId = operation.subscriptionId,
                isCodeWasRevealed = false,
            )
        ).D(Schedulers.io)
    }

    // Writing two empty lists clears every stored session and trunk.
    fun cleanUserData() {
        activeSessionDao.replaceAll(emptyList(), emptyList()).z()
    }

    // Loads the first page, then the remaining pages, and flattens their content.
    private fun getWSActiveSessionsWithPaging(): Single<List<WSSession>> {
        return sessionApi.getActiveSessions(0, fetchingPageSize)
            .C(Schedulers.io)
            .m { firstPage ->
                if (firstPage.totalPages <= 1) Single.just(firstPage.content)
                else {
                    // Pages 1 to totalPages-1 are requested here, since page 0 is already loaded;
                    // with totalPages = 3 this asks for pages 1 and 2.
                    Observable.fromIterable(1 until firstPage.totalPages)
                        .n {
                            sessionApi.getActiveSessions(it, fetchingPageSize)
                                .C(Schedulers.io)
                        }
                        .h0(firstPage)
                        .u0()
                        .s { it.flatMap { it.content } }
                }
            }
    }

    private fun getSessionFromApi(sessionId: Long): Single<ParkingSession> {
        return sessionApi.getSession(sessionId)
            .C(Schedulers.io)
            .s { it.toDomainSession() }
            .handleRetrofitHttpErrors { e ->
                when (e.code()) {
                    // A 404 becomes SessionNotFoundException so callers can tell a missing session
                    // from other HTTP failures.
                    404 -> Single.error(SessionNotFoundException(sessionId))
                    else -> Single.error(e)
                }
            }
    }

    companion object {
        /**
         * 10 * 1000 = 10 000 ms between remote refreshes unless forced.
         */
        private const val THROTTLE_TIME_BETWEEN_FORCED_REFRESHES_MILLIS = 10 * 1000
    }
}
