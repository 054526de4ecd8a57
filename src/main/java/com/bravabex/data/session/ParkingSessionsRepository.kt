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
import com.bravabex.data.commons.api.toDomain
import com.bravabex.data.order.toDomain
import com.bravabex.data.order.toProductType
import com.bravabex.data.session.api.WSBillingTrunk
import com.bravabex.data.session.api.WSLinkedOrder
import com.bravabex.data.session.api.WSOnStreetDetails
import com.bravabex.data.session.dao.DBActiveParkingSession
import com.bravabex.data.session.dao.DBActiveSessionTrunk
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.commons.Location
import com.bravabex.domain.order.OrderAsset
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.price.Price
import com.bravabex.domain.session.OnStreetDetails
import com.bravabex.domain.session.ParkingSessionTrunk
import com.bravabex.domain.session.SessionLinkedOrder

class ParkingSessionsRepository
constructor(
    private val sessionApi: SessionApi,
    private val activeSessionDao: LocalActiveSessionDao,
) {
    // Epoch millis of the last successful remote refresh. The starting value of 0 is always older
    // than the throttle window, so the first requestUpdate call goes to the network even when not
    // forced.
    private val lastUpdate = AtomicLong(0)
    // Page size for every getActiveSessions request made by the paging loader.
    private val fetchingPageSize = 10

    // Public and mutable. observeRemoteSessionStatus reads it when the stream is built, so
    // replacing it only affects streams created afterwards.
    var timerScheduler: Scheduler = Schedulers.timer

    // Only the success or failure of the stop call matters here; ignoreElement discards the
    // returned body.
    private fun doStopSession(sessionId: Long): Completable {
        return sessionApi.stopSession(sessionId)
            .subscribeOn(Schedulers.io)
            .ignoreElement()
    }

    fun findActiveSession(
        assetId: Long, platenumber: String,
        startingBefore: Instant,
    ): Single<Long> {
        // The instant is passed as epoch seconds. Only the first row the DAO returns is used, so
        // the query's ordering picks the match when several sessions fit. An empty result becomes
        // an IllegalStateException error instead of an empty Single.
        return activeSessionDao.findSession(assetId, platenumber, startingBefore.epochSecond)
            .flatMap {
                it.firstOrNull()?.let { s -> Single.just(s.sessionId) }
                    ?: Single.error(IllegalStateException("Could not find session with given parameters (assetId=$assetId, platenumber=$platenumber, startingBefore=$startingBefore)"))
            }
    }

    fun observeLocalSessions(): Observable<List<ParkingSession>> {
        // Each emitted session list triggers a fresh read of all trunks, which compose then
        // attaches to sessions by id.
        return activeSessionDao.observeLocalParkingSessions()
            .flatMapSingle { dbSessions -> activeSessionDao.getAllTrunks().map { dbSessions to it } }
            .map { (dbSessions, dbTrunks) -> compose(dbSessions, dbTrunks) }
    }

    fun observeRemoteSessionStatus(sessionId: Long): Observable<SessionStatus> {
        // The first poll fires after five seconds, not immediately. A session counts as ACTIVE
        // while the API reports no end time. There is no retry, so a single failed getSession call
        // ends the stream with that error.
        return Observable.interval(5.toLong(), TimeUnit.SECONDS, timerScheduler)
            .flatMapSingle {
                sessionApi.getSession(sessionId)
                    .subscribeOn(Schedulers.io)
            }
            .map {
                if (it.endTime == null) SessionStatus.ACTIVE
                else SessionStatus.INACTIVE
            }
    }

    fun observeSession(sessionId: Long): Observable<ParkingSession> {
        // distinctUntilChanged skips repeated equal emissions, and switchMapSingle drops a pending
        // trunk or API load when a newer emission arrives. When the optional is empty, the session
        // is fetched from the API and mapped directly without being stored locally.
        return activeSessionDao.observeLocalParkingSession(sessionId)
            .distinctUntilChanged()
            .switchMapSingle { optDbSession ->
                optDbSession.value?.let { session ->
                    activeSessionDao.getSessionTrunks(sessionId).map { trunks ->
                        session.toDomain(trunks)
                    }
                } ?: getSessionFromApi(sessionId)
            }
    }

    // Exactly one id field of the request is filled, chosen by the originator, and the other two
    // stay null. For example, FROM_SESSION with originatorId "42" sends sessionId 42. A
    // non-numeric id such as "abc" turns into null through toLongOrNull, so no id is sent at all.
    // FROM_PERMIT and FROM_BOOKING send the raw string as orderId.
    fun proceedToOps(operation: MasOperation): Completable {
        return sessionApi.legacyStartStopMas(
            masAction = when (operation) {
                is MasStartOperation -> "ENTRANCE"
                is MasStopOperation -> "EXIT"
            },
            request = MASActionBody(
                actionTime = operation.time,
                orderId = when (operation.originator) {
                    OpenMasGateSpecOriginator.FROM_PERMIT,
                    OpenMasGateSpecOriginator.FROM_BOOKING -> operation.originatorId
                    else -> null
                },
                sessionId = when (operation.originator) {
                    OpenMasGateSpecOriginator.FROM_SESSION -> operation.originatorId
                    else -> null
                }?.toLongOrNull(),
                subscriptionId = when (operation.originator) {
                    OpenMasGateSpecOriginator.FROM_SUB -> operation.originatorId
                    else -> null
                },
                codeUsed = operation.codeWasRevealed,
            )
        )
            .subscribeOn(Schedulers.io)
            .mapBravabexApiErrorCode { code, apiCode, message, original ->
                when {
                    // The API error codes are checked before the HTTP status. A 503 carrying
                    // "mas.unavailable" becomes MasUnavailableException. A 409 with any other code
                    // becomes MasOtherHandledFailureException. Statuses of 500 and above with
                    // other codes pass through as the original error.
                    apiCode == "session.already.closed" -> SessionAlreadyClosedException()
                    apiCode == "mas.unavailable" -> MasUnavailableException()
                    code < 500 -> MasOtherHandledFailureException("$apiCode: $message")
                    else -> original
                }
            }
    }

    // Serves the stored sessions while the last remote refresh is recent enough, unless forced.
    fun requestUpdate(force: Boolean = false): Single<List<ParkingSession>> {
        // The window is measured from the last success. Last refreshed 12 s ago: 12000 > 10000, so
        // the network is used. Last refreshed 4 s ago: the database is read. lastUpdate is set
        // only after replaceAll succeeds, so a failed refresh leaves the next call free to go
        // remote. Concurrent calls inside an expired window each go remote.
        return when {
            force || lastUpdate.get() < System.currentTimeMillis() -
                    THROTTLE_TIME_BETWEEN_FORCED_REFRESHES_MILLIS
            -> getWSActiveSessionsWithPaging()
                .map { wsSessions ->
                    wsSessions.map { it.toDomainSession() }
                }
                .flatMap { sessions ->
                    activeSessionDao.replaceAll(
                        sessions = sessions.toDBSessions(),
                        trunks = sessions.toDBTrunks()
                    )
                        .toSingleDefault(sessions)
                        .doAfterSuccess { lastUpdate.set(System.currentTimeMillis()) }
                }

            else -> activeSessionDao
                .getCurrentSessions()
                .flatMap { dbSessions -> activeSessionDao.getAllTrunks().map { dbSessions to it } }
                .map { (dbSessions, dbTrunks) -> compose(dbSessions, dbTrunks) }
        }
    }

    // A failed stop fails the Completable. A failure of the forced refresh that follows is only
    // logged and swallowed, so completion means the stop succeeded even if local data stayed
    // stale.
    fun stopOnStreetSession(sessionId: Long): Completable {
        return doStopSession(sessionId)
            .andThen(
                requestUpdate(true)
                    .doOnError(timber.log.Timber::e)
                    .ignoreElement()
                    .onErrorComplete()
            )
    }


    // Unlike the other overload, this one stamps the current time, always sends codeUsed false and
    // passes the spec's ids through unchanged. No API error code mapping is applied, so callers
    // get the raw errors.
    fun proceedToOps(operation: OpenConnectGateSpec, type: GateType): Completable {
        return sessionApi.legacyStartStopMas(
            masAction = when (type) {
                GateType.ENTRANCE -> "ENTRANCE"
                GateType.EXIT -> "EXIT"
            },
            request = MASActionBody(
                actionTime = Instant.now(),
                orderId = operation.orderId,
                sessionId = operation.sessionId,
                subscriptionId = operation.subscriptionId,
                codeUsed = false,
            )
        ).subscribeOn(Schedulers.io)
    }

    // Fire-and-forget: replacing with empty lists clears the stored sessions and trunks. No error
    // handler is given, so a failure is routed to RxJava's global error handler.
    fun cleanUserData() {
        activeSessionDao.replaceAll(emptyList(), emptyList()).subscribe()
    }

    // Loads the first page, then the remaining pages, and flattens their content.
    private fun getWSActiveSessionsWithPaging(): Single<List<WSSession>> {
        // Pages are zero-based. With totalPages = 3, pages 1 and 2 are requested one after another
        // by concatMapSingle, page 0 is prepended, and the contents are flattened in page order. A
        // totalPages of 0 or 1 returns only the first page's content. Any failed page fails the
        // whole load.
        return sessionApi.getActiveSessions(0, fetchingPageSize)
            .subscribeOn(Schedulers.io)
            .flatMap { firstPage ->
                if (firstPage.totalPages <= 1) Single.just(firstPage.content)
                else {
                    Observable.fromIterable(1 until firstPage.totalPages)
                        .concatMapSingle {
                            sessionApi.getActiveSessions(it, fetchingPageSize)
                                .subscribeOn(Schedulers.io)
                        }
                        .startWithItem(firstPage)
                        .toList()
                        .map { it.flatMap { it.content } }
                }
            }
    }

    // An HTTP 404 becomes SessionNotFoundException carrying the id, and every other HTTP error is
    // rethrown unchanged.
    private fun getSessionFromApi(sessionId: Long): Single<ParkingSession> {
        return sessionApi.getSession(sessionId)
            .subscribeOn(Schedulers.io)
            .map { it.toDomainSession() }
            .handleRetrofitHttpErrors { e ->
                when (e.code()) {
                    404 -> Single.error(SessionNotFoundException(sessionId))
                    else -> Single.error(e)
                }
            }
    }

    companion object {
        /**
         * Ten seconds, compared against lastUpdate in requestUpdate.
         */
        private const val THROTTLE_TIME_BETWEEN_FORCED_REFRESHES_MILLIS = 10 * 1000
    }
}

