/*
 * Drives a screen listing the parking rates and subscriptions of one on-street zone for the
 * selected car, plus an optional pollution-day notice. onCreate starts three subscriptions: the
 * pollution-day load, the rates load and a watch on vehicleFilter. Loaded rates go through
 * onRatesLoaded, which caches them in lastRates and rebuilds both item lists. A filter change
 * reruns onRatesLoaded on the cached rates instead of loading again. Taps on items reach the host
 * only through listener.
 */
package com.bravabex.ui.onstreet

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.base.BaseViewModel
import observables.toObservable
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.Analytics.SegmentEvents
import com.bravabex.analytics.EventProperties
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetSubscriptionZoneRate
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate
import com.bravabex.domain.onstreet.VehicleType
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import com.bravabex.ui.util.databinding.DiffItem
import errors.ErrorMapper
import ui.commons.InfoActionItem
import io.reactivex.rxjava3.kotlin.plusAssign
import app.onstreet.DisabledRateItem
import app.onstreet.OnStreetPollutionDescription
import app.onstreet.OnStreetSubscriptionItem
import app.onstreet.OnStreetSubscriptionZoneRateItem
import app.onstreet.OnStreetZoneRateItem
import app.onstreet.ZoneColorInfo
import app.onstreet.isRateEnabled
import app.util.Maybe
import schedulers.SchedulerProvider
import app.data.factory.OnStreetRates
import app.data.factory.OnStreetPollutionDays
import app.data.factory.PollutionDaysLoader
import app.data.factory.RatesLoader

