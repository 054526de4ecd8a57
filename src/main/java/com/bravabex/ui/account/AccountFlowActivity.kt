/*
 * Hosts a navigation graph in R.id.main_fragment_placeholder and wires the toolbar and up button
 * to the same NavController. On first creation it jumps to the fragment id passed in the intent
 * extra. The activity ends itself when navigation reaches the departure destination, so fragments
 * can leave the flow by navigating there.
 */
package com.bravabex.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ui.base.BaseLoginActivity
import com.bravabex.live.R
import com.bravabex.utils.setupToolbarWithNavController
import extensions.ToolbarHelper
import androidx.navigation.findNavController
import androidx.navigation.Navigation

class AccountFlowActivity : BaseLoginActivity(true) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_account_flow)

        val navController = findNavController(R.id.main_fragment_placeholder)

        setupToolbarWithNavController(
            drawerLayout = ToolbarHelper.drawerLayout(this),
            toolbar = ToolbarHelper.toolbar(this),
            navController = navController
        )

        setSupportActionBar(ToolbarHelper.toolbar(this))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Only on first creation: after recreation the NavController restores its own back stack,
        // and navigating again would push a duplicate destination.
        if (savedInstanceState == null) {
            val destination = intent.getIntExtra(EXTRA_DESTINATION, R.id.editAccountFragment)
            navController.navigate(destination)

        }

        // Leaving the flow through the departure destination closes the activity
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.departure) {
                finish()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.main_fragment_placeholder).navigateUp()
    }

    companion object {
        private const val EXTRA_DESTINATION: String = "EXTRA_DESTINATION"

        /**
         * Always targets editAccountFragment, which is also the fallback onCreate uses when the
         * extra is missing.
         */
        fun createIntent(context: Context) = Intent(context, AccountFlowActivity::class.java)
            .putExtra(EXTRA_DESTINATION, R.id.editAccountFragment)
    }
}
