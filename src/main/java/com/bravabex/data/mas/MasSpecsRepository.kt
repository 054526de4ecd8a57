/*
 * Keeps locally stored gate specs in step with the remote API and turns them into OpenMasGateSpec
 * domain values. The bulk download methods check the DAO for each order or session, fetch only the
 * missing specs one id at a time, store what arrived with one insertAll and then report the ids
 * whose download failed. The single-lookup methods read the DAO first and fall back to the API,
 * saving the response before mapping it. Private extensions convert between the web, database and
 * domain shapes. Times are kept as epoch seconds in the database.
 */
package com.bravabex.data.mas

import com.bravabex.data.mas.api.MASSpecsApi
import com.bravabex.data.mas.api.WSMasSpecs
import com.bravabex.data.mas.dao.MasSpecsDao
import com.bravabex.domain.gates.mas.OpenMasGateSpec
import com.bravabex.domain.order.ProductOrder
import extensions.andThenCompletable as andThenDeferred
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import extensions.mapToTrueOrFalse as isPresent
import logging.Logger
import schedulers.SchedulerProvider as Schedulers
import app.util.Maybe
import com.bravabex.data.mas.dao.DBMasSpec
import com.bravabex.domain.gates.mas.OpenMasGateSpecOriginator
import org.threeten.bp.Instant

/**
 * Holds no mutable state beyond the DAO and API it is given. Each method builds a fresh reactive
 * chain that does nothing until it is subscribed.
 */
