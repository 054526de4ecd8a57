/*
 * Reads and writes locally cached parking sessions and their trunks through Room. Each public
 * write wraps a protected @Transaction body in a Completable on the io scheduler, so its deletes
 * and inserts commit together or not at all. One-shot reads return Single, while the Observable
 * reads re-run whenever Room sees the tables change. Sessions and trunks are linked only by
 * sessionId.
 */
package com.bravabex.data.session.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import schedulers.SchedulerProvider
import app.util.Maybe
import app.util.of

@Dao
abstract class LocalActiveSessionDao
{

	// A session counts as current while its endDate is still null.
	@Query("select * from active_session where endDate is null")
	abstract fun getCurrentSessions(): Single<List<DBActiveParkingSession>>

	@Insert(onConflict = OnConflictStrategy.ABORT)
	protected abstract fun insertAll(sessions: List<DBActiveParkingSession>)

	@Query("delete from active_session")
	protected abstract fun deleteAllSessions()

	@Insert(onConflict = OnConflictStrategy.ABORT)
	protected abstract fun insertAllTrunks(trunks: List<DBActiveSessionTrunk>)

	@Query("delete from active_session_trunk")
	protected abstract fun deleteAllTrunks()

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	protected abstract fun upsert(session: DBActiveParkingSession)

	// Runs the replacement on the io scheduler.
	fun replaceAll(sessions: List<DBActiveParkingSession>, trunks: List<DBActiveSessionTrunk>): Completable =
		Completable.fromAction { doReplaceAll(sessions, trunks) }
			.subscribeOn(SchedulerProvider.io)

	// Deleting everything before inserting makes the given lists the complete new contents of both
	// tables. If an ABORT insert throws on a conflict, the transaction rolls back and the previous
	// rows stay.
	@Transaction
	protected open fun doReplaceAll(sessions: List<DBActiveParkingSession>, trunks: List<DBActiveSessionTrunk>)
	{
		deleteAllTrunks()
		deleteAllSessions()
		insertAllTrunks(trunks)
		insertAll(sessions)
	}

	@Query("delete from active_session_trunk where sessionId = :sessionId")
	protected abstract fun removeTrunksOfSession(sessionId: Long)

	@Insert(onConflict = OnConflictStrategy.ABORT)
	protected abstract fun insertTrunks(sessions: List<DBActiveSessionTrunk>)

	// Runs the replacement on the io scheduler.
	fun replace(dbSession: DBActiveParkingSession, trunks: List<DBActiveSessionTrunk>): Completable =
		Completable.fromAction { doReplace(dbSession, trunks) }
			.subscribeOn(SchedulerProvider.io)

	// Only this session's trunks are dropped and replaced, so other sessions' trunks are
	// untouched. The session row is written with REPLACE, which overwrites any row it clashes
	// with.
	@Transaction
	protected open fun doReplace(session: DBActiveParkingSession, trunks: List<DBActiveSessionTrunk>)
	{
		removeTrunksOfSession(session.sessionId)
		insertTrunks(trunks)
		upsert(session)
	}

	// The lower bound subtracts 30*24*3600*1000 = 2,592,000,000, which is thirty days in
	// milliseconds, so startingBefore must use the same millisecond unit as sessionStartDate. A
	// row matches on either assetId or plateNumber.
	@Query("select * from active_session where sessionStartDate <= :startingBefore and " +
		   "sessionStartDate >= :startingBefore - 30*24*3600*1000 and (assetId = :assetId or plateNumber = :plateNumber)")
	abstract fun findSession(assetId: Long, plateNumber: String, startingBefore: Long): Single<List<DBActiveParkingSession>>

	@Query("select count(*) from active_session where sessionStartDate <= :startingBefore and " +
		   "sessionStartDate >= :startingBefore - 30*24*3600*1000 and (assetId = :assetId or plateNumber = :plateNumber)")
	/** Counts the sessions for the given asset or plate number that started within the 30 days up to [startingBefore]. */
	abstract fun countActiveSessionsAtTime(assetId: Long, plateNumber: String, startingBefore: Long): Single<Int>

	@Query("select * from active_session order by sessionStartDate desc")
	abstract fun observeLocalParkingSessions(): Observable<List<DBActiveParkingSession>>

	// Emits the session with the given id, or an empty value when there is none.
	fun observeLocalParkingSession(sessionId: Long): Observable<Maybe<DBActiveParkingSession>>
	{
		return doObserveLocalParkingSession(sessionId)
			.map { Maybe(it.firstOrNull()) }
	}

	// limit 1 yields a list of zero or one rows, which the public wrapper reduces with
	// firstOrNull.
	@Query("select * from active_session where sessionId = :sessionId limit 1")
	protected abstract fun doObserveLocalParkingSession(sessionId: Long): Observable<List<DBActiveParkingSession>>

	@Query("select * from active_session_trunk order by start asc")
	abstract fun getAllTrunks(): Single<List<DBActiveSessionTrunk>>

	// Ascending start order returns a session's segments chronologically.
	@Query("select * from active_session_trunk where sessionId = :sessionId order by start asc")
	abstract fun getSessionTrunks(sessionId: Long): Single<List<DBActiveSessionTrunk>>
}
