/*
 * Keeps the latest on-street purchase, long stay or short stay, in SharedPreferences as Gson JSON
 * and republishes it through a BehaviorSubject. The subject's first value comes from the entry
 * type in LAST_TYPE, with the older single-entry format as a fallback and LastPurchase.Empty when
 * nothing can be read. Both setters and clear rewrite storage and push the new value to
 * subscribers.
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
import qa.LastPurchase
import logging.Logger

class OnStreetLastPurchaseRepository(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) {
    /**
     * The subject is created lazily, so preferences are first read on the first public call, and
     * createDefault hands the current value to each new subscriber.
     */
    private val lastPurchase: BehaviorSubject<LastPurchase> by lazy {
        BehaviorSubject.createDefault(getFromSharedPreferences())
    }

    /**
     * Any exception while decoding is sent to Crashlytics and the log, and the result becomes
     * Empty instead of failing creation of the subject.
     */
    private fun getFromSharedPreferences(): LastPurchase {
        return try {
            // A missing or unknown LAST_TYPE goes to the legacy branch.
            when (sharedPreferences.getString(LAST_TYPE, "")) {
                TYPE_LONG_STAY -> getLongStay()
                TYPE_SHORT_STAY -> getShortStay()
                else -> getLegacyLastPurchase()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Logger.logException(e)
            LastPurchase.Empty
        }
    }

    /**
     * Reads the single JSON entry under LEGACY_PURCHASE and keeps two values from its
     * AssetSummary, as label and registration.
     */
    private fun getLegacyLastPurchase(): LastPurchase {
        val json = sharedPreferences.getString(LEGACY_PURCHASE, "")
        return if (json.isNullOrBlank()) {
            LastPurchase.Empty
        } else {
            try {
                val assetSummary = gson.fromJson(json, AssetSummary::class.java)
                LastPurchase.Legacy(
                    label = assetSummary.d(),
                    registration = assetSummary.f()
                )
            } catch (e: Exception) {
                // Parse failures here are only logged, so they never reach the caller's
                // Crashlytics report.
                Logger.logError("Something went wrong when parsing json from pref onstreet $e")
                LastPurchase.Empty
            }
        }
    }

    /**
     * Decodes three separate entries and converts each to its domain type; a failure propagates to
     * getFromSharedPreferences.
     */
    private fun getLongStay(): LastPurchase.LongStay {
        val rate = gson.fromJson(
            sharedPreferences.getString(LONG_STAY_RATE, ""),
            OnStreetSubscriptionZoneRateDTO::class.java
        )
        val zone = gson.fromJson(
            sharedPreferences.getString(ZONE, ""),
            OnStreetZoneDTO::class.java
        )
        val car = gson.fromJson(
            sharedPreferences.getString(VEHICLE, ""),
            CarDTO::class.java
        )
        return LastPurchase.LongStay(
            onStreetZone = zone.toDomain(),
            rate = rate.toDomain(),
            car = car.toDomain()
        )
    }

    /**
     * Reads the short-stay rate key, while the ZONE and VEHICLE keys are shared with long stays.
     */
    private fun getShortStay(): LastPurchase.ShortStay {
        val singleRate = gson.fromJson(
            sharedPreferences.getString(SHORT_STAY_RATE, ""),
            OnStreetZoneRateDTO::class.java
        )
        val zone = gson.fromJson(
            sharedPreferences.getString(ZONE, ""),
            OnStreetZoneDTO::class.java
        )
        val car = gson.fromJson(
            sharedPreferences.getString(VEHICLE, ""),
            CarDTO::class.java
        )
        return LastPurchase.ShortStay(
            onStreetZone = zone.toDomain(),
            singleRate = singleRate.toDomain(),
            car = car.toDomain()
        )
    }

    /**
     * Wipes every key in this preferences file, not only this repository's, and emits Empty.
     */
    fun clear() {
        sharedPreferences.edit().clear().apply()
        lastPurchase.onNext(LastPurchase.Empty)
    }

    fun setLastPurchaseOnStreet(
        zone: OnStreetZone,
        rate: OnStreetSubscriptionZoneRate,
        vehicle: Car
    ) {
        // Clearing first drops the legacy entry and the other kind's rate, so only one purchase
        // stays stored; apply writes asynchronously.
        sharedPreferences.edit().clear()
            .putString(LAST_TYPE, TYPE_LONG_STAY)
            .putString(ZONE, gson.toJson(zone.toDTO()))
            .putString(LONG_STAY_RATE, gson.toJson(rate.toDTO()))
            .putString(VEHICLE, gson.toJson(vehicle.toDTO()))
            .apply()
        // Emits the passed-in objects, not a JSON round-trip, so subscribers see them before the
        // write lands.
        lastPurchase.onNext(
            LastPurchase.LongStay(
                onStreetZone = zone,
                rate = rate,
                car = vehicle
            )
        )
    }

    /**
     * This overload is picked when the rate is an OnStreetZoneRate, and LAST_TYPE SHORT_STAY
     * routes the next read to getShortStay.
     */
    fun setLastPurchaseOnStreet(
        zone: OnStreetZone,
        rate: OnStreetZoneRate,
        vehicle: Car
    ) {
        sharedPreferences.edit().clear()
            .putString(LAST_TYPE, TYPE_SHORT_STAY)
            .putString(ZONE, gson.toJson(zone.toDTO()))
            .putString(SHORT_STAY_RATE, gson.toJson(rate.toDTO()))
            .putString(VEHICLE, gson.toJson(vehicle.toDTO()))
            .apply()
        lastPurchase.onNext(
            LastPurchase.ShortStay(
                onStreetZone = zone,
                singleRate = rate,
                car = vehicle
            )
        )
    }

    /**
     * A subscriber gets the current purchase first, then each later set or clear.
     */
    fun observeLastPurchase(): Observable<LastPurchase> {
        return lastPurchase
    }

    companion object {
        private const val LEGACY_PURCHASE = "LAST_PURCHASE"
        private const val LAST_TYPE = "LAST_TYPE"
        private const val LONG_STAY_RATE = "LONG_STAY_RATE"
        private const val SHORT_STAY_RATE = "SHORT_STAY_RATE"
        private const val VEHICLE = "VEHICLE"
        private const val ZONE = "ZONE"
        private const val TYPE_LONG_STAY = "LONG_STAY"
        private const val TYPE_SHORT_STAY = "SHORT_STAY"
    }
}
