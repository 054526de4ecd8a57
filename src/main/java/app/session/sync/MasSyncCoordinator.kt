package app.session.sync

import com.bravabex.data.mas.MasSpecsRepository
import com.bravabex.data.session.MasSessionRepository
import com.bravabex.data.session.ParkingSessionsRepository
import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.session.MasHandledException
import com.bravabex.domain.session.ParkingSession
import com.bravabex.domain.session.SessionSynchroFailException
import gk.e_2
import gk.r_2
import kk.c_2
import kk.f_2
import kk.j_2
import extensions.andThenCompletable as andThenDefer
import java.util.concurrent.atomic.AtomicReference

class MasSyncCoordinator(
    private val masSessionRepository: MasSessionRepository,
    private val sessionsRepository: ParkingSessionsRepository,
    private val masSpecsRepository: MasSpecsRepository
) {
    /**
     * Holds the in-flight sync so concurrent callers share one run; it is reset when that run
     * terminates.
     */
    private val sharedSync = AtomicReference<gk.l_2<Unit>>()

    /**
     * A caller arriving while a sync is running joins the shared stream instead of starting
     * another one.
     */
    fun sync(): gk.a_2 {
        val shared = sharedSync.get()
        return if (shared != null) {
            shared
        } else {
            // Clearing on termination lets the next call start a new sync after success or failure
            // alike.
            doSync().k {
                sharedSync.set(null)
            }.H<Unit>().d0().also {
                sharedSync.set(it)
            }
        }.S()
    }

    /**
     * Handles every operation and ANDs the results, e.g. true, false, true gives false; an empty
     * list gives true.
     */
    private fun syncOperations(operations: List<MasOperation>): r_2<Boolean> {
        gp.a_2.e("Syncing ${operations.size} operations ($operations)")
        return gk.l_2.R(operations)
            .n { handleOperation(it) }
            .c0(true, BooleanAllCombiner)
    }

    /**
     * Errors that are MasHandledException count as done, so the operation is still deleted; any
     * other failure keeps it stored and yields false.
     */
    private fun handleOperation(operation: MasOperation): r_2<Boolean> {
        return sessionsRepository.proceedToOps(operation)
            .m(SyncErrorLogger)
            .w(MasHandledErrorPredicate)
            .andThenDefer {
                masSessionRepository.deleteOperation(operation.id)
            }
            .J(true)
            .g(OperationFailureLogger(operation))
            .y(false) // false when the operation fails
    }

    /**
     * Certificates are downloaded even when some operations failed; a certificate error is mapped
     * to false, and a final false fails the sync with SessionSynchroFailException.
     */
    private fun doSync(): gk.a_2 {
        return masSessionRepository.getHangingOperations()
            .m { syncOperations(it) }
            .m { syncSuccess(it) }
            .m { (allSynced, alreadyRunning) ->
                downloadMasCerts(alreadyRunning).J(allSynced).y(false)
            }
            .n(SyncResultToCompletable)
    }

    // refreshes the sessions and pairs them with the result of the operations sync
    private fun syncSuccess(allSynced: Boolean): r_2<Pair<Boolean, List<ParkingSession>>> {
        return sessionsRepository.requestUpdate(true)
            .s(FlagPairMapper(allSynced))
    }

    private fun downloadMasCerts(sessions: List<ParkingSession>): gk.a_2 {
        // Only MAS-controlled sessions still running (no end time) need certificates.
        val masSessionsId = sessions.filter {
            it.asset.product.accessControls.contains(AccessControl.MAS) && it.endTime == null
        }.map {
            it.sessionId
        }
        // Skips the repository call when no session qualifies.
        return if (masSessionsId.isEmpty()) {
            gk.a_2.f()
        } else {
            masSpecsRepository.downloadMASCertsForSessions(masSessionsId)
                .m(MasCertErrorLogger)
        }
    }

    companion object {
        private class FlagPairMapper(private val flag: Boolean) :
            j_2<List<ParkingSession>, Pair<Boolean, List<ParkingSession>>> {
            override fun apply(t: List<ParkingSession>): Pair<Boolean, List<ParkingSession>> {
                return flag to t
            }
        }

        private object SyncResultToCompletable : j_2<Boolean, e_2> {
            override fun apply(t: Boolean): e_2 {
                return if (t) {
                    gk.a_2.f()
                } else {
                    gk.a_2.p(SessionSynchroFailException())
                }
            }
        }

        private object BooleanAllCombiner : c_2<Boolean, Boolean, Boolean> {
            override fun apply(t1: Boolean, t2: Boolean): Boolean {
                return t1 && t2
            }
        }

        private object MasCertErrorLogger : f_2<Throwable> {
            override fun accept(t: Throwable) {
                gp.a_2.c(t)
            }
        }

        private object SyncErrorLogger : f_2<Throwable> {
            override fun accept(t: Throwable) {
                gp.a_2.c(t)
            }
        }

        private object MasHandledErrorPredicate : kk.l_2<Throwable> {
            override fun test(t: Throwable): Boolean {
                return t is MasHandledException
            }
        }

        private class OperationFailureLogger(private val operation: MasOperation) : f_2<Throwable> {
            override fun accept(t: Throwable) {
                gp.a_2.d(t, "Could not complete operation $operation")
            }
        }
    }
}
