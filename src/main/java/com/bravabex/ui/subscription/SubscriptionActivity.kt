/*
 * Hosts the subscription navigation graph and opens the destination passed in its intent extras.
 * The companion factories pack a destination id and argument bundle under the keys that onCreate
 * reads back. A destination listener collapses the app bar on the map fragment and closes the
 * activity when the departure destination is reached.
 */
package com.bravabex.ui.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import com.google.android.material.appbar.AppBarLayout
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.live.R
import com.bravabex.ui.booking.quote.QuotesInitialSearchArgs
import com.bravabex.utils.setupActionBarWithNavController
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import subscriptionquote.SubscriptionQuoteCarParkFragmentArgs as AllAboutFragmentArgs
import subscription2.SubscriptionQuoteFragmentArgs
import ui.base.BaseLoginActivity
import extensions.findToolbar
import extensions.findToolbarTitle

class SubscriptionActivity : BaseLoginActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)
        setSupportActionBar(findToolbar())
        val navController = findNavController(R.id.main_fragment_placeholder)
        setupActionBarWithNavController(findToolbarTitle(), findToolbar(), navController)

        // Only on a fresh start, so that after recreation the restored back stack is not navigated
        // a second time.
        if (savedInstanceState == null) {
            val dstId = intent.getIntExtra("EXTRA_DST_ID", 0)
            val args = intent.getBundleExtra("EXTRA_ARGS")
            // 0 is the default when no destination extra was given, and in that case the graph's
            // start destination stays.
            if (dstId != 0) {
                navController.navigate(dstId, args)
            }
        }

        val appBarLayout = findViewById<AppBarLayout>(R.id.app_bar_layout)
        // Runs on every destination change, keeping the app bar expanded everywhere except the map
        // fragment.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.subscriptionQuoteMapFragment) {
                appBarLayout.setExpanded(false)
            } else {
                appBarLayout.setExpanded(true)
            }

            // Reaching departure ends the whole activity instead of showing a screen.
            if (destination.id == R.id.departure) {
                finish()
            }
        }
    }

    /**
     * Up navigation is delegated to the nav controller, which pops within the graph.
     */
    override fun onSupportNavigateUp() =
        Navigation.findNavController(this, R.id.main_fragment_placeholder).navigateUp()

    companion object {

        // Private, so callers must go through the two factories. The extra keys must match the
        // ones read in onCreate.
        private fun createIntent(context: Context, @IdRes dstId: Int, args: Bundle?): Intent = Intent(context, SubscriptionActivity::class.java)
            .putExtra("EXTRA_DST_ID", dstId)
            .putExtra("EXTRA_ARGS", args)

        fun createQuotesIntent(context: Context, initialArgs: QuotesInitialSearchArgs? = null) =
            createIntent(context, R.id.subs_quotes, SubscriptionQuoteFragmentArgs(initialArgs).toBundle())

        fun createCarParkIntent(context: Context, assetSummary: AssetSummary, vehicleType: AssociatedVehicleType) =
            createIntent(
                context,
                R.id.subscription_car_park,
                AllAboutFragmentArgs(assetSummary, assetSummary.assetName, null, vehicleType).toBundle()
            )
    }
}
