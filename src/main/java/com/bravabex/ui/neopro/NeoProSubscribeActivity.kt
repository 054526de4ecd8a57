/*
 * Hosts the subscription flow in a navigation host, with the toolbar and up navigation tied to the
 * nav controller. On first creation it opens the billing-address step, and a progress bar tracks
 * the current step. Reaching the departure destination closes the activity. When the finalize step
 * reports a configuration, the activity returns RESULT_OK and closes. The companion contract
 * launches the activity and turns its result into a boolean.
 */
package com.bravabex.ui.neopro

import ui.base.BaseLoginActivity
import extensions.ToolbarHelper.drawerLayout as drawer
import extensions.ToolbarHelper.toolbar
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContract
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import com.bravabex.domain.neopro.NeoProConfiguration
import com.bravabex.live.R
import com.bravabex.utils.setupActionBarWithNavController

class NeoProSubscribeActivity : BaseLoginActivity(true),
    NeoProFinalizeFragment.ConfigurationListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_neopro_flow)

        val navController = findNavController(R.id.main_fragment_placeholder)
        setSupportActionBar(toolbar(this))
        setupActionBarWithNavController(drawer(this), toolbar(this), navController)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val progressBar: ProgressBar = findViewById(R.id.progress)
        // Navigation happens only on a fresh start. After recreation, the controller restores its
        // back stack, and navigating again would push a second billing step.
        if (savedInstanceState == null) navController.navigate(R.id.accountNeoProBillingAddressFragment)

        // The nav controller calls a new listener at once with the current destination, so the
        // progress bar is also set after recreation.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if(destination.id == R.id.departure)
                finish()

            updateProgress(destination.id, progressBar)
        }
    }

    private fun updateProgress(destId: Int, progressBar: ProgressBar) {
        // The billing step shows 33 and the finalize step shows 66. Any other destination hides
        // the bar and resets it to 0.
        val progress = when (destId) {
            R.id.accountNeoProBillingAddressFragment -> 33
            R.id.neoProFinalizeFragment -> 66
            else -> 0
        }

        if (progress > 0) {
            progressBar.visibility = View.VISIBLE
            progressBar.setProgress(progress, true)
        } else {
            progressBar.visibility = View.GONE
            progressBar.progress = 0
        }
    }

    override fun onSubscriptionConfigured(configuration: NeoProConfiguration) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object CONTRACT : ActivityResultContract<Unit, Boolean>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(context, NeoProSubscribeActivity::class.java)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            // Any other result code, such as the RESULT_CANCELED from a back press, maps to false.
            return resultCode == Activity.RESULT_OK
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.main_fragment_placeholder).navigateUp()
    }
}
