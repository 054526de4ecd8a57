package com.bravabex.data.session

import com.bravabex.data.commons.api.toDomain
import com.bravabex.data.order.toDomain
import com.bravabex.data.order.toProductType
import com.bravabex.data.session.api.WSBillingTrunk
import com.bravabex.data.session.api.WSLinkedOrder
import com.bravabex.data.session.api.WSOnStreetDetails
import com.bravabex.data.session.api.WSSession
import com.bravabex.data.session.dao.DBActiveParkingSession
import com.bravabex.data.session.dao.DBActiveSessionTrunk
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.commons.Location
import com.bravabex.domain.order.OrderAsset
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.price.Price
import com.bravabex.domain.session.OnStreetDetails
import com.bravabex.domain.session.ParkingSession
import com.bravabex.domain.session.ParkingSessionTrunk
import com.bravabex.domain.session.SessionLinkedOrder

internal fun compose(
  dbSessions: List<DBActiveParkingSession>,
  dbTrunks: List<DBActiveSessionTrunk>
): List<ParkingSession> {
  // Groups trunk rows by session id, keeping their row order within each session. For example,
  // rows for sessions 7, 9, 7 become {7: [first, third], 9: [second]}.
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
              Price.of(trunk.linkedOrderPriceAmount, trunk.linkedOrderPriceCurrency),
              trunk.toOnStreetDetails()
            )
          }
        )
    }.groupBy(keySelector = { it.first }, valueTransform = { it.second })
  // A session with no trunk rows gets an empty trunk list, not null. Trunk rows whose session id
  // matches no session are dropped without notice.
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
 * Flattens the nested asset, location and car fields into one row. Trunks are stored in a separate
 * table through toDBTrunks, so a session round-trips only when both tables are written.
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
 * Every column is filled even when the trunk has no linked order, with fallbacks of 0.0, "EUR",
 * false and empty strings. Reading back depends on linkedOrderId being null to drop these
 * fallbacks, so that column must stay null when there is no order.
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
 * The caller must pass only the trunk rows of this session, because they are not filtered by
 * sessionId here. endTime is always null since only active sessions are stored.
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
          price = Price.of(dbTrunk.linkedOrderPriceAmount, dbTrunk.linkedOrderPriceCurrency)
        )
      }
    )
  },
  endTime = null
)

/**
 * Rebuilds on-street details only when the stored flag says the linked order had them. The
 * on-street columns always hold placeholder values (false or empty strings), so the flag is the
 * one marker of whether those values are real.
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
 * Flattens the trunks of all sessions into one list, each row tagged with its owning session's id,
 * so compose can regroup them later.
 */
internal fun List<ParkingSession>.toDBTrunks(): List<DBActiveSessionTrunk> = flatMap { session ->
  session.trunks.toDBTrunks(session.sessionId)
}

/**
 * Unlike the stored form, this keeps the endTime the service returns, so a session built from a
 * WSSession may already be ended.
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
 * The product type comes from toProductType and is never defaulted here. The ON_DEMAND fallback
 * applies only when reading rows that stored no type.
 */
private fun WSLinkedOrder.toDomain() = SessionLinkedOrder(
  orderId = id,
  type = type.toProductType(),
  name = name,
  price = price.toDomain(),
  onStreetDetails = onStreetDetails?.toDomain()
)

private fun WSOnStreetDetails.toDomain() = OnStreetDetails(
  canExtend = canExtend,
  canStop = canStop,
  rateName = rateName,
  zoneName = zoneName,
  zoneId = zoneId
)
