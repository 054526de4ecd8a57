/*
 * Turns a parking deeplink URI into a ParkingDeeplink. It reads query parameters and path
 * segments, then converts each raw string with the extension helpers of this package and the
 * private service-type mapping. Most missing or unparseable values become null rather than
 * throwing. The extractor keeps no state, so one instance can be reused for any number of links.
 */
package com.bravabex.data.deeplinks

import android.net.Uri
import com.bravabex.domain.quote.AssociatedVehicleType
import logging.Logger

/**
 * Extracts information from a deeplink to construct a [ParkingDeeplink].
 */
class ParkingDeeplinkExtractor {
    /**
     * @param uri Deeplink to process
     * @return a [ParkingDeeplink] object containing data extracted from uri input.
     */
    fun extract(uri: Uri): ParkingDeeplink {
        // An absent last segment becomes empty. The last segment serves both as a numeric product
        // id candidate and as the fallback parking name.
        val lastPath: String = uri.lastPathSegment ?: ""

        val serviceTypeStr = uri.getQueryParameter("service") ?: ""
        val startStr = uri.getQueryParameter("start")
        val endStr = uri.getQueryParameter("end")
        val latitudeStr = uri.getQueryParameter("latitude")
        val longitudeStr = uri.getQueryParameter("longitude")
        val searchText = uri.getQueryParameter("searchText")
        // filteredLandmarkId wins when both keys are present.
        val landmarkId = uri.getQueryParameter("filteredLandmarkId") ?: uri.getQueryParameter("landmarkId")
        // Search query
        val ownerIds = uri.getQueryParametersWithAnyMethod("ownerIds")
        val accessModes = uri.getQueryParametersWithAnyMethod("accessModes")
        val productIds = uri.getQueryParametersWithAnyMethod("assetIds")
        // Non-numeric ids are dropped, so "12,abc" yields [12]. The result is null when the key
        // lookup returns null.
        val productIdFiltered = productIds?.map { it.toLongOrNull() }?.filterNotNull()?.let { ArrayList(it) }
        val subscriptionTypes = uri.getQueryParametersWithAnyMethod("types")
        val vehicleTypeStr = uri.getQueryParameter("vehicleType")
        // Product
        val pathSegments = uri.pathSegments
        // With three or more segments the third is the product id, so /a/b/42 gives "42".
        // Otherwise a purely numeric last segment is used. An empty last segment counts as digits,
        // but toLongOrNull later turns it into a null parkingId.
        val productId = if (pathSegments?.size != null && pathSegments.size > 2) {
            pathSegments[2]
        } else if (lastPath.isDigits()) {
            lastPath
        } else {
            null
        }

        val serviceType = serviceTypeStr.toServiceType()
        // parkingName falls back to the last segment with hyphens turned into spaces, so
        // "city-centre" becomes "city centre".
        return ParkingDeeplink(
            serviceType = serviceType,
            parkingId = productId?.toLongOrNull(),
            parkingName = searchText ?: lastPath.replace('-', ' '),
            start = startStr?.toSafeDateTime(),
            end = endStr?.toSafeDateTime(),
            latitude = latitudeStr?.toDoubleOrNull(),
            longitude = longitudeStr?.toDoubleOrNull(),
            landmarkId = landmarkId?.toLongOrNull(),
            ownerIds = ownerIds,
            accessModes = accessModes?.map { it.toAccessMode() },
            types = subscriptionTypes?.map { it.toAssetType() },
            assetIds = productIdFiltered,
            vehicleType = vehicleTypeStr.toVehicleType()
        )
    }

    /**
     * Conversion extension on [String].
     */
    private fun String.toServiceType() = when (this.lowercase()) {
        "onstreet" -> ServiceType.ONSTREET
        "ondemand" -> ServiceType.ON_DEMAND
        "subscription" -> ServiceType.SUBSCRIPTION
        "booking" -> ServiceType.BOOKING
        "" -> null
        else -> {
            // Matching ignores case, so "OnStreet" maps to ONSTREET. Only values outside the four
            // names reach this warning, while an empty value returns null without logging.
            Logger.warn("Unknown service type $this in deeplink")
            null
        }
    }
}
