/*
 * Loads the default quote proposals for the rate and plate on ON_CREATE and turns each into a list
 * item; tapping one opens the purchase with no user duration. Picking a duration instead enables
 * submit, which loads one quote for that duration and opens the purchase with it. Both loads share
 * loadingField and itemField. On subscribe the error item is cleared and loading is set, and
 * loading is cleared when the call ends. A failure shows an error item whose retry reruns the same
 * call.
 */
package com.bravabex.ui.onstreet

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.data.factory.AssetQuoteLoader
import app.data.factory.RateQuoteLoader
import app.onstreet.OnStreetRateSummary
import app.onstreet.TrafficTicketInfoItem
import app.onstreet.ZoneColorInfo
import app.onstreet.createQuoteProposalState
import app.ui.base.BaseViewModel
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R
import com.bravabex.ui.car.PickableCarViewModel
import com.bravabex.ui.commons.ActionViewModel
import com.bravabex.ui.util.databinding.DiffItem
import errors.ErrorMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import org.threeten.bp.Duration
import org.threeten.bp.temporal.ChronoUnit
import schedulers.SchedulerProvider
import ui.commons.InfoActionItem
import ui.format.DurationFormatter
import ui.format.PriceFormat

/**
 * Duration quote for an on-street rate: the rate's default proposals, or a quote for the duration
 * the user picks within the rate's rules.
 */
class OnStreetQuoteViewModel(
    val zone: OnStreetZone,
    val rate: OnStreetZoneRate,
    val car: Car,
    private val getDefaultOnStreetQuotes: AssetQuoteLoader,
    private val getOnStreetQuoteForDuration: RateQuoteLoader,
    private val priceFormatter: PriceFormat,
    private val resourceProvider: ResourceProvider,
    private val durationFormatter: DurationFormatter
) : BaseViewModel(), LifecycleObserver {

    interface Listener {
        fun openPurchase(assetSummary: AssetSummary, proposal: QuoteProposal, userDuration: Duration?)
        fun changeVehicle()
        fun showTrafficTicketDescription(description: String)
    }

    var listener: Listener? = null

    val zoneSummary = ZoneColorInfo(zone)
    val rateSummary = OnStreetRateSummary(rate, SummaryState.RESUME)
    /**
     * Tapping the car asks the listener to change the vehicle.
     */
    val carViewModel = PickableCarViewModel(car, { listener?.changeVehicle() }, PickableCarViewModel.Mode.EDIT)
    /**
     * Both the price and the description are null when the rate has no traffic ticket.
     */
    val ticketInfo = TrafficTicketInfoItem(rate.trafficTicket?.price, rate.trafficTicket?.description,
        { listener?.showTrafficTicketDescription(it) }, priceFormatter, resourceProvider)

    /**
     * These bounds and units for the duration picker come straight from the rate's rules.
     */
    val minDuration: Duration = rate.rules.minDuration
    val maxDuration: Duration = rate.rules.maxDuration
    val chronoUnits: List<ChronoUnit> = rate.rules.availableTimeUnits

    /** The duration the user picked; null while the default proposals are offered. */
    val durationField = ObservableField<Duration>()
    val canSubmitField = ObservableBoolean(false)
    val loadingField = ObservableBoolean(false)
    /** False when none of the rate's proposals can be bought now. */
    val isActive = ObservableBoolean(true)
    val zoneListField = ObservableField<List<DiffItem>>(emptyList())
    val itemField = ObservableField<InfoActionItem>()

    init {
        // Keeps canSubmitField equal to whether a duration is picked: any duration enables submit,
        // and null disables it.
        durationField.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                canSubmitField.set(durationField.get() != null)
            }
        })
    }

    /**
     * Runs on the owner's ON_CREATE and from the retry action. A recreated fragment registers the
     * same model again, so the proposals are then loaded again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        disposables += getDefaultOnStreetQuotes.loadQuoteProposals(rate.id, car.plateNumber)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                itemField.set(null)
                loadingField.set(true)
            }
            .doFinally { loadingField.set(false) }
            .subscribe({ proposals ->
                isActive.set(proposals.quotes.any { it.available })
                zoneListField.set(proposals.quotes.map { proposal ->
                    createQuoteProposalState(proposal, priceFormatter, durationFormatter) {
                        listener?.openPurchase(proposals.assetSummary, it, null)
                    }
                })
            }, { showError(it) { onCreate() } })
    }

    /** Quotes the picked duration and opens the purchase with it. */
    fun submit() {
        val duration = durationField.get() ?: return
        disposables += getOnStreetQuoteForDuration.loadQuote(rate.id, car.plateNumber, duration)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                itemField.set(null)
                loadingField.set(true)
            }
            .doFinally { loadingField.set(false) }
            .subscribe({ (summary, proposal) ->
                listener?.openPurchase(summary, proposal, duration)
            }, { showError(it) { submit() } })
    }

    /**
     * Logs the error and replaces the status item with the mapped title, image and message. Its
     * retry action runs the given lambda, so each caller retries itself.
     */
    private fun showError(e: Throwable, retry: () -> Unit) {
        timber.log.Timber.e(e)
        itemField.set(InfoActionItem(
            titleRes = ErrorMapper.titleRes(e),
            imageRes = ErrorMapper.imageRes(e),
            infoRes = ErrorMapper.messageRes(e),
            actions = listOf(ActionViewModel(R.string.common_retry, retry))
        ))
    }
}