/**
 * Trunks are grouped by their session id, and groupBy keeps their stored order within each
 * session. Sessions with no trunks get an empty list, and trunks whose session is absent are
 * dropped. A linked order is rebuilt only when linkedOrderId is set, with a missing type
 * defaulting to ON_DEMAND. endTime is always null for stored sessions.
 */
internal fun compose(
  dbSessions: List<DBActiveParkingSession>,
  dbTrunks: List<DBActiveSessionTrunk>
): List<ParkingSession> {
  var trunks =
    dbTrunks.map { trunk ->
      trunk.sessionId to
        ParkingSessionTrunk(
          trunk.start,
          trunk.end,
          trunk.linkedOrderId?.let { linkedOrderId ->
            SessionLinkedOrder(
              linkedOrderId,
              trunk.linkedOrderType ?: ProductType.ON_DEMAND,
              trunk.linkedOrderName,
              Price.CREATOR.ofCurrencyCode(trunk.linkedOrderPriceAmount, trunk.linkedOrderPriceCurrency),
              trunk.toOnStreetDetails()
            )
          }
        )
    }.groupBy(keySelector = { it.first }, valueTransform = { it.second })
  return dbSessions.map { dbSession ->
    ParkingSession(
      sessionId = dbSession.sessionId,
      asset = OrderAsset(
        summary = AssetSummary(
          assetId = dbSession.assetId,
          assetName = dbSession.assetName,
          ownerName = dbSession.assetOwnerName,
          ownerId = dbSession.assetOwnerId,
          assetType = dbSession.assetAssetType,
          location = Location(
            name = dbSession.assetLocationName,
            longitude = dbSession.assetLocationLongitude,
            latitude = dbSession.assetLocationLatitude,
            type = dbSession.assetLocationPlaceType
          ),
          amenities = dbSession.assetAmenities,
          accessModes = dbSession.assetAccessModes,
          maxHeightInMeters = dbSession.assetMaxHeightInMeters
        ),
        leaveInfo = dbSession.assetLeaveInfo,
        accessInfo = dbSession.assetAccessInfo,
        whereToPark = dbSession.assetWhereToPark,
        pedestrianCode = dbSession.assetPedestrianCode
      ),
      car = Car(
        carId = dbSession.carId,
        plateNumber = dbSession.carPlateNumber,
        pinCode = dbSession.carPinCode,
        displayName = dbSession.carDisplayName,
        expiration = dbSession.carExpiration
      ),
      startTime = dbSession.startTime,
      trunks = trunks[dbSession.sessionId] ?: emptyList(),
      endTime = null
    )
  }
}

