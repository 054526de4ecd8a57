package com.bravabex.ui.handsfree

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import extensions.appBarConfiguration
import extensions.toolbar
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.live.R
import com.bravabex.utils.setupToolbarWithNavController
import ui.base.BaseLoginActivity

/**
 * Activity hosting the hands-free navigation graph, starting at the
 * destination given in the launching intent.
 */
class HandsFreeFlowActivity : BaseLoginActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_hands_free_access)
        setSupportActionBar(toolbar())

        val navController =
            Navigation.findNavController(this, R.id.main_fragment_placeholder)
        setupToolbarWithNavController(
            appBarConfiguration(),
            toolbar(),
            navController)

        // if not restoring previous state, navigate to given destination Id
        if (savedInstanceState == null) {
            // Missing extras fall back to destination 0 and no arguments; a restored instance
            // skips this step because the back stack is already rebuilt.
            navController.navigate(
                intent.getIntExtra("EXTRA_DST_ID", 0),
                intent.getBundleExtra("EXTRA_ARGS")
            )
        }

        // if navigating to the departure destination, set the
        // result intent and close
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.departure) {
                // Reaching the departure destination ends the flow: the asset summary from the
                // launching intent, or null if absent, is returned to the caller as
                // LOCATION_TO_RETURN.
                val returnIntent = Intent()
                returnIntent.putExtra(
                    "LOCATION_TO_RETURN",
                    this.intent?.getParcelableExtra<AssetSummary>("ASSET_SUMMARY")
                )
                setResult(RESULT_OK, returnIntent)
                finish()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves the same as the back button instead of following the graph's
        // parent.
        onBackPressed()
        return true
    }

    companion object {
        /**
         * Build the intent for current Hands-free status.
         */
        fun currentIntent(context: Context): Intent {
            return buildIntent(
                context = context,
                dstId = R.id.Current
            )
        }

        /**
         * Build the intent for creating a new Hands-free configuration for this [asset].
         */
        fun createConfigIntent(context: Context, asset: AssetSummary): Intent {
            return buildIntent(
                context = context,
                dstId = R.id.CreateConfig,
                argsParcelble = asset
            )
        }

        /**
         * The current status, or, with an [asset], a new configuration for it.
         */
        fun createIntent(context: Context, asset: AssetSummary? = null): Intent =
            if (asset == null) currentIntent(context) else createConfigIntent(context, asset)

        fun newIntent(context: Context, asset: AssetSummary? = null): Intent = createIntent(context, asset)

        private fun buildIntent(
            context: Context,
            dstId: Int,
            argsParcelble: AssetSummary? = null
        ): Intent {
            // CLEAR_TOP with SINGLE_TOP reuses a running instance of this activity instead of
            // stacking a second one; the asset may be null, as for the current-status intent.
            return Intent(context, HandsFreeFlowActivity::class.java)
                .putExtra("EXTRA_DST_ID", dstId)
                .putExtra("ASSET_SUMMARY", argsParcelble)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }
}
