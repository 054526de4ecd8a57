/*
 * Hosts the address list navigation flow. It installs the toolbar as the action bar and binds it
 * to the nav controller of the main fragment placeholder. It opens the address list on a fresh
 * start and finishes itself once navigation reaches the departure destination.
 */
package com.bravabex.ui.account.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ui.base.BaseLoginActivity
import com.bravabex.live.R
import com.bravabex.utils.setupActionBarWithNavController
import androidx.navigation.findNavController
import extensions.drawer_layout
import extensions.toolbar

class AddressListFlowActivity : BaseLoginActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_list_flow)

        setSupportActionBar(toolbar)
        val controller = findNavController(R.id.main_fragment_placeholder)
        setupActionBarWithNavController(drawer_layout, toolbar, controller)

        // Only on a fresh start: after recreation the nav controller restores its own back stack,
        // so navigating again would push a second list screen.
        if (savedInstanceState == null) {

            controller.navigate(R.id.addressListFragment)
        }

        // Leaving the flow through the departure destination closes the activity
        controller.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.departure) {
                finish()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is handled exactly like back rather than through the nav controller's own up
        // handling.
        onBackPressed()
        return true
    }

    companion object {
        /**
         * The flow needs no extras; the start destination is chosen in onCreate.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AddressListFlowActivity::class.java)
        }
    }
}
