package com.bravabex.data.mas

import com.bravabex.data.mas.api.WSMasSpecs
import com.bravabex.data.mas.dao.DBMasSpec
import com.bravabex.data.mas.dao.MasSpecsDao
import com.bravabex.domain.gates.mas.OpenMasGateSpec
import com.bravabex.domain.gates.mas.OpenMasGateSpecOriginator
import org.threeten.bp.Instant

/**
 * Stores an order-linked spec; sessionId falls back to 0L in toDB.
 */
private fun MasSpecsDao.insertFromWS(wsSpecs: WSMasSpecs, orderId: String) =
  insert(wsSpecs.toDB(orderId = orderId))

/**
 * Stores a session-linked spec; orderId falls back to an empty string in toDB.
 */
private fun MasSpecsDao.insertFromWS(
  wsSpecs: WSMasSpecs,
  sessionId: Long
) = insert(wsSpecs.toDB(sessionId = sessionId))

/**
 * Only one of orderId or sessionId is meant to be set, the other keeps its default. Times are
 * stored as epoch seconds, so any sub-second part and the zone offset are dropped.
 */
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
 * supportSessionId stays null.
 */
private fun WSMasSpecs.toDomain(
  plateNumber: String,
  assetId: Long
) = OpenMasGateSpec(
  certificate = certificateChain,
  onsiteBackupCode = entranceBackupCode,
  offsiteBackupCode = exitBackupCode,
  assetId = assetId,
  // Origin is always treated as coming from a booking
  origin = OpenMasGateSpecOriginator.FROM_BOOKING,
  originId = originator,
  plateNumber = plateNumber,
  supportSessionId = null,
  supportAssetName = supportRequest.assetName,
  entranceStart = entranceRules.startTime.toInstant(),
  entranceEnd = entranceRules.endTime.toInstant(),
  gateId = gateId
)


/**
 * Epoch seconds are read back as UTC instants, so a stored 1700000000 becomes the same moment the
 * response described, minus any fraction.
 */
private fun DBMasSpec.toDomain(
  plateNumber: String,
  assetId: Long
) = OpenMasGateSpec(
  certificate = certificate,
  onsiteBackupCode = entranceBackupCode,
  offsiteBackupCode = exitBackupCode,
  assetId = assetId,
  // Origin is always treated as coming from a booking
  origin = OpenMasGateSpecOriginator.FROM_BOOKING,
  originId = originator,
  plateNumber = plateNumber,
  supportSessionId = sessionId,
  supportAssetName = supportAssetName,
  entranceStart = Instant.ofEpochSecond(entranceStartTimeSecond),
  entranceEnd = Instant.ofEpochSecond(entranceEndTimeSecond),
  gateId = gateId
)
