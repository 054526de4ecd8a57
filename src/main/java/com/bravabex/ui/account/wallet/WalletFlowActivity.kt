/*
 * Hosts the wallet flow in a navigation graph behind a login-aware base activity. On first
 * creation it moves to the wallet screen. It closes itself when the graph reaches the departure
 * destination.
 */
package com.bravabex.ui.account.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import ui.base.BaseLoginActivity
import com.bravabex.live.R
import com.bravabex.utils.setupActionBarWithNavController
import extensions.drawerLayout
import extensions.toolbar

class WalletFlowActivity : BaseLoginActivity() {

    companion object Launcher {
        fun createIntent(context: Context): Intent =
            Intent(context, WalletFlowActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_flow)

        setSupportActionBar(toolbar)

        // This needs the layout set above, because the controller is found through the placeholder
        // view in activity_wallet_flow.
        val navController = Navigation.findNavController(this, R.id.main_fragment_placeholder)


        setupActionBarWithNavController(
            drawerLayout, toolbar, navController
        )

        // After recreation the controller restores its own back stack, so navigating again would
        // push a second wallet screen.
        if (savedInstanceState == null) {
            navController.navigate(R.id.walletFragment)
        }

        // Reaching departure means the user has left the flow, so the activity finishes instead of
        // showing that destination.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.departure -> finish()
            }
        }
    }

    /**
     * The toolbar up arrow behaves exactly like the back button, and the event is always reported
     * as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
