/*
 * Turns access-control and amenity lists into comma-joined enum names and back, and an asset type
 * into its name and back. Reading normalizes the text, splits it on commas and parses each piece.
 * Pieces that fail to parse are logged and left out, and a type that fails becomes OFF_STREET.
 */
package com.bravabex.data.session.dao

import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.asset.Amenity
import com.bravabex.domain.order.AssetType
import logging.Logger
import app.util.normalize

class ActiveSessionDBConverters {
  /**
   * An empty list gives an empty string.
   */
  fun List<AccessControl>.accessControlToString() = this.joinToString(separator = ",") { it.name }

  // Unknown names are logged and skipped
  fun String.toAccessControls(): List<AccessControl> = normalize()?.split(",")?.mapNotNull {
      try {
        AccessControl.valueOf(it)
      } catch (e: Exception) {
        Logger.logException(e)
        null
      }
    } ?: emptyList()

  fun List<Amenity>.amenityToString() = this.joinToString(separator = ",") { it.name }

  /**
   * As with toAccessControls, a null from normalize() gives an empty list.
   */
  fun String.toAmenities(): List<Amenity> =
    normalize()?.split(",")?.mapNotNull {
      try {
        Amenity.valueOf(it)
      } catch (e: Exception) {
        Logger.logException(e)
        null
      }
    } ?: emptyList()

  fun AssetType.assetTypeToString(): String = this.name

  // Falls back to OFF_STREET for unknown names
  fun String.toAssetType(): AssetType = try {
      AssetType.valueOf(this)
    } catch (e: Exception) {
      Logger.logWarning(e)
      AssetType.OFF_STREET
    }
}
