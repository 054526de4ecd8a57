/*
 * Hosts the car park details screen and acts as the navigator for its
 * AssetPracticalInformationViewModel. The view model is built from values read from the intent: an
 * asset id, an optional prefetched AssetWithDetails and a funnel flag. When the view model calls
 * the navigator methods, this activity logs analytics and opens the booking, subscription, tariff
 * grid, opening hours or access guide screens. The navigator is set only while the activity is
 * resumed, so callbacks that arrive while it is paused are dropped.
 */
package com.bravabex.ui.carpark

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.Analytics.ScreenName
import com.bravabex.analytics.Analytics.SegmentEvents
import com.bravabex.analytics.Analytics.SegmentEvents.CAR_PARK_PRODUCT_CLICKED
import com.bravabex.analytics.Analytics.SegmentEvents.PRICING_GRID_CLICKED
import com.bravabex.analytics.EventProperties
import app.databinding.ToolbarBinding
import com.bravabex.domain.asset.AssetWithDetails
import com.bravabex.domain.asset.OpeningHours
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.quote.AssociatedVehicleType
import asset.AssetDrameRexFactory
import com.bravabex.ui.asset.AssetPracticalInformationViewModel
import com.bravabex.ui.asset.tariff.AssetTariffGridActivity
import ui.base.BaseLoginActivity
import base.ContentViewBinder
import extensions.ToolbarHelper
import com.bravabex.ui.booking.BookingFlowActivity
import com.bravabex.ui.subscription.SubscriptionActivity
import com.bravabex.live.R
import javax.inject.Inject

class CarParkActivity : BaseLoginActivity(), AssetPracticalInformationViewModel.Navigator {

@Inject
lateinit var vmFactory: AssetDrameRexFactory

private lateinit var viewModel: AssetPracticalInformationViewModel

@Inject
lateinit var analytics: Analytics


// The asset id comes from the extra or, for deep links, from the last path segment of the data uri.
private val assetIdLazy: Long by lazy {
// For example, a data uri ending in "/42" yields 42, while a non-numeric last segment or a missing
// uri yields 0.
if (intent.hasExtra(EXTRA_ASSET_ID)) intent.getLongExtra(EXTRA_ASSET_ID, 0) else intent.data?.lastPathSegment?.toLongOrNull()
?: 0
}

/**
 * This reads through the lazy value, so the intent is parsed only once per activity instance.
 */
private val assetId: Long
get() = assetIdLazy

/**
 * This is null when the extra is absent or holds a Parcelable of another type.
 */
private val asset: AssetWithDetails?
get() = intent.getParcelableExtra<Parcelable>(EXTRA_ASSET) as? AssetWithDetails

private val funnelInitiator: Boolean
get() = intent.getBooleanExtra(EXTRA_FUNNEL_INITIATOR, false)

private lateinit var binding: ToolbarBinding
override fun onCreate(savedInstanceState: Bundle?) {
super.onCreate(savedInstanceState)
binding = ContentViewBinder.setDataBindingContentView(this, R.layout.activity_car_park)

setSupportActionBar(ToolbarHelper.createToolbar(this))
supportActionBar?.let {
it.setDisplayHomeAsUpEnabled(true)
}

// The factory runs only when no view model exists yet, so a recreated activity keeps the instance
// built from the first intent.
viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
override fun <T : ViewModel> create(modelClass: Class<T>): T {
@Suppress("UNCHECKED_CAST")
return vmFactory.createFromPrefetched(this@CarParkActivity.assetId, asset, funnelInitiator) as T
}
}).get(AssetPracticalInformationViewModel::class.java).also {
if (it is LifecycleObserver) {
lifecycle.addObserver(it)
}
}

binding.setViewModel(viewModel)
}

override fun onPause() {
super.onPause()
// Clearing the navigator keeps the view model from calling into a paused activity, and from
// holding a reference to it across recreation.
viewModel.navigator = null
}

override fun onResume() {
super.onResume()
viewModel.navigator = this
}

override fun openDirections(asset: AssetWithDetails) {
analytics.track(
CAR_PARK_PRODUCT_CLICKED,
EventProperties.productTypeProperties(ProductType.BOOKING)
)
startActivity(BookingFlowActivity.createCarParkIntent(this, asset.summary))
}


override fun showTariffGrid(asset: AssetWithDetails) {
analytics.track(PRICING_GRID_CLICKED)
startActivity(AssetTariffGridActivity.createIntent(this, asset.summary))
}

/**
 * The fixed tag "OPENING_HOURS" identifies this dialog in the fragment manager.
 */
override fun showOpeningHours(list: List<OpeningHours>, carParkName: String) {
OpeningHoursDialogFragment.newInstanceWithHours(list, carParkName).show(supportFragmentManager, "OPENING_HOURS")
}

override fun openAccess(loc_goto: String?, loc_retrieve: String?, loc_park: String?) {
analytics.track(SegmentEvents.ACCESS_GUIDE_CLICKED)
AccessGuideDialog.newInstance(loc_goto, loc_retrieve, loc_park)
.show(supportFragmentManager, "ACCESS")
}

override fun showDetails(assetAndDetails: AssetWithDetails) {
analytics.screen(
ScreenName.CAR_PARK,
EventProperties.assetSummaryProperties(assetAndDetails.summary)
)
}

override fun openVehicleFlow(asset: AssetWithDetails, vehicleType: AssociatedVehicleType) {
analytics.track(
CAR_PARK_PRODUCT_CLICKED,
EventProperties.subscriptionTypeProperties(vehicleType)
)
startActivity(SubscriptionActivity.createCarParkIntent(this, asset.summary, vehicleType))
}

/**
 * The toolbar's up arrow behaves exactly like the back button.
 */
override fun onSupportNavigateUp(): Boolean {
onBackPressed()
return true
}


companion object {
const val EXTRA_ASSET_ID = "EXTRA_ASSET_ID"
const val EXTRA_ASSET = "EXTRA_ASSET"
const val EXTRA_FUNNEL_INITIATOR = "EXTRA_FUNNEL_INITIATOR"

fun newIntent(context: Context, assetId: Long, funnelInitiator: Boolean = false): Intent {
return Intent(context, CarParkActivity::class.java)
.putExtra(EXTRA_ASSET_ID, assetId)
.putExtra(EXTRA_FUNNEL_INITIATOR, funnelInitiator)
}

/**
 * This delegates to the id overload, so EXTRA_ASSET_ID is always set alongside EXTRA_ASSET and
 * assetIdLazy takes the extra branch.
 */
fun newIntent(context: Context, asset: AssetWithDetails, funnelInitiator: Boolean): Intent {
return newIntent(
context,
asset.summary.assetId,
funnelInitiator
).putExtra(EXTRA_ASSET, asset)
}

/** The same intents under the names the deep-link handler and the purchase screen call. */
fun createIntent(context: Context, asset: AssetWithDetails, funnelInitiator: Boolean): Intent = newIntent(context, asset, funnelInitiator)
fun newIntent2(context: Context, assetId: Long): Intent = newIntent(context, assetId)
}
}
