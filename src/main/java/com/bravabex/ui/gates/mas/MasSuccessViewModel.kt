/*
 * Backs the screen shown after a gate opens, choosing a welcome or goodbye icon and title from the
 * gate type. For an entrance, it loads the asset's details once at ON_CREATE and shows the asset
 * name; an exit skips that load. The continue action is passed to whatever SuccessListener is set,
 * and does nothing when none is.
 */
package com.bravabex.ui.gates.mas

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.asset.AssetDetailsLoader
import com.bravabex.domain.asset.AssetWithDetails
import com.bravabex.domain.gates.mas.GateType
import com.bravabex.live.R
import app.ui.base.BaseViewModel
import schedulers.SchedulerProvider
import timber.log.Timber

class MasSuccessViewModel(
    private val gateType: GateType,
    private val getAssetData: AssetDetailsLoader,
    private val assetId: Long
) : BaseViewModel(), LifecycleObserver {

    val welcomeIcon: Int = if (gateType == GateType.ENTRANCE) {
        R.drawable.ic_mas_success_welcome
    } else R.drawable.ic_mas_success_goodbye

    val titleRes: Int =
        if (gateType == GateType.ENTRANCE) R.string.a7_gate_entry_welcome_text else R.string.a7_gate_entry_see_you_soon_text

    val assetNames: ObservableField<Array<String>> = ObservableField(arrayOf())

    /**
     * An exit starts true because no load runs for it. For an entrance it stays false until
     * showAsset sets it after the name arrives.
     */
    val exitFlag: ObservableBoolean = ObservableBoolean(gateType == GateType.EXIT)

    private var listener: SuccessListener? = null

    private fun showAsset(asset: AssetWithDetails) {
        assetNames.set(arrayOf(asset.summary.assetName))
        exitFlag.set(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (gateType == GateType.EXIT) return
        // Load errors are only logged, so for an entrance the name list stays empty and exitFlag
        // stays false.
        disposables().add(
            getAssetData.loadAssetDetails(assetId)
                .doOnSubscribe { exitFlag.set(false) }
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    ::showAsset,
                    Timber::e
                )
        )
    }

    fun setListener(listener: SuccessListener?) {
        this.listener = listener
    }

    fun continueFlow() {
        listener?.onContinue()
    }

    interface SuccessListener {
        fun onContinue()
    }
}
