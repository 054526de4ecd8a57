/*
 * Hosts the right-management navigation graph and picks its first screen from the launching
 * intent. A parcelable file identifier opens the right flow with that identifier as its argument.
 * Without one, the int destination extra is used, falling back to the right list. A destination
 * listener finishes the activity on the departure destination and shows the tab strip only on the
 * list. Tab selection toggles two sibling views, off-street and on-street, and sends a list screen
 * event with matching properties.
 */
package com.bravabex.ui.account.right

import ui.base.BaseLoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import com.google.android.material.tabs.TabLayout
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.live.R
import com.bravabex.utils.setupActionBarWithNavController
import extensions.toolbar
import javax.inject.Inject
import app.right.ui.RightManagementFragmentArgs

class RightManagementActivity : BaseLoginActivity(), TabLayout.OnTabSelectedListener {

    companion object {
        fun createIntent(
            context: Context
        ): Intent = Intent(context, RightManagementActivity::class.java)

        /**
         * The identifier is stored under the same key that readFileIdentifier reads with
         * getParcelableExtra, so the two keys must stay identical.
         */
        fun createIntentForIdentifier(
            context: Context,
            identifier: RightFileIdentifier
        ): Intent = Intent(context, RightManagementActivity::class.java)
            .putExtra("EXTRA_FILE_ID", identifier)

        fun createIntentForFileId(
            context: Context,
            fileId: String
        ): Intent = createIntentForIdentifier(context, RightFileId(fileId))

        /**
         * Plate number and right id are wrapped into one ActiveRightFile, so every builder ends in
         * the single file-id extra.
         */
        fun createIntentForActiveRight(
            context: Context,
            plateNumber: String,
            rightId: String
        ): Intent = createIntentForIdentifier(context,
                ActiveRightFile(plateNumber, rightId)
        )
    }

    /**
     * These views are assigned in onCreate before any listener that uses them is attached.
     */
    private lateinit var rightTabs: TabLayout

    private lateinit var offstreetFragment: View
    private lateinit var onstreetFragment: View

    @Inject
    lateinit var analytics: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_right_flow)
        setSupportActionBar(toolbar())
        rightTabs = findViewById(R.id.right_tabs)
        offstreetFragment = findViewById(R.id.offstreet_fragment)
        onstreetFragment = findViewById(R.id.onstreet_fragment)

        val navController = findNavController(R.id.main_fragment_placeholder)
        setupActionBarWithNavController(
            null,
            toolbar(),
            navController
        )
        setSupportActionBar(toolbar())
        // Home-as-up routes the toolbar arrow to onSupportNavigateUp.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Only on first creation: after recreation the NavController restores its own back stack,
        // and navigating again would push a duplicate destination.
        if (savedInstanceState == null) {
            val identifier = readFileIdentifier()
            if (identifier != null) {
                navController.navigate(R.id.right_flow, RightManagementFragmentArgs(identifier).toBundle())
            } else {
                // An intent with neither extra lands on R.id.right_list.
                navController.navigate(intent.getIntExtra("EXTRA_DESTINATION", R.id.right_list))
            }
        }

        // NavController calls a newly added listener at once for the current destination, so the
        // tab visibility is set immediately after the initial navigate.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.departure -> finish()
                R.id.right_list -> rightTabs.visibility = View.VISIBLE
                else -> rightTabs.visibility = View.GONE
            }
        }

        rightTabs.addOnTabSelectedListener(this)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Only positions 0 and 1 are handled; any other tab is ignored.
        when (tab.position) {
            0 -> showOffStreet()
            1 -> showOnStreet()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // No op
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // No op
    }

    /**
     * Returns null when the intent carries no identifier, which selects the destination-extra
     * branch in onCreate.
     */
    private fun readFileIdentifier(): RightFileIdentifier? = intent.getParcelableExtra("EXTRA_FILE_ID")

    private fun showOffStreet() {
        analytics.screen(Analytics.ScreenName.FILE_RIGHT_LIST,
                EventProperties.offStreetProperties())
        offstreetFragment.visibility = View.VISIBLE
        onstreetFragment.visibility = View.GONE
    }

    private fun showOnStreet() {
        analytics.screen(Analytics.ScreenName.FILE_RIGHT_LIST,
                EventProperties.onStreetProperties())
        offstreetFragment.visibility = View.GONE
        onstreetFragment.visibility = View.VISIBLE
    }

    /**
     * Uses the same host as onCreate and returns false when the graph cannot go up.
     */
    override fun onSupportNavigateUp() = Navigation.findNavController(this, R.id.main_fragment_placeholder).navigateUp()
}