/**
 * Flattens the nested asset, location and car into one row. Trunks and endTime are not part of the
 * row; trunks are stored separately through toDBTrunks.
 */
private fun ParkingSession.toDBSession(): DBActiveParkingSession = DBActiveParkingSession(
  sessionId = sessionId,
  startTime = startTime,
  carId = car.carId,
  carPlateNumber = car.plateNumber,
  carPinCode = car.pinCode,
  carDisplayName = car.displayName,
  carExpiration = car.expiration,
  assetId = asset.summary.assetId,
  assetName = asset.summary.assetName,
  assetOwnerId = asset.summary.ownerId,
  assetOwnerName = asset.summary.ownerName,
  assetAccessModes = asset.summary.accessModes,
  assetAmenities = asset.summary.amenities,
  assetLocationName = asset.summary.location.name,
  assetLocationLatitude = asset.summary.location.latitude,
  assetLocationLongitude = asset.summary.location.longitude,
  assetLocationPlaceType = asset.summary.location.type,
  assetMaxHeightInMeters = asset.summary.maxHeightInMeters,
  assetAssetType = asset.summary.assetType,
  assetLeaveInfo = asset.leaveInfo,
  assetAccessInfo = asset.accessInfo,
  assetWhereToPark = asset.whereToPark,
  assetPedestrianCode = asset.pedestrianCode
)

