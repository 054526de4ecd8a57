/*
 * Remembers the most recent on-street parking selection (zone, rate and vehicle) by storing it as
 * JSON strings in SharedPreferences, and publishes it through an RxJava BehaviorSubject. On first
 * use, the subject is seeded by reading a stored type marker. That marker rebuilds either a
 * long-stay or a short-stay selection, or the code falls back to an older single-JSON entry. Both
 * setLastPurchaseOnStreet overloads wipe every key, write the new selection, and then emit it;
 * clear() wipes and emits NoSelection. Subscribers of observeLastPurchase receive the latest value
 * as soon as they subscribe.
 */
package com.bravabex.data.order.dao

import android.content.SharedPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.onstreet.OnStreetSubscriptionZoneRate
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import logging.Logger
import onstreet.purchase.PurchaseSelection

class OnStreetRepeatPurchaseRepository(
        private val sharedPreferences: SharedPreferences,
        private val gson: Gson
) {

    /**
     * Created lazily, so SharedPreferences is read only on the first use of lastPurchase (by
     * observeLastPurchase, clear or a setter); after that, observers get values from the subject,
     * not from the preferences.
     */
    private val lastPurchase: BehaviorSubject<PurchaseSelection> by lazy {
        BehaviorSubject.createDefault(getFromSharedPreferences())
    }

    /**
     * Dispatches on the LAST_TYPE marker written by the setters, and a missing or unrecognised
     * marker falls through to the legacy key. Any exception from the typed readers, such as
     * unparseable JSON, an absent key or an unknown currency code, is reported to Crashlytics and
     * the log and becomes NoSelection.
     */
    private fun getFromSharedPreferences(): PurchaseSelection {
        return try {
            when (sharedPreferences.getString(LAST_TYPE, "")) {
                TYPE_SHORT_STAY -> getShortStay()
                TYPE_LONG_STAY -> getLongStay()
                else -> getLegacyLastPurchase()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Logger.logException(e)
            PurchaseSelection.NoSelection
        }

    }

    /**
     * Older format: a single JSON object parsed as AssetSummary, keeping only the asset name and
     * location. Blank or unparseable data gives NoSelection with a log message, but no Crashlytics
     * report.
     */
    private fun getLegacyLastPurchase(): PurchaseSelection {
        val rawJson = sharedPreferences.getString(LEGACY_PURCHASE, "")
        return if (rawJson.isNullOrBlank()) {
            PurchaseSelection.NoSelection
        } else {
            try {
                val assetSummary = gson.fromJson(rawJson, AssetSummary::class.java)
                PurchaseSelection.OnlyAssetAndLocation(assetSummary.assetName, assetSummary.location)
            } catch (e: Exception) {
                Logger.logMessage("Something went wrong when parsing json from pref onstreet $e")
                PurchaseSelection.NoSelection
            }
        }
    }

    /**
     * Reads three separate keys and converts each DTO back to a domain object. Nothing is caught
     * here, so any failure surfaces in getFromSharedPreferences.
     */
    private fun getLongStay(): PurchaseSelection.LongRateSelection {
        val rateDTO = gson.fromJson(
                sharedPreferences.getString(LONG_STAY_RATE, ""),
                OnStreetSubscriptionZoneRateDTO::class.java
        )
        val zoneDTO = gson.fromJson(sharedPreferences.getString(ZONE, ""), OnStreetZoneDTO::class.java)
        val carDTO = gson.fromJson(sharedPreferences.getString(VEHICLE, ""), CarDTO::class.java)
        return PurchaseSelection.LongRateSelection(zoneDTO.toDomain(), rateDTO.toDomain(), carDTO.toDomain())
    }

    /**
     * Differs from getLongStay only in the rate, which comes from SHORT_STAY_RATE as an
     * OnStreetZoneRateDTO; ZONE and VEHICLE are shared by both kinds.
     */
    private fun getShortStay(): PurchaseSelection.ShortRateSelection {
        val rateDTO = gson.fromJson(sharedPreferences.getString(SHORT_STAY_RATE, ""), OnStreetZoneRateDTO::class.java)
        val zoneDTO = gson.fromJson(sharedPreferences.getString(ZONE, ""), OnStreetZoneDTO::class.java)
        val carDTO = gson.fromJson(sharedPreferences.getString(VEHICLE, ""), CarDTO::class.java)
        return PurchaseSelection.ShortRateSelection(zoneDTO.toDomain(), rateDTO.toDomain(), carDTO.toDomain())
    }

    /**
     * Removes every key in this SharedPreferences instance, including the legacy entry, and then
     * tells observers there is no selection.
     */
    fun clear() {
        sharedPreferences.edit().clear().apply()
        lastPurchase.onNext(PurchaseSelection.NoSelection)
    }

    fun setLastPurchaseOnStreet(
            zone: OnStreetZone,
        rate: OnStreetSubscriptionZoneRate,
            vehicle: Car
    ) {
        // clear() runs first within the same edit, so the other stay type's rate key and the
        // legacy entry are dropped and only this selection remains. apply() updates memory at once
        // and writes to disk in the background.
        sharedPreferences.edit()
                .clear()
                .putString(LAST_TYPE, TYPE_LONG_STAY)
                .putString(ZONE, gson.toJson(zone.toDTO()))
                .putString(LONG_STAY_RATE, gson.toJson(rate.toDTO()))
                .putString(VEHICLE, gson.toJson(vehicle.toDTO()))
                .apply()
        // Emits the objects passed in rather than re-reading them from the preferences.
        lastPurchase.onNext(PurchaseSelection.LongRateSelection(zone, rate, vehicle))
    }

    fun setLastPurchaseOnStreet(
            zone: OnStreetZone,
        rate: OnStreetZoneRate,
            vehicle: Car
    ) {
        // Short-stay counterpart of the overload above, marked TYPE_SHORT_STAY and storing the
        // rate under SHORT_STAY_RATE.
        sharedPreferences.edit()
                .clear()
                .putString(LAST_TYPE, TYPE_SHORT_STAY)
                .putString(ZONE, gson.toJson(zone.toDTO()))
                .putString(SHORT_STAY_RATE, gson.toJson(rate.toDTO()))
                .putString(VEHICLE, gson.toJson(vehicle.toDTO()))
                .apply()
        lastPurchase.onNext(PurchaseSelection.ShortRateSelection(zone, rate, vehicle))
    }

    /**
     * The Observable return type hides onNext from callers; a new subscriber first receives the
     * current selection.
     */
    fun observeLastPurchase(): Observable<PurchaseSelection> = lastPurchase

    companion object {
        //legacy, do not use this for new purchases!
        private const val LEGACY_PURCHASE = "LAST_PURCHASE"

        /**
         * Holds TYPE_LONG_STAY or TYPE_SHORT_STAY, which decides which rate key
         * getFromSharedPreferences reads.
         */
        private const val LAST_TYPE = "LAST_TYPE"
        private const val ZONE = "ZONE"
        private const val TYPE_LONG_STAY = "LONG_STAY"
        private const val TYPE_SHORT_STAY = "SHORT_STAY"
        private const val LONG_STAY_RATE = "LONG_STAY_RATE"
        private const val SHORT_STAY_RATE = "SHORT_STAY_RATE"
        private const val VEHICLE = "VEHICLE"
    }
}
