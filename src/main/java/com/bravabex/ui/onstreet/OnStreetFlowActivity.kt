/*
 * Hosts the On-Street screens in a navigation graph and picks the first screen from the launching
 * intent. Each factory puts an optional destination id under EXTRA_DST and that screen's generated
 * arguments bundle under EXTRA_ARGS. onCreate links the toolbar and action bar to the
 * NavController. On a fresh start it navigates to the requested destination, or to the map screen
 * when none is given. Reaching the departure destination closes the activity.
 */
package com.bravabex.ui.onstreet

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ui.base.BaseLoginActivity

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController

import com.bravabex.domain.account.car.Car
import com.bravabex.domain.commons.Location
import com.bravabex.domain.onstreet.OnStreetSubscriptionZoneRate
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate
import com.bravabex.live.R
import com.bravabex.utils.setupToolbar

import app.onstreet.OnStreetMapFragmentArgs
import app.onstreet.OnStreetQuoteFragmentArgs
import app.onstreet.OnStreetSubscriptionQuoteFragmentArgs

import extensions.ToolbarHelper

/**
 * Host of On-Street flow.
 */
class OnStreetFlowActivity : BaseLoginActivity() {

    companion object {
        private const val EXTRA_ARGS = "EXTRA_ARGS"
        private const val EXTRA_DST = "EXTRA_DST"

        /**
         * Carries no extras, so onCreate opens the map screen with a null arguments bundle.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, OnStreetFlowActivity::class.java)
        }

        /**
         * Sets no EXTRA_DST, so the map screen opens by default and receives the name and location
         * through its arguments.
         */
        fun createIntentWithArgs(context: Context, name: String?, location: Location?): Intent {
            val intent = Intent(context, OnStreetFlowActivity::class.java)
            intent.putExtra(EXTRA_ARGS,
                OnStreetMapFragmentArgs(name, location).toBundle())
            return intent
        }

        fun createSubscriptionQuoteIntent(context: Context, rate: OnStreetSubscriptionZoneRate, zone: OnStreetZone, vehicle: Car): Intent {
            val intent = Intent(context, OnStreetFlowActivity::class.java)

            intent.putExtra(EXTRA_DST, R.id.onStreetSubscriptionQuoteFragment)
            intent.putExtra(EXTRA_ARGS,
                OnStreetSubscriptionQuoteFragmentArgs(zone, rate, vehicle).toBundle())


            return intent
        }

        fun createQuoteIntent(context: Context, rate: OnStreetZoneRate, zone: OnStreetZone, vehicle: Car): Intent {
            val intent = Intent(context, OnStreetFlowActivity::class.java)

            // The zone's name is passed separately as the first argument, alongside the zone
            // object itself.
            intent.putExtra(EXTRA_DST, R.id.onStreetQuoteFragment)
            intent.putExtra(EXTRA_ARGS,
                OnStreetQuoteFragmentArgs(zone.name, zone, rate, vehicle).toBundle())


            return intent
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onstreet_flow)
        setSupportActionBar(ToolbarHelper.findToolbar(this@OnStreetFlowActivity))

        val navController: NavController = findNavController(R.id.main_fragment_placeholder)

        val toolbar = ToolbarHelper.findToolbar(this)
        toolbar.setupToolbar(navController)
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appBarConfiguration)


        // Only on a fresh start: after recreation the NavController restores its own back stack,
        // and navigating again would push a second copy of the first screen.
        if(savedInstanceState == null) {
            val args = intent.getBundleExtra(EXTRA_ARGS)
            navController.navigate(intent.getIntExtra(EXTRA_DST, R.id.onStreetMapFragment), args)
        }
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination,
                           arguments: Bundle?) {
                // Reaching this destination ends the flow by closing the host activity instead of
                // showing a screen.
                if (destination.id == R.id.departure) {
                    this@OnStreetFlowActivity.finish()

                }
            }
        })


    }

    /**
     * Routes the toolbar's up arrow through the normal back handling, so up and back behave the
     * same.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