internal fun List<ParkingSession>.toDBSessions(): List<DBActiveParkingSession> = map { parkingSession ->
  parkingSession.toDBSession()
}

/**
 * Each row is tagged with the owning session id so compose can regroup the rows. When there is no
 * linked order or on-street detail, the price falls back to 0.0 "EUR" and the on-street fields to
 * false or "". These defaults never surface again: reading back requires linkedOrderId, and
 * isOnStreet stays false in that case.
 */
private fun List<ParkingSessionTrunk>.toDBTrunks(sessionId: Long): List<DBActiveSessionTrunk> = map { trunk ->
  DBActiveSessionTrunk(
    sessionId = sessionId,
    start = trunk.start,
    end = trunk.end,
    isOnStreet = trunk.linkedOrder?.onStreetDetails != null,
    linkedOrderId = trunk.linkedOrder?.orderId,
    linkedOrderType = trunk.linkedOrder?.type,
    linkedOrderName = trunk.linkedOrder?.name,
    linkedOrderPriceAmount = trunk.linkedOrder?.price?.amount ?: 0.0,
    linkedOrderPriceCurrency = trunk.linkedOrder?.price?.currency?.currencyCode ?: "EUR",
    onStreetCanExtend = trunk.linkedOrder?.onStreetDetails?.canExtend ?: false,
    onStreetCanStop = trunk.linkedOrder?.onStreetDetails?.canStop ?: false,
    onStreetRateName = trunk.linkedOrder?.onStreetDetails?.rateName ?: "",
    onStreetZoneName = trunk.linkedOrder?.onStreetDetails?.zoneName ?: "",
    onStreetZoneId = trunk.linkedOrder?.onStreetDetails?.zoneId ?: ""
  )
}