class MasSpecsRepository(
    private val masSpecsDao: MasSpecsDao,
    private val masSpecsApi: MASSpecsApi
) {
    // Downloads specs only for orders that have none stored; a failed download yields an empty value.
    private fun fetchAllOptionalMasSpecsWithOrderId(orderIds: List<String>): Single<List<Pair<Maybe<WSMasSpecs>, String>>> {
        // concatMapMaybe handles ids one after another in input order, so downloads do not
        // overlap. The resulting list keeps input order, minus ids that were already stored, and
        // each entry pairs a possibly empty app.util.Maybe with its id.
        return Observable
            .fromIterable(orderIds)
            .concatMapMaybe { orderId ->
                masSpecsDao.getByOrderId(orderId).isPresent()
                    .flatMapMaybe { isPresent ->
                        if (isPresent) {
                            // Fully qualified because the plain name Maybe here means
                            // app.util.Maybe. An empty Rx Maybe drops this id from the list
                            // entirely.
                            io.reactivex.rxjava3.core.Maybe.empty()
                        } else {
                            // The error is logged and replaced by an empty value paired with the
                            // id. The stream then goes on to later ids, and the caller can still
                            // name this id as failed.
                            masSpecsApi.getMASForOrder(orderId)
                                .map { Maybe(it) to orderId }
                                .subscribeOn(Schedulers.io)
                                .doOnError(Logger::logError)
                                .onErrorReturnItem(Maybe.empty<WSMasSpecs>() to orderId)
                                .toMaybe()
                        }
                    }
            }
            .toList()
    }

    // Downloads specs only for sessions that have none stored; a failed download yields an empty value.
    private fun fetchAllOptionalMasSpecsWithSessionId(sessionIds: List<Long>): Single<List<Pair<Maybe<WSMasSpecs>, Long>>> {
        // Same flow as the order variant, keyed by session id. A DAO lookup error is not caught
        // here, so it ends the whole list.
        return Observable
            .fromIterable(sessionIds)
            .concatMapMaybe { sessionId ->
                masSpecsDao.getBySessionId(sessionId).isPresent()
                    .flatMapMaybe { isPresent ->
                        if (isPresent) {
                            io.reactivex.rxjava3.core.Maybe.empty()
                        } else {
                            masSpecsApi.getMASForSession(sessionId)
                                .map { Maybe(it) to sessionId }
                                .subscribeOn(Schedulers.io)
                                .doOnError(Logger::logError)
                                .onErrorReturnItem(Maybe.empty<WSMasSpecs>() to sessionId)
                                .toMaybe()
                        }
                    }
            }
            .toList()
    }

    /**
     * Example: orders A, B and C, where A is already stored, B downloads and C fails, give
     * optionalWSSpecs of (B spec, B) and (empty, C). dbMASSpecs then holds only B, which is
     * inserted, and the error names C.
     */
    fun downloadMASCertsForOrders(orders: List<ProductOrder>): Completable {
        return fetchAllOptionalMasSpecsWithOrderId(orders.map { it.orderId }).flatMapCompletable { optionalWSSpecs ->
            val wsMasSpecsWithOrderId = optionalWSSpecs.mapNotNull { (wsSpecs, orderId) ->
                wsSpecs.value?.let { it to orderId }
            }
            // Each downloaded spec becomes a row with orderId set and sessionId left at the
            // default from toDB.
            val dbMASSpecs = wsMasSpecsWithOrderId.map { (wsSpecs, orderId) ->
                wsSpecs.toDB(orderId = orderId)
            }
            // This branch is taken only when every order already had stored specs.
            if (optionalWSSpecs.isEmpty()) {
                // An empty orders list also lands in this branch.
                Logger.info("No need to insert new MAS specs for orders. Everything up to date.")
                Completable.complete()
            } else if (dbMASSpecs.isEmpty()) {
                // Every download failed, so nothing is stored and all listed order ids are reported.
                Completable.error(SomeMASSpecsDownloadsFailedException(optionalWSSpecs.map { (_, orderId) -> orderId }))
            } else {
                Logger.info("Inserting <${dbMASSpecs.size}> MAS specs to DB from orders.")
                // The partial-failure check runs only in the step chained after insertAll, so
                // successful specs are stored even when some ids failed.
                masSpecsDao.insertAll(dbMASSpecs)
                    .subscribeOn(Schedulers.io)
                    .andThenDeferred {
                        val failedOptionalWSSpecs = optionalWSSpecs.filter { (wsSpecs, _) ->
                            wsSpecs.isNull
                        }
                        // An empty list means every fetched id succeeded.
                        if (failedOptionalWSSpecs.isEmpty()) {
                            Completable.complete()
                        } else {
                            val failedOrderIds = failedOptionalWSSpecs.map { (_, orderId) ->
                                orderId
                            }
                            Completable.error(SomeMASSpecsDownloadsFailedException(failedOrderIds))
                        }
                    }
            }
        }
    }

    /**
     * Same three outcomes as downloadMASCertsForOrders, but session ids are turned into strings
     * for SomeMASSpecsDownloadsFailedException, so 42L is reported as "42".
     */
    fun downloadMASCertsForSessions(sessionIds: List<Long>): Completable {
        return fetchAllOptionalMasSpecsWithSessionId(sessionIds).flatMapCompletable { optionalWSSpecs ->
            val wsMasSpecsWithSessionId = optionalWSSpecs.mapNotNull { (wsSpecs, sessionId) ->
                wsSpecs.value?.let { it to sessionId }
            }
            // Rows get sessionId set and orderId left at the default from toDB.
            val dbMASSpecs = wsMasSpecsWithSessionId.map { (wsSpecs, sessionId) ->
                wsSpecs.toDB(sessionId = sessionId)
            }
            // This branch is taken only when every session already had stored specs.
            if (optionalWSSpecs.isEmpty()) {
                Logger.info("No need to insert new MAS specs for sessions. Everything up to date.")
                Completable.complete()
            } else if (dbMASSpecs.isEmpty()) {
                // Every download failed, so nothing is stored and all listed session ids are reported.
                Completable.error(SomeMASSpecsDownloadsFailedException(optionalWSSpecs.map { (_, sessionId) -> sessionId.toString() }))
            } else {
                Logger.info("Inserting <${dbMASSpecs.size}> MAS specs to DB from sessions.")
                masSpecsDao.insertAll(dbMASSpecs)
                    .subscribeOn(Schedulers.io)
                    .andThenDeferred {
                        val failedOptionalWSSpecs = optionalWSSpecs.filter { (wsSpecs, _) ->
                            wsSpecs.isNull
                        }
                        if (failedOptionalWSSpecs.isEmpty()) {
                            Completable.complete()
                        } else {
                            val failedSessionIds = failedOptionalWSSpecs.map { (_, sessionId) ->
                                sessionId.toString()
                            }
                            Completable.error(SomeMASSpecsDownloadsFailedException(failedSessionIds))
                        }
                    }
            }
        }
    }

    fun getMasSpecsForOrder(
        orderId: String,
        plateNumber: String,
        assetId: Long
    ): Single<OpenMasGateSpec> {
        // A stored row is used even if the API would now return different data. The plate number
        // and asset id come from the caller, not from storage.
        return masSpecsDao.getByOrderId(orderId)
            .subscribeOn(Schedulers.io)
            .map { it.toDomain(plateNumber, assetId) }
            // Nothing stored locally: fetch from the API, store it (ignoring storage errors) and map it.
            .switchIfEmpty(Single.defer {
                // Single.defer keeps the API request from being created unless the DAO lookup
                // completes empty. API errors are not caught and reach the subscriber.
                masSpecsApi.getMASForOrder(orderId)
                    .subscribeOn(Schedulers.io)
                    .flatMap {
                        // toSingleDefault(it) passes on the downloaded spec whether or not the
                        // insert succeeded, so a storage failure only means the next call
                        // downloads it again.
                        masSpecsDao
                            .insertFromWS(it, orderId)
                            .doOnError(Logger::logWarning)
                            .onErrorComplete()
                            .toSingleDefault(it)
                    }
                    .map { it.toDomain(plateNumber, assetId) }
            })
    }

    fun getMasSpecsForSession(
        sessionId: Long,
        plateNumber: String,
        assetId: Long
    ): Single<OpenMasGateSpec> {
        return masSpecsDao.getBySessionId(sessionId)
            .subscribeOn(Schedulers.io)
            .map { it.toDomain(plateNumber, assetId) }
            // Nothing stored locally: fetch from the API, store it (ignoring storage errors) and map it.
            .switchIfEmpty(Single.defer {
                masSpecsApi.getMASForSession(sessionId)
                    .subscribeOn(Schedulers.io)
                    .flatMap {
                        masSpecsDao
                            .insertFromWS(it, sessionId)
                            .doOnError(Logger::logWarning)
                            .onErrorComplete()
                            .toSingleDefault(it)
                    }
                    .map { it.toDomain(plateNumber, assetId) }
            })
    }

    fun getMasSpecsForSubscription(
        subscriptionId: String,
        plateNumber: String,
        assetId: Long
    ): Single<OpenMasGateSpec> {
        // Always goes to the API: nothing is read from or written to the DAO, and no scheduler is
        // set here.
        return masSpecsApi.getMASForSubscription(subscriptionId).map { it.toDomain(plateNumber, assetId) }
    }
}

