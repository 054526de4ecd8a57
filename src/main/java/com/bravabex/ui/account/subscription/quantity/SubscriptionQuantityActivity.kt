/*
 * Runs a multi-step flow for changing a subscription's quantity inside a navigation host, with a
 * step progress bar and caption above it. The subscription arrives as an intent extra written by
 * createIntent. On first creation it seeds the quote destination, and its vehicle type fixes the
 * total step count. A destination listener, registered after the toolbar is wired to the nav
 * controller, turns each destination into a step number and updates the bar and caption. It closes
 * the activity when the departure destination is reached.
 */
package com.bravabex.ui.account.subscription.quantity

import ui.base.BaseLoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.domain.subscription.Subscription
import com.bravabex.live.R
import com.bravabex.utils.setupWithNavController
import subscriptions.SubscriptionQuantityQuoteArgs as QuoteFragmentArgs
import quantityflow.getStepNumber
import extensions.findToolbar

class SubscriptionQuantityActivity : BaseLoginActivity() {

    /**
     * Throws when the extra is absent, so the activity has to be started through createIntent,
     * which stores the subscription under this same key.
     */
    private fun getSubscription() = intent.getParcelableExtra<Subscription>("EXTRA_SUB")!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_quantity)

        val toolbar = findToolbar()
        setSupportActionBar(toolbar)

        val navController = findNavController(R.id.main_fragment_placeholder)

        // Only on first creation: after a recreation the nav controller restores its own back
        // stack, and navigating again would stack a second quote screen.
        if (savedInstanceState == null) {
            navController.navigate(R.id.subscriptionQuantityQuoteFragment, QuoteFragmentArgs(getSubscription()).toBundle())
        }

        val isBike = getSubscription().vehicleType == AssociatedVehicleType.BIKE

        val progressBar = findViewById<ProgressBar>(R.id.progress)
        val progressText = findViewById<TextView>(R.id.progress_text)

        // Bike subscriptions skip one step of the flow
        val maxSteps = if (isBike) 2 else 3

        // Starts at step 1 of maxSteps, e.g. 1 of 2 for a bike. The listener added below then
        // overwrites this with the step for the current destination.
        progressBar.apply {
            max = maxSteps
            progress = 1
        }

        setupWithNavController(null, toolbar, navController)

        navController.addOnDestinationChangedListener(
                SubscriptionQuantityActivity.DestinationProgressListener(
                        isBike,
                        progressBar,
                        progressText,
                        this,
                        maxSteps
                )
        )
    }

    private class DestinationProgressListener(
            private val isBike: Boolean,
            private val progressBar: ProgressBar,
            private val progressText: TextView,
            private val activity: SubscriptionQuantityActivity,
            private val maxSteps: Int
    ) : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
        ) {
            // getStepNumber gets isBike so that the shorter bike flow is numbered on its own
            // scale. A result of 0 hides the stepper and clears its caption.
            val stepNumber = getStepNumber(destination.id, isBike)

            when {
                stepNumber == 0 -> {
                    progressBar.visibility = View.GONE
                    progressText.text = ""
                }
                else -> {
                    progressBar.visibility = View.VISIBLE
                    // The caption gets stepNumber and maxSteps as format arguments, e.g. 2 and 3
                    // on a non-bike flow.
                    progressBar.setProgress(stepNumber, true)
                    progressText.text = activity.getString(R.string.stepper_content_desc_short, stepNumber, maxSteps)
                }
            }

            // Reaching the departure destination ends the whole activity, so that screen is never
            // left showing inside this flow.
            if (destination.id == R.id.departure) activity.finish()
        }
    }

    // Companion object - contains the intent factory
    companion object Launcher {
        fun createIntent(context: Context, subscription: Subscription): Intent =
                Intent(context, SubscriptionQuantityActivity::class.java).putExtra("EXTRA_SUB", subscription)
    }
}
