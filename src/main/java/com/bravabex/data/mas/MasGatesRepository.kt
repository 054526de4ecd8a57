/*
 * Opens a parking gate over Bluetooth and completes once the library reports the requested pass.
 * It checks Bluetooth, takes the gate id from the spec and streams AnyparkApi events. Each event
 * becomes success, a specific error or nothing to act on.
 */
package com.bravabex.data.mas

import androidx.annotation.VisibleForTesting
import com.bravabex.data.android.BluetoothChecks
import com.bravabex.domain.gates.mas.GateType
import com.bravabex.domain.gates.mas.NoBluetoothDeviceException
import com.bravabex.domain.gates.mas.OpenMasGateSpec
import com.bravabex.domain.gates.mas.UnknownBluetoothConnectionException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import logging.Logger
import java.util.concurrent.TimeUnit
import extensions.andThenSingle
import schedulers.SchedulerProvider

class MasGatesRepository(
    private val anyparkApi: AnyparkApi,
    private val bluetoothChecks: BluetoothChecks
) {
    /**
     * Tests can replace this scheduler to drive the 30-second timeout.
     */
    @VisibleForTesting
    var timeoutScheduler = SchedulerProvider.io()

    fun openGate(spec: OpenMasGateSpec, type: GateType) =
        checkBluetooth()
            .andThenSingle {
                getGateId(spec)
            }
            .flatMapObservable {
                // The originator id is left-padded with zeros to 12 characters, so "42" becomes
                // "000000000042".
                anyparkApi.openGate(
                    spec.certificate,
                    it,
                    spec.originatorId.padStart(12, '0'),
                    type.toAnypark()
                )
            }
            .doOnNext {
                Logger.debug("Anypark event : $it")
            }
            .flatMapMaybe {
                // NO_BLUETOOTH is tested before the general error flag so it gets its own
                // exception; other non-matching events are dropped. The timeout therefore fires if
                // no match or error arrives within 30 seconds. The first result ends the stream,
                // which disposes the API observable and closes the core.
                when {
                    it.matchesRequest(type) -> Maybe.just(Unit)
                    it == AnyparkEvent.NO_BLUETOOTH -> Maybe.error<Unit>(NoBluetoothDeviceException())
                    it.isError -> Maybe.error<Unit>(UnknownBluetoothConnectionException(it.code))
                    else -> Maybe.empty<Unit>()
                }
            }
            .timeout(30, TimeUnit.SECONDS, timeoutScheduler)
            .take(1)
            .firstElement()
            .ignoreElement()

    /**
     * An exception thrown by the check becomes the Completable's error, so openGate fails before
     * the API is called.
     */
    private fun checkBluetooth() = Completable.fromRunnable {
        bluetoothChecks.checkBluetoothEnabled()
    }

    private fun getGateId(spec: OpenMasGateSpec) = Single.just(spec.assetGateId)
}