/**
 * Builds the same shape as compose for a single session, but attaches every trunk it is given
 * without filtering by session id. observeSession passes getSessionTrunks(sessionId) here.
 */
internal fun DBActiveParkingSession.toDomain(
  dbTrunks: List<DBActiveSessionTrunk>
): ParkingSession = ParkingSession(
  sessionId = sessionId,
  asset = OrderAsset(
    summary = AssetSummary(
      assetId = assetId,
      assetName = assetName,
      ownerName = assetOwnerName,
      ownerId = assetOwnerId,
      assetType = assetAssetType,
      location = Location(
        name = assetLocationName,
        longitude = assetLocationLongitude,
        latitude = assetLocationLatitude,
        type = assetLocationPlaceType
      ),
      amenities = assetAmenities,
      accessModes = assetAccessModes,
      maxHeightInMeters = assetMaxHeightInMeters
    ),
    leaveInfo = assetLeaveInfo,
    accessInfo = assetAccessInfo,
    whereToPark = assetWhereToPark,
    pedestrianCode = assetPedestrianCode
  ),
  car = Car(
    carId = carId,
    plateNumber = carPlateNumber,
    pinCode = carPinCode,
    displayName = carDisplayName,
    expiration = carExpiration
  ),
  startTime = startTime,
  trunks = dbTrunks.map { dbTrunk ->
    ParkingSessionTrunk(
      start = dbTrunk.start,
      end = dbTrunk.end,
      linkedOrder = dbTrunk.linkedOrderId?.let { id ->
        SessionLinkedOrder(
          orderId = id,
          type = dbTrunk.linkedOrderType ?: ProductType.ON_DEMAND,
          name = dbTrunk.linkedOrderName,
          onStreetDetails = dbTrunk.toOnStreetDetails(),
          price = Price.CREATOR.ofCurrencyCode(dbTrunk.linkedOrderPriceAmount, dbTrunk.linkedOrderPriceCurrency)
        )
      }
    )
  },
  endTime = null
)

/**
 * The stored on-street columns are read only when isOnStreet is true; otherwise the trunk has no
 * on-street details.
 */
private fun DBActiveSessionTrunk.toOnStreetDetails() = if (isOnStreet) {
  OnStreetDetails(
    canExtend = onStreetCanExtend,
    canStop = onStreetCanStop,
    rateName = onStreetRateName,
    zoneName = onStreetZoneName,
    zoneId = onStreetZoneId
  )
} else null

/**
 * Flattens the trunks of all sessions into one list for replaceAll.
 */
internal fun List<ParkingSession>.toDBTrunks(): List<DBActiveSessionTrunk> = flatMap { session ->
  session.trunks.toDBTrunks(session.sessionId)
}

/**
 * Unlike the database paths, this keeps the end time reported by the API.
 * observeRemoteSessionStatus relies on that same field to tell active from inactive.
 */
fun WSSession.toDomainSession(): ParkingSession = ParkingSession(
  sessionId = id,
  asset = asset.toDomain(),
  car = vehicle.toDomain(),
  startTime = startTime,
  endTime = endTime,
  trunks = billingTrunks.map { it.toDomain() }
)

// An open trunk falls back to the end of its linked order.
private fun WSBillingTrunk.toDomain() = ParkingSessionTrunk(
  start = start,
  end = end ?: orderSummary?.let { it.end },
  linkedOrder = orderSummary?.toDomain()
)

/**
 * A missing on-street block stays null. toDBTrunks later stores that as isOnStreet = false.
 */
private fun WSLinkedOrder.toDomain() = SessionLinkedOrder(
  orderId = id,
  type = type.toProductType(),
  name = name,
  price = price.toDomain(),
  onStreetDetails = onStreetDetails?.toDomain()
)

/**
 * Copies the on-street fields one to one into the domain model.
 */
private fun WSOnStreetDetails.toDomain() = OnStreetDetails(
  canExtend = canExtend,
  canStop = canStop,
  rateName = rateName,
  zoneName = zoneName,
  zoneId = zoneId
)
