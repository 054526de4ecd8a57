/*
 * Replays the MAS operations left hanging in storage, then refreshes parking sessions and
 * downloads MAS certificates for MAS sessions with no end time. Operations run one at a time, and
 * the combined result is true only if each one was applied and its stored record deleted. A false
 * result, or a failed certificate download, ends the Completable with SessionSynchroFailException.
 * sync lets concurrent callers share one running pass through sharedSync.
 */
package app.session.sync

import com.bravabex.data.mas.MasSpecsRepository
import com.bravabex.data.session.MasSessionRepository
import com.bravabex.data.session.ParkingSessionsRepository
import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.session.MasHandledException
import com.bravabex.domain.session.ParkingSession
import com.bravabex.domain.session.SessionSynchroFailException
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import extensions.andThenCompletable as andThenDefer
import java.util.concurrent.atomic.AtomicReference

class MasSyncCoordinator(
    private val masSessionRepository: MasSessionRepository,
    private val sessionsRepository: ParkingSessionsRepository,
    private val masSpecsRepository: MasSpecsRepository
) {
    /**
     * Holds the running shared pass, or null when none runs; sync sets it and the pass's doFinally
     * clears it.
     */
    private val sharedSync = AtomicReference<io.reactivex.rxjava3.core.Observable<Unit>>()

    /**
     * A caller arriving mid-pass subscribes to the existing shared Observable instead of starting
     * a second pass. When all subscribers leave, share disposes upstream, which also runs
     * doFinally and clears the reference.
     */
    fun sync(): io.reactivex.rxjava3.core.Completable {
        val shared = sharedSync.get()
        return if (shared != null) {
            shared
        } else {
            doSync().doFinally {
                sharedSync.set(null)
            }.toObservable<Unit>().share().also {
                sharedSync.set(it)
            }
        }.ignoreElements()
    }

    /**
     * reduce starts from true and ANDs each result, so an empty list gives true and results true,
     * false, true give false.
     */
    private fun syncOperations(operations: List<MasOperation>): Single<Boolean> {
        timber.log.Timber.i("Syncing ${operations.size} operations ($operations)")
        // concatMapSingle handles operations in list order, starting each only after the previous
        // one finishes.
        return io.reactivex.rxjava3.core.Observable.fromIterable(operations)
            .concatMapSingle { handleOperation(it) }
            .reduce(true, BooleanAllCombiner)
    }

    /**
     * Succeeds only if proceedToOps completes, or fails with MasHandledException, and the stored
     * operation is then deleted. Any other error from either step is logged and becomes false
     * rather than an error, so the remaining operations still run.
     */
    private fun handleOperation(operation: MasOperation): Single<Boolean> {
        return sessionsRepository.proceedToOps(operation)
            .doOnError(SyncErrorLogger)
            .onErrorComplete(MasHandledErrorPredicate)
            .andThenDefer {
                masSessionRepository.deleteOperation(operation.id)
            }
            .toSingleDefault(true)
            .doOnError(OperationFailureLogger(operation))
            .onErrorReturnItem(false) // false when the operation fails
    }

    /**
     * Errors from getHangingOperations or requestUpdate pass through unchanged. The certificate
     * step only keeps the operations' result or replaces it with false.
     */
    private fun doSync(): io.reactivex.rxjava3.core.Completable {
        return masSessionRepository.getHangingOperations()
            .flatMap { syncOperations(it) }
            .flatMap { syncSuccess(it) }
            .flatMap { (allSynced, alreadyRunning) ->
                downloadMasCerts(alreadyRunning).toSingleDefault(allSynced).onErrorReturnItem(false)
            }
            .flatMapCompletable(SyncResultToCompletable)
    }

    // refreshes the sessions and pairs them with the result of the operations sync
    private fun syncSuccess(allSynced: Boolean): Single<Pair<Boolean, List<ParkingSession>>> {
        return sessionsRepository.requestUpdate(true)
            .map(FlagPairMapper(allSynced))
    }

    /**
     * For example, an open MAS session, an ended MAS session and an open non-MAS session yield one
     * id. With no id it completes at once; download errors are logged and still reach doSync.
     */
    private fun downloadMasCerts(sessions: List<ParkingSession>): io.reactivex.rxjava3.core.Completable {
        val masSessionsId = sessions.filter {
            it.asset.summary.accessModes.contains(AccessControl.MAS) && it.endTime == null
        }.map {
            it.sessionId
        }
        return if (masSessionsId.isEmpty()) {
            io.reactivex.rxjava3.core.Completable.complete()
        } else {
            masSpecsRepository.downloadMASCertsForSessions(masSessionsId)
                .doOnError(MasCertErrorLogger)
        }
    }

    companion object {
        private class FlagPairMapper(private val flag: Boolean) :
            Function<List<ParkingSession>, Pair<Boolean, List<ParkingSession>>> {
            override fun apply(t: List<ParkingSession>): Pair<Boolean, List<ParkingSession>> {
                return flag to t
            }
        }

        private object SyncResultToCompletable : Function<Boolean, CompletableSource> {
            override fun apply(t: Boolean): CompletableSource {
                return if (t) {
                    io.reactivex.rxjava3.core.Completable.complete()
                } else {
                    io.reactivex.rxjava3.core.Completable.error(SessionSynchroFailException())
                }
            }
        }

        private object BooleanAllCombiner : BiFunction<Boolean, Boolean, Boolean> {
            override fun apply(t1: Boolean, t2: Boolean): Boolean {
                return t1 && t2
            }
        }

        private object MasCertErrorLogger : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                timber.log.Timber.e(t)
            }
        }

        private object SyncErrorLogger : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                timber.log.Timber.e(t)
            }
        }

        private object MasHandledErrorPredicate : io.reactivex.rxjava3.functions.Predicate<Throwable> {
            override fun test(t: Throwable): Boolean {
                return t is MasHandledException
            }
        }

        /**
         * A class, not an object, because it keeps the operation to name it in the log message.
         */
        private class OperationFailureLogger(private val operation: MasOperation) : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                timber.log.Timber.e(t, "Could not complete operation $operation")
            }
        }
    }
}
