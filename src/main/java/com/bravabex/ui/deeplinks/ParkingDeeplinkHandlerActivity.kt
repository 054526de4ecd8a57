/*
 * Resolves a parking deep link into a booking, subscription, on-street or car park screen.
 * onCreate parses the launching URI with ParkingDeeplinkExtractor and gives the result to a
 * ParkingDeeplinkHandlerViewModel built through an inline factory; the result is null when the
 * intent has no URI. The view model then calls back through the Navigator methods implemented
 * here. Each navigation method maps the service type to a destination intent and passes it to
 * openDestination with the newTask flag. The view model sets that flag to whether the user is
 * logged in: true opens the destination directly, false routes through login first.
 */
package com.bravabex.ui.deeplinks

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.StatusBinding
import app.util.withFlag
import com.bravabex.analytics.Analytics
import com.bravabex.data.deeplinks.ParkingDeeplinkExtractor
import com.bravabex.data.deeplinks.ServiceType
import com.bravabex.data.deeplinks.ServiceType.BOOKING
import com.bravabex.data.deeplinks.ServiceType.ONSTREET
import com.bravabex.data.deeplinks.ServiceType.ON_DEMAND
import com.bravabex.data.deeplinks.ServiceType.SUBSCRIPTION
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.asset.AssetWithDetails
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.live.R
import com.bravabex.ui.booking.BookingFlowActivity
import com.bravabex.ui.booking.quote.QuotesInitialSearchArgs
import com.bravabex.ui.carpark.CarParkActivity
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.login.LoginFlowActivity
import com.bravabex.ui.onstreet.OnStreetFlowActivity
import com.bravabex.ui.subscription.SubscriptionActivity
import javax.inject.Inject
import logging.Logger
import org.threeten.bp.LocalDateTime
import ui.base.BaseLoginActivity
import viewmodel.ParkingDeeplinkHandlerViewModelFactory

class ParkingDeeplinkHandlerActivity : BaseLoginActivity(), ParkingDeeplinkHandlerViewModel.Navigator {

  @Inject
  lateinit var viewModelFactory: ParkingDeeplinkHandlerViewModelFactory
  @Inject
  lateinit var deeplinkExtractor: ParkingDeeplinkExtractor
  @Inject
  lateinit var analytics: Analytics
  lateinit var viewModel: ParkingDeeplinkHandlerViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val binding = DataBindingUtil.setContentView<StatusBinding>(this, R.layout.activity_global_deeplink_handler)

    // When the activity is launched without a URI, intent.data is null. The deeplink then stays
    // null and the view model opens the booking flow.
    val deeplink = intent.data?.let { deeplinkExtractor.extract(it) }

    // ViewModelProvider calls this factory only when no view model is retained yet. On a recreated
    // activity, the newly parsed deeplink is therefore not passed to the existing view model.
    viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModelFactory.create(deeplink) as T
      }
    }).get(ParkingDeeplinkHandlerViewModel::class.java).also {
      // The view model is a LifecycleObserver whose reload runs on ON_CREATE. Adding it here
      // starts the login check, and with it the whole routing, once the activity reaches the
      // created state.
      if (it is LifecycleObserver) {
        lifecycle.addObserver(it)
      }
    }

    // Setting the navigator here, and not only in onResume, means it is present from creation. The
    // view model calls every navigator method through a nullable reference, so calls made while it
    // is null are dropped.
    viewModel.setNavigator(this)
    binding.setViewModel(viewModel)
  }

  override fun onPause() {
    super.onPause()
    // Cleared while paused so the retained view model holds no reference to a paused or destroyed
    // activity.
    viewModel.setNavigator(null)
  }

  override fun onResume() {
    super.onResume()
    viewModel.setNavigator(this)
  }

  override fun navigateToService(service: ServiceType,
                                 result: AssetSummary,
                                 start: LocalDateTime?,
                                 end: LocalDateTime?,
                                 zoneName: String?,
                                 newTask:Boolean,
                                 vehicleType: AssociatedVehicleType?) {
    // Only BOOKING and SUBSCRIPTION open a screen for a resolved car park. The other two service
    // types only log a warning, and this activity stays open.
    when (service) {
      BOOKING -> {
        val intent = BookingFlowActivity.createCarParkIntent(this, result, start, end)
        openDestination(intent,newTask)
      }
      SUBSCRIPTION -> {
        // A missing vehicle type defaults to CAR. For example, a SUBSCRIPTION link without a
        // vehicle type opens the car park subscription for a car.
        val intent = SubscriptionActivity.createCarParkIntent(this, result, vehicleType ?: AssociatedVehicleType.CAR)
        openDestination(intent,newTask)
      }
      ONSTREET, ON_DEMAND -> Logger.warn("Did nothing because service <$service> is not handled at the moment")

    }
  }

  override fun navigateToQuotes(service: ServiceType, newTask:Boolean,initialSearchArgs: QuotesInitialSearchArgs) {
    // Each service type opens its own search. ONSTREET ignores initialSearchArgs entirely.
    when (service) {
      BOOKING -> {
        val intent = BookingFlowActivity.createQuotesSearchIntent(this, initialSearchArgs)
        openDestination(intent,newTask)
      }
      SUBSCRIPTION -> {
        val intent = SubscriptionActivity.createQuotesIntent(this, initialSearchArgs)
        openDestination(intent,newTask)
      }
      ONSTREET -> {
        val intent = OnStreetFlowActivity.createIntent(this)
        openDestination(intent,newTask)
      }
      ON_DEMAND -> {
        // On-demand search keeps only the location from the link. It sets product type to
        // ON_DEMAND and owner ids to a single fixed value, and does not carry over start, end or
        // the other filters from the link.
        val types = listOf(ProductType.ON_DEMAND)
        val location = initialSearchArgs.location
        val sources = listOf("INDIGO")
        val searchArgs = QuotesInitialSearchArgs(location = location,
                ownerIds = sources,
                types = types)
        val intent = BookingFlowActivity.createQuotesSearchIntent(this, searchArgs)
        openDestination(intent,newTask)
      }
    }
  }

  /**
   * Called for a null deeplink. It opens the booking flow's quotes screen without initial search
   * arguments.
   */
  override fun openBookingFlow(newTask: Boolean) {
    openDestination(BookingFlowActivity.createQuotesIntent(this),newTask)
  }

  /**
   * Opened when the link names a parking id but no service type.
   */
  override fun openCarPark(asset: AssetWithDetails, newTask: Boolean) {
    openDestination(CarParkActivity.newIntent(this, asset, true),newTask)
  }

  private fun openDestination(destinationIntent: Intent, createTaskStack: Boolean){
    // No parent stack is added here, unlike in the account handler, so the rebuilt task holds only
    // the destination.
    if(createTaskStack) {
      TaskStackBuilder.create(this).run {
        addNextIntent(destinationIntent)
        startActivities()
      }
    } else {
      // Go through login first, then open home with the destination on top of it
      val startIntent = HomeActivity.createIntent(this)
              .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
      // Home is launched with CLEAR_TASK and NEW_TASK beneath the destination. Request code 1 with
      // FLAG_UPDATE_CURRENT lets a repeated link update the extras of a matching pending intent
      // instead of adding another.
      val homeMapIntent = PendingIntent.getActivities(this,1,
              arrayOf<Intent>(startIntent,destinationIntent),withFlag(PendingIntent.FLAG_UPDATE_CURRENT))
      // LoginFlowActivity is handed the pending intent. This activity starts it and does not
      // finish itself.
      val loginIntent = LoginFlowActivity.createIntent(this, homeMapIntent)
      startActivity(loginIntent)
    }
  }
}
