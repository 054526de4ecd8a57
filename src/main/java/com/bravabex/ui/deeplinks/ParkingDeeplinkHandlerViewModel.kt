/*
 * Decides where a parsed parking deep link leads and tells a Navigator to go there. reload runs on
 * ON_CREATE and first checks whether the user is logged in, storing the result as newTask. A link
 * with a parking id then loads that asset before navigating; any other link is turned into quote
 * search arguments. loading and errorMessageRes report progress and failures to the status layout,
 * and navigator calls are skipped while no navigator is set.
 */
package com.bravabex.ui.deeplinks

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.asset.AssetDetailsLoader
import app.ui.base.BaseViewModel
import com.bravabex.data.deeplinks.ParkingDeeplink
import com.bravabex.data.deeplinks.ServiceType
import com.bravabex.domain.asset.AssetNotFoundException
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.asset.AssetWithDetails
import com.bravabex.domain.commons.Location
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.live.R
import com.bravabex.ui.booking.quote.QuotesInitialSearchArgs
import errors.ErrorMapper
import io.reactivex.rxjava3.kotlin.plusAssign
import logging.Logger
import account.factory.IsUserLoggedInUseCase
import org.threeten.bp.LocalDateTime
import schedulers.SchedulerProvider
import status.StatusViewModel

class ParkingDeeplinkHandlerViewModel(private val getAssetUseCase: AssetDetailsLoader,
                                      private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
                                      private val deeplink: ParkingDeeplink?) : BaseViewModel(), StatusViewModel, LifecycleObserver {

  override val loading = ObservableBoolean()
  override val errorMessageRes = ObservableField<Int?>()

  private var navigator: Navigator? = null
  /**
   * Holds the last login-check result and is passed to every navigation call except
   * openBookingFlow, which receives the login result directly.
   */
  private var newTask: Boolean = false

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  override fun reload() {
    // The login check runs on the io scheduler and delivers on the main thread, so navigation
    // happens on the UI thread. The subscription is kept in disposables.
    disposables += isUserLoggedInUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.androidMainThread())
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe(this::handleDeepLink, this::onFailure)
  }

  private fun handleDeepLink(isUserLoggedIn: Boolean) {
    if (deeplink == null) {
      // A null link skips the error reset and the newTask update, and passes the login result
      // straight to openBookingFlow.
      navigator?.openBookingFlow(isUserLoggedIn)
      return
    }
    errorMessageRes.set(null)
    newTask = isUserLoggedIn

    when {
      // A parking id takes precedence over any coordinates or search filters in the link.
      deeplink.parkingId != null -> handleAssetLookup(deeplink.parkingId)
      else -> routeDeeplink(deeplink)
    }
  }

  private fun routeDeeplink(deeplink: ParkingDeeplink) {
    // A location is built only when both coordinates exist. For example, latitude 48.85 with no
    // longitude gives a null location. A missing parking name becomes empty.
    val location = if (deeplink.latitude == null || deeplink.longitude == null) {
      null
    } else {
      Location(name = deeplink.parkingName ?: "", longitude = deeplink.longitude, latitude = deeplink.latitude)
    }
    val args = QuotesInitialSearchArgs(start = deeplink.start,
            end = deeplink.end,
            location = location,
            landmarkId = deeplink.landmarkId,
            ownerIds = deeplink.ownerIds,
            types = deeplink.types,
            accessModes = deeplink.accessModes,
            assetIds = deeplink.assetIds,
            vehicleType = deeplink.vehicleType
    )
    // Links without a service type are treated as BOOKING.
    val service = deeplink.serviceType ?: ServiceType.BOOKING
    navigator?.navigateToQuotes(service, newTask,args)
  }

  private fun handleAssetLookup(id: Long) {
    // A second load after the login check, with the same threading, loading flag and error path as
    // reload.
    disposables += getAssetUseCase.loadAssetDetails(id)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.androidMainThread())
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe(this::onSuccess, this::onFailure)
  }

  private fun onSuccess(asset: AssetWithDetails) {
    // With a service type, navigation goes to that service's screen for the loaded asset; without
    // one, the car park screen opens.
    deeplink?.let {
      if (it.serviceType == null) {
        navigator?.openCarPark(asset, newTask)
      } else {
        navigator?.navigateToService(it.serviceType, asset.summary, it.start, it.end, it.parkingName, newTask, it.vehicleType)
      }
    }
  }

  /**
   * Handles errors from both the login check and the asset load. AssetNotFoundException gets its
   * own message; any other error is mapped by ErrorMapper.
   */
  private fun onFailure(error: Throwable) {
    Logger.error(error, "Fetching parking failed")
    errorMessageRes.set(if (error is AssetNotFoundException) R.string.asset_not_found else ErrorMapper.mapToMessageRes(error))
  }

  fun setNavigator(navigator: Navigator?) {
    this.navigator = navigator
  }

  /**
   * Implemented by ParkingDeeplinkHandlerActivity. In every method, newTask is the login result,
   * true when the user was logged in.
   */
  interface Navigator {

    fun navigateToService(service: ServiceType,
                          result: AssetSummary,
                          start: LocalDateTime?,
                          end: LocalDateTime?,
                          zoneName: String?,
                          newTask: Boolean,
                          vehicleType: AssociatedVehicleType?)

    fun navigateToQuotes(service: ServiceType, newTask: Boolean,initialSearchArgs: QuotesInitialSearchArgs)

    /**
     * Called only when the deeplink is null.
     */
    fun openBookingFlow(newTask: Boolean)

    fun openCarPark(asset: AssetWithDetails, newTask: Boolean)
  }
}
