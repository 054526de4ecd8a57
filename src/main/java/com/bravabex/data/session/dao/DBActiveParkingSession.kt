/*
 * Holds one active parking session as a single flat record, with car and asset details copied into
 * prefixed fields instead of nested objects.
 */
package com.bravabex.data.session.dao

import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.asset.Amenity
import com.bravabex.domain.order.AssetType
import com.bravabex.domain.places.PlaceType
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime

/**
 * ActiveSessionDBConverters has string converters for the access modes, amenities and asset type.
 * When reading, those converters drop unknown list names and turn an unknown type into OFF_STREET.
 */
data class DBActiveParkingSession(
  val sessionId: Long,
  val startTime: ZonedDateTime,

  val carId: String,
  val carPlateNumber: String,
  val carPinCode: String,
  val carDisplayName: String,

  val carExpiration: Instant?,

  val assetId: Long,
  val assetName: String,
  val assetOwnerName: String,
  val assetOwnerId: String,
  val assetAccessModes: List<AccessControl>,
  val assetAmenities: List<Amenity>,
  val assetLocationName: String,
  val assetLocationLatitude: Double,
  val assetLocationLongitude: Double,
  val assetLocationPlaceType: PlaceType,
  val assetMaxHeightInMeters: Double?,
  val assetAssetType: AssetType,
  val assetAccessInfo: String?,
  val assetLeaveInfo: String?,
  val assetWhereToPark: String?,
  val assetPedestrianCode: String?,
)
