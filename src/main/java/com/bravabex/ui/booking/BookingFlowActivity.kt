package com.bravabex.ui.booking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import extensions.appBarConfiguration
import extensions.toolbar
import ui.base.BaseLoginActivity
import booking.quote.carpark.BookingQuotesCarParkArgs
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R
import com.bravabex.ui.booking.quote.QuotesInitialSearchArgs
import com.bravabex.utils.setupNavigation
import app.booking.BookingConfigurationFragmentArgs as BookingConfigFragmentArgs
import app.booking.event.BookingSoldeVikFragmentArgs
import app.events.TimedEventItem
import org.threeten.bp.LocalDateTime
import app.booking.proposal.BookingQuotesFragmentArgs

/**
 * Hosts the booking flow using the Navigation component
 * Closes this activity once the departure destination is reached
 */
class BookingFlowActivity : BaseLoginActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_flow)

        // Configuring Action Bar
        setSupportActionBar(toolbar())

        val navController = findNavController(R.id.main_fragment_placeholder)
        setupNavigation(appBarConfiguration(), toolbar(), navController)

        // This runs only on first creation. After recreation the nav controller restores its own
        // back stack, and navigating again would stack a duplicate destination.
        if (savedInstanceState == null) {
            // Navigate directly to the requested destination, if any
            val destId = intent.getIntExtra(EXTRA_DST_ID, 0)
            val args = intent.getBundleExtra(EXTRA_ARGS)
            // 0 means no destination was requested, which is also getIntExtra's default. In that
            // case the graph's start destination is shown.
            if (destId != 0) {
                navController.navigate(destId, args)
            }
        }

        /* Close the flow when the departure destination is reached */
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.departure) {
                // Reaching the departure destination ends the whole flow instead of showing it
                // inside this activity.
                finish()
            }
        }// end of destination changed listener
    }

    //----------------------------------
    // Options Menu Section
    //----------------------------------

    // Delegate up navigation to the nav controller
    override fun onSupportNavigateUp(): Boolean {
        // Up navigation is delegated to the nav controller so it pops the flow's own back stack
        // instead of finishing the activity.
        return Navigation.findNavController(this, R.id.main_fragment_placeholder).navigateUp()
    }

    //----------------------------------
    // Factory Methods
    //----------------------------------

    companion object {

        private const val EXTRA_DST_ID = "EXTRA_DST_ID"
        private const val EXTRA_ARGS = "EXTRA_ARGS"

        /**
         * Creating default Quotes search intent
         * @param initialSearchArgs the initial arguments
         * @return resulting intent with all extra info
         */
        fun createQuotesSearchIntent(context: Context, initialSearchArgs: QuotesInitialSearchArgs): Intent {
            return createIntent(context,
                    R.id.booking_quotes,
                    BookingQuotesFragmentArgs(initialSearchArgs).toBundle())
        }

        /**
         * Creating default Quotes search intent
         * @return resulting intent with all extra info
         */
        fun createQuotesIntent(context: Context): Intent {
            // No args bundle is passed, so the quotes destination starts with its defaults.
            return createIntent(context, R.id.booking_quotes)
        }

        /** Opens the flow on its start destination, the quotes search */
        fun newIntent(context: Context): Intent = createQuotesIntent(context)

        /** Opens the quotes of a promoted bookable [event] */
        fun createPromoIntent(context: Context, event: TimedEventItem): Intent =
                createSoldeVikIntent(context, event)

        /**
         * Creating time quotes bound to [event]
         *
         * @param context the intent context
         * @param event the event data
         * @param latitudeUserSearchPreferences latitude of user
         * @param longitudeUserSearchPreferences longitude of user
         * @param searchText the default search text
         * @return resulting intent with all extra info
         */
        fun createSoldeVikIntent(context: Context, event: TimedEventItem,
                                    latitudeUserSearchPreferences: Float = 0.0f,
                                    longitudeUserSearchPreferences: Float = 0.0f,
                                    searchText: String? = null): Intent {
            // Latitude and longitude default to 0.0f when the caller has no search location.
            return createIntent(context, R.id.soldeVik,
                    BookingSoldeVikFragmentArgs(event.timestamp, searchText, event.title,
                            latitudeUserSearchPreferences, longitudeUserSearchPreferences,
                            event.subtitle, event.location).toBundle())
        }

        /**
         * Create configure booking with preselected [assetSummary] and [proposal],
         * with optional fixedVehicle
         */
        fun createConfigureIntent(context: Context, assetSummary: AssetSummary, proposal: QuoteProposal,
                                  fixedVehicle: Car?): Intent {
            // The third Safe Args parameter is always passed as null from this entry point.
            return createIntent(context, R.id.configure,
                    BookingConfigFragmentArgs(assetSummary, proposal, null, fixedVehicle).toBundle())
        }

        /**
         * Creating time quotes bound to the car park [assetSummary]
         * Takes in optional start and end times
         *
         * @param context the intent context
         * @param assetSummary the car park data
         * @param start the time of start, if any
         * @param end the time of end, if any
         * @return resulting intent with all extra info
         */
        fun createCarParkIntent(context: Context, assetSummary: AssetSummary,
                                start: LocalDateTime? = null,
                                end: LocalDateTime? = null): Intent {
            // BookingQuotesCarParkArgs takes end before start, so the order here is intentional.
            // The last two parameters are passed as null.
            return createIntent(context, R.id.booking_car_park,
                    BookingQuotesCarParkArgs(assetSummary, end, start, null, null).toBundle())
        }

        //----------------------------------
        // Main Factory
        //----------------------------------

        /**
         * Creating start intent to [dstId] with a bundle [args]
         *
         * @param context the intent context
         * @param dstId the destination id
         * @param args the arguments when launching this destination
         * @return result intent with data
         */
        private fun createIntent(context: Context, dstId: Int, args: Bundle? = null): Intent {
            // args may be null. getBundleExtra then returns null, and navigate uses the
            // destination's default arguments.
            return Intent(context, BookingFlowActivity::class.java)
                    .putExtra(EXTRA_DST_ID, dstId)
                    .putExtra(EXTRA_ARGS, args)
        }

    }
}
