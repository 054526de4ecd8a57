/*
 * Records MAS session starts and stops as stored operations and triggers a full session sync after
 * each insert. Both post methods pick one originator, build a row and hand it to
 * insertAndScheduleRefresh, which writes on the io scheduler and enqueues the unique sync work
 * only after the write completes. getHangingOperations reads the stored rows back as domain start
 * or stop operations, and deleteOperation removes one row by id.
 */
package com.bravabex.data.session

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager

import com.bravabex.domain.gates.mas.OpenMasGateSpecOriginator
import com.bravabex.service.workers.FullSessionSynchroWorker

import app.commons.PairFactory

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import app.session.sync.MasOperation
import app.session.sync.MasStartOperation
import app.session.sync.MasStopOperation

import schedulers.SchedulerProvider

import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime

class MasSessionRepository(
    private val dao: MasSessionOperationDAO,
    private val workManager: WorkManager
) {

    /**
     * If the insert fails, no work is enqueued and the error reaches the subscriber, because
     * doOnComplete runs only on success.
     */
    private fun insertAndScheduleRefresh(operation: DBMasSessionOperation): Completable {
        return dao.insertOperation(operation)
            .subscribeOn(SchedulerProvider.io)
            .doOnComplete {
                // REPLACE cancels any pending or running RefreshSessions work and enqueues a new
                // request, so a burst of inserts leaves a single sync queued after the last
                // insert.
                workManager.beginUniqueWork(
                    "RefreshSessions",
                    ExistingWorkPolicy.REPLACE,
                    FullSessionSynchroWorker.createWorkRequest()
                ).enqueue()
            }
    }

    /**
     * Builds a START_SESSION row; start is stored as whole epoch seconds, so 12:00:05.900 is kept
     * as the second for 12:00:05.
     */
    fun postStartMasSession(
        originatingSession: Long?,
        originatingOrder: String?,
        originatingSubscription: String?,
        start: ZonedDateTime,
        codeRevealed: Boolean
    ): Completable {
        // Order id wins over session id, which wins over subscription: order "A1" with session 42
        // gives ("A1", FROM_BOOKING), and session 42 alone gives ("42", FROM_SESSION). With all
        // three null the method returns a failed Completable, and nothing is stored or scheduled.
        val masGateOriginator = when {
            originatingOrder != null ->
                PairFactory.create(originatingOrder, OpenMasGateSpecOriginator.FROM_BOOKING)

            originatingSession != null ->
                PairFactory.create(originatingSession.toString(), OpenMasGateSpecOriginator.FROM_SESSION)

            originatingSubscription != null ->
                PairFactory.create(originatingSubscription, OpenMasGateSpecOriginator.FROM_SUB)

            else -> return Completable.error(IllegalStateException("Either a sessionId or an orderId should be present here"))
        }
        return insertAndScheduleRefresh(
            DBMasSessionOperation(
                operationTimeEpochSeconds = start.toEpochSecond(),
                operation = DBMasOperationType.START_SESSION,
                originatorId = masGateOriginator.first,
                originatorType = masGateOriginator.second,
                codeRevealed = codeRevealed
            )
        )
    }

    /**
     * Same originator choice and storage path as postStartMasSession, but it records STOP_SESSION
     * with the end time.
     */
    fun postEndMasSession(
        originatingSession: Long?,
        originatingOrder: String?,
        originatingSubscription: String?,
        end: ZonedDateTime,
        codeRevealed: Boolean
    ): Completable {
        val masGateOriginator = when {
            originatingOrder != null ->
                PairFactory.create(originatingOrder, OpenMasGateSpecOriginator.FROM_BOOKING)

            originatingSession != null ->
                PairFactory.create(originatingSession.toString(), OpenMasGateSpecOriginator.FROM_SESSION)

            originatingSubscription != null ->
                PairFactory.create(originatingSubscription, OpenMasGateSpecOriginator.FROM_SUB)

            else -> return Completable.error(IllegalStateException("Either a sessionId or an orderId should be present here"))
        }
        return insertAndScheduleRefresh(
            DBMasSessionOperation(
                operationTimeEpochSeconds = end.toEpochSecond(),
                operation = DBMasOperationType.STOP_SESSION,
                originatorId = masGateOriginator.first,
                originatorType = masGateOriginator.second,
                codeRevealed = codeRevealed
            )
        )
    }

    /**
     * Returns every stored operation, each mapped to a start or stop domain object, in the order
     * the DAO gives.
     */
    fun getHangingOperations(): Single<List<MasOperation>> {
        return dao.getOperations()
            .map { operations -> operations.toDomain() }
    }

    /**
     * Removes one stored operation on the io scheduler; no sync is scheduled afterwards.
     */
    fun deleteOperation(opId: Long): Completable {
        return dao.deleteOperation(opId).subscribeOn(SchedulerProvider.io)
    }
}

private fun List<DBMasSessionOperation>.toDomain(): List<MasOperation> {
    return map { operation ->
        operation.toDomain()
    }
}

/**
 * The when covers both enum constants, so a new operation type will not compile until it is mapped
 * here; a row without an id maps to id 0.
 */
private fun DBMasSessionOperation.toDomain(): MasOperation {
    return when (operation) {
        DBMasOperationType.START_SESSION -> MasStartOperation(
            id = id ?: 0L,
            time = Instant.ofEpochSecond(operationTimeEpochSeconds),
            originator = originatorType,
            originatorId = originatorId,
            codeWasRevealed = codeRevealed
        )

        DBMasOperationType.STOP_SESSION -> MasStopOperation(
            id = id ?: 0L,
            time = Instant.ofEpochSecond(operationTimeEpochSeconds),
            originator = originatorType,
            originatorId = originatorId,
            codeWasRevealed = codeRevealed
        )
    }

}
