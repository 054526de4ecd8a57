/*
 * Wraps the AnyParkCore gate-opening library as an RxJava Observable of AnyparkEvent values. Each
 * subscription runs on a new thread with its own Looper, creates a core whose listener forwards
 * numeric event codes to the subscriber, and asks the core to open the gate. Events are delivered
 * on the app's main scheduler. Disposal detaches the listener, aborts the open, closes the core
 * and quits the looper so the thread can end.
 */
package com.bravabex.data.mas

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Looper
import androidx.databinding.ObservableField
import listener.AnyParkListener as AnyParkEventListener
import com.zalvevia.anypark.AnyParkCore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import schedulers.SchedulerProvider as AppSchedulers

class AnyparkApi(private val context: Context) {

    /**
     * Only onAnyParkEvent reaches the subscriber; the other callbacks just log.
     */
    private class AnyparkListener : AnyParkEventListener {
        var emitter: ObservableEmitter<AnyparkEvent>? = null

        /**
         * Codes not listed in AnyparkEvent arrive as UNKNOWN; when no emitter is set, as after
         * disposal, the event is only logged.
         */
        override fun onAnyParkEvent(type: String, message: String, code: Int) {
            emitter?.onNext(
                AnyparkEvent.ofCode(code)
            )
            Logger.info("Anypark event code [$code] type [$type] message : [$message]")
        }

        fun onReadParamRequest(paramName: String, currentValue: String) {
            Logger.debug("Anypark read param request [$paramName]::[$currentValue]")
        }

        fun onDataSetForParameter(paramIdentifier: Int, paramName: String, value: String) {
            Logger.debug("Anypark data set for parameter [$paramIdentifier]::[$paramName]::[$value]")
        }

        override fun onDeviceFoundForParameter(device: BluetoothDevice, paramIdentifier: Int) {
            Logger.debug("Anypark Device found for parameter [$device]::[$paramIdentifier]")
        }
    }

    fun openGate(
        certificate: String,
        gateId: String,
        accountId: String,
        openMode: AnyParkCore.OPEN_MODE
    )
            : Observable<AnyparkEvent>
    {
        val listener = AnyparkListener()

        val anyParkCoreField = ObservableField<AnyParkCore>()
        // Each subscription builds its own core on its own thread; the field keeps it so disposal
        // can abort and close it.
        return Observable.create<AnyparkEvent> {
            // Gives the new subscription thread a Looper, which Looper.loop below then runs.
            Looper.prepare()
            val looper = Looper.myLooper()
            // Quitting the looper lets Looper.loop return so the thread finishes after
            // cancellation.
            it.setCancellable { looper?.quit() }
            Logger.debug("Anypark is being created on thread ${Thread.currentThread()} with looper ${Looper.myLooper()}")
            val paircore = AnyParkCore(listener, context)
            paircore.setDebugEnabled(false)
            paircore.setRssi(-90)
            // The core calls its listener from several threads (its handler's, the main one).
            listener.emitter = it.serialize()
            anyParkCoreField.set(paircore)
            paircore.open(
                certificate,
                gateId,
                accountId,
                2,
                openMode
            )
            // Blocks this thread running the looper; the stream never completes by itself and
            // relies on disposal.
            Looper.loop()
        }.subscribeOn(Schedulers.newThread())
            .observeOn(AppSchedulers.main())
            .doOnDispose {
                // Clearing the emitter first keeps late callbacks from the core off the disposed
                // stream.
                listener.emitter = null
                anyParkCoreField.get()?.abortOpen()
                anyParkCoreField.get()?.close()
            }
    }
}