/**
 * Stores an order-keyed row, with sessionId keeping the default of 0L from toDB.
 */
private fun MasSpecsDao.insertFromWS(wsSpecs: WSMasSpecs, orderId: String) =
  insert(wsSpecs.toDB(orderId = orderId))

/**
 * Stores a session-keyed row, with orderId keeping the default from toDB.
 */
private fun MasSpecsDao.insertFromWS(
  wsSpecs: WSMasSpecs,
  sessionId: Long
) = insert(wsSpecs.toDB(sessionId = sessionId))

private fun WSMasSpecs.toDB(orderId: String = "", sessionId: Long = 0L): DBMasSpec {
  return DBMasSpec(
    orderId = orderId,
    sessionId = sessionId,
    certificate = certificateChain,
    entranceBackupCode = entranceBackupCode,
    entranceStartTimeSecond = entranceRules.startTime.toEpochSecond(),
    entranceEndTimeSecond = entranceRules.endTime.toEpochSecond(),
    exitBackupCode = exitBackupCode,
    gateId = gateId,
    originator = originator,
    supportAssetName = supportRequest.assetName,
    supportCategoryId = supportRequest.categoryId,
    supportIdentifier = supportRequest.identifier,
    zoneId = zoneId
  )
}

/**
 * Built straight from the network response, so there is no support session yet and
 * startedSessionId stays null.
 */
private fun WSMasSpecs.toDomain(
  plateNumber: String,
  assetId: Long
) = OpenMasGateSpec(
  certificate = certificateChain,
  entranceBackupCode = entranceBackupCode,
  exitBackupCode = exitBackupCode,
  assetId = assetId,
  // Origin is always treated as coming from a booking
  originator = OpenMasGateSpecOriginator.FROM_BOOKING,
  originatorId = originator,
  carPlateNumber = plateNumber,
  startedSessionId = null,
  parkName = supportRequest.assetName,
  entranceStart = entranceRules.startTime.toInstant(),
  entranceEnd = entranceRules.endTime.toInstant(),
  assetGateId = gateId
)


/**
 * Reads a stored row into the domain type. startedSessionId is the stored sessionId, so rows saved
 * by order id give 0 rather than the null used by the network mapping.
 */
private fun DBMasSpec.toDomain(
  plateNumber: String,
  assetId: Long
) = OpenMasGateSpec(
  certificate = certificate,
  entranceBackupCode = entranceBackupCode,
  exitBackupCode = exitBackupCode,
  assetId = assetId,
  // Origin is always treated as coming from a booking
  originator = OpenMasGateSpecOriginator.FROM_BOOKING,
  originatorId = originator,
  carPlateNumber = plateNumber,
  startedSessionId = sessionId,
  parkName = supportAssetName,
  entranceStart = Instant.ofEpochSecond(entranceStartTimeSecond),
  entranceEnd = Instant.ofEpochSecond(entranceEndTimeSecond),
  assetGateId = gateId
)