class OnStreetSelectRateViewModel(
  private val zone: OnStreetZone,
  private val resourceProvider: ResourceProvider,
  private val getRatesForZone: RatesLoader,
  private val getPollutionDays: PollutionDaysLoader,
  selectedCar: Car,
  private val analytics: Analytics
) : BaseViewModel(), LifecycleObserver {

  /**
   * Null until the first rates load succeeds, so filter changes made before then rebuild nothing.
   */
  private var lastRates: OnStreetRates? = null
  /**
   * When null, rate selections and pollution taps are dropped.
   */
  var listener: Listener? = null

  val zoneHeader: ObservableField<ZoneColorInfo> = ObservableField(ZoneColorInfo(zone))
  val loading: ObservableBoolean = ObservableBoolean(false)
  val errorState = ObservableField<InfoActionItem>()

  val rateItems = ObservableField<List<DiffItem>>(emptyList())
  /**
   * Holds only disabled rows, for rates and subscriptions that cannot be purchased; purchasable
   * subscriptions are placed in rateItems.
   */
  val subscriptionItems = ObservableField<List<DiffItem>>(emptyList())
  val selectedCar = ObservableField(selectedCar)

  val pollutionInfo = ObservableField<OnStreetPollutionDescription?>()
  /**
   * Filled from the unfiltered rates in rate order, with duplicates kept, so the filter choices do
   * not shrink when a filter is applied.
   */
  val vehicleTypes = ObservableField<List<VehicleType>>(emptyList())
  /**
   * An empty value means no filter, and every rate is shown.
   */
  val vehicleFilter = ObservableField<Maybe<VehicleType>>(Maybe.empty())

  interface Listener {
    fun showRate(rate: OnStreetZoneRate, zone: OnStreetZone)
    fun showRateForCar(rate: OnStreetZoneRate, zone: OnStreetZone, car: Car)
    fun showSubscriptionRate(rate: OnStreetSubscriptionZoneRate, zone: OnStreetZone, car: Car)
    fun showPollutionDescription(title: String, description: String)
  }

  /**
   * Clears the error and both lists first, so old rows are not shown while the reload runs.
   */
  fun refresh() {
    errorState.set(null)
    rateItems.set(emptyList())
    subscriptionItems.set(emptyList())
    onCreate()
  }

  fun onPollutionDayDidTouch(title: String, description: String) {
    listener?.showPollutionDescription(title, description)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onCreate() {
    compositeDisposable().also {
      // Both loads read the current car when they are subscribed, so a later reload uses whichever
      // car is set at that time.
      it += getPollutionDays.loadPollutionDays(zone.id, selectedCar.get()!!)
        .subscribeOn(SchedulerProvider.io())
        .doOnSubscribe { pollutionInfo.set(null) }
        .subscribe({ onPollutionLoaded(it) }, { onPollutionError(it) })
    }

    compositeDisposable().also {
      it += getRatesForZone.loadRates(zone.id, selectedCar.get()!!)
        .subscribeOn(SchedulerProvider.io())
        .doOnSubscribe {
          // loading is set here and reset in doFinally, which runs on success, on error and on
          // disposal.
          errorState.set(null)
          loading.set(true)
        }
        .doFinally { loading.set(false) }
        .subscribe({ onRatesLoaded(it) }, { showError(it) })
    }

    compositeDisposable().also {
      // distinctUntilChanged runs before skip(1), so the skipped item is the first distinct value.
      // For example, emissions empty, empty, car give empty and car; empty is skipped, and only
      // car is tracked and triggers a rebuild.
      it += vehicleFilter.toObservable()
        .observeOn(SchedulerProvider.io())
        .distinctUntilChanged()
        // The initial filter value is not a user selection
        .skip(1)
        .doOnNext { filter ->
          analytics.track(
            SegmentEvents.ON_STREET_FILTER_SELECTED,
            EventProperties.vehicleFilterProperties(filter.value)
          )
        }
        // Simple re-trigger
        .subscribe { lastRates?.let { rates -> onRatesLoaded(rates) } }
    }
  }

  /**
   * The retry action calls onCreate directly and, unlike refresh, keeps the current item lists
   * while loading.
   */
  private fun showError(e: Throwable) {
    errorState.set(
      InfoActionItem(
        titleRes = ErrorMapper.titleRes(e),
        infoRes = ErrorMapper.message(e),
        actions = listOf(
          ActionViewModel(text = R.string.common_retry, onClick = {
            onCreate()
          })
        )
      )
    )
  }

  private fun onPollutionLoaded(pollutionDays: OnStreetPollutionDays) {
    // Only firstDay decides whether the notice is shown; secondDay is passed on even when it is
    // null.
    if (pollutionDays.firstDay != null) {
      pollutionInfo.set(
        OnStreetPollutionDescription(
          resourceProvider,
          pollutionDays.cityName,
          pollutionDays.firstDay,
          pollutionDays.secondDay,
          pollutionDays.policyTitle,
          pollutionDays.policyDescription,
          onTrafficTicketTouch = { title, description ->
            onPollutionDayDidTouch(title, description)
          }
        )
      )
    } else {
      pollutionInfo.set(null)
    }
  }

  /**
   * A failed pollution load only hides the notice; it never sets errorState, and the rates are not
   * affected.
   */
  private fun onPollutionError(e: Throwable) {
    pollutionInfo.set(null)
  }

  private fun onRateSelected(rate: OnStreetZoneRate, zone: OnStreetZone) {
    // An enabled rate opens the plain rate view; any other rate opens the car-specific view with
    // the current car.
    when (isRateEnabled(rate)) {
      true -> listener?.showRate(rate, zone)
      false -> listener?.showRateForCar(rate, zone, selectedCar.get()!!)
    }
  }

  private fun onSubscriptionRateSelected(rate: OnStreetSubscriptionZoneRate, zone: OnStreetZone) {
    listener?.showSubscriptionRate(rate, zone, selectedCar.get()!!)
  }

  private fun onRatesLoaded(rates: OnStreetRates) {
    lastRates = rates
    zoneHeader.set(ZoneColorInfo(rates.zone))

    val ratesZone = rates.zone

    vehicleTypes.set(rates.rates.map { it.rightRules.vehicleType }.toList())

    // Subscriptions and rates are each split by canPurchase: those that can be bought become selectable
    // items, the rest only appear as disabled rows.
    val (subsWithRights, subsWithoutRights) = rates.subscriptions.partition { it.rightRules.canPurchase }
    // The filter applies to rates only. For example, rates car, moto, car with the filter set to
    // moto leave one rate, while subscriptions stay unfiltered.
    val ratesForVehicle = vehicleFilter.get()?.value?.let { vehicle ->
      rates.rates.filter { it.rightRules.vehicleType == vehicle }
    } ?: rates.rates

    val (ratesWithRights, ratesWithoutRights) = ratesForVehicle.partition { it.rightRules.canPurchase }

    val rateItemList: List<DiffItem> = ratesWithRights.map { rate ->
      OnStreetZoneRateItem(rate, { rate ->
        onRateSelected(rate, ratesZone)
      })
    }

    val subscriptionItemList: List<DiffItem> = subsWithRights.map { subscription ->
      if (subscription.zones.size > 1) { // Subscription covering several zones
        // The item's callback passes the rate to onSubscriptionRateSelected, paired with the
        // loaded zone rather than the constructor zone.
        OnStreetSubscriptionItem(subscription, {
          onSubscriptionRateSelected(it, ratesZone)
        })
      } else { // Subscription for a single zone
        // first() throws if a subscription has no zones.
        val subscriptionRate = subscription.zones.first()
        OnStreetSubscriptionZoneRateItem(
          subscriptionRate,
          subscriptionRate.name + " - " + subscription.rateName,
          onRatesSelected = { onSubscriptionRateSelected(it, ratesZone) },
          rights = subscription.rightRules
        )
      }
    }

    // Purchasable rates come first, followed by purchasable subscriptions.
    rateItems.set(rateItemList + subscriptionItemList)
    subscriptionItems.set(
      ratesWithoutRights.map {
        DisabledRateItem(it.name)
      }
        +
        subsWithoutRights.map {
          // Uses the first zone's name, even for a subscription that covers several zones.
          DisabledRateItem(it.zones.first().name + " - " + it.rateName)
        }
    )
  }
}
