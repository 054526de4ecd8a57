package com.bravabex.ui.debt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import com.bravabex.domain.debt.UnpaidDebt
import com.bravabex.live.R
import com.bravabex.ui.util.extensions.toAppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.debt.DebtResumeFragmentArgs
import debtlist.DebtListDirections
import extensions.ToolbarHelper

class DebtActivity : AppCompatActivity(), ExitDebtDialogFragment.ExitDebtCallback {

    /**
     * Both factories set only one extra, so a recents intent never carries a debt and the activity
     * opens on the list.
     */
    companion object {
        fun createShowRecentsIntent(context: Context, showRecentUnpaid: Boolean = false): Intent {
            return Intent(context, DebtActivity::class.java).apply {
                putExtra("EXTRA_SHOW_RECENTS", showRecentUnpaid)
            }
        }

        /**
         * A non-null debt skips the list and opens its resume screen directly; null falls back to
         * the list without recents.
         */
        fun createDebtIntent(context: Context, debt: UnpaidDebt?): Intent {
            return Intent(context, DebtActivity::class.java).apply {
                putExtra("EXTRA_DEBT", debt)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debt)
        val navController = findNavController(R.id.main_fragment_placeholder)
        val appBarConfiguration = navController.toAppBarConfiguration(isAtTopLevelDestination = true) { finish() }
        ToolbarHelper.getToolbar(this).setupWithNavController(navController, appBarConfiguration)

        setSupportActionBar(ToolbarHelper.getToolbar(this))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Initial navigation runs only on first creation; after recreation the nav controller
        // restores its own back stack.
        if (savedInstanceState == null) {
            if (getDebtFromIntent() != null) {
                // The debt is read twice from the intent; the non-null assertion relies on the
                // check just above reading the same extra.
                navController.navigate(R.id.debtResume, DebtResumeFragmentArgs(getDebtFromIntent()!!).toBundle(), navOptions {
                    launchSingleTop = true
                })
            } else {
                navController.navigate(R.id.debtList, DebtListDirections(shouldShowRecents()).toBundle())
            }
        }
        // Reaching the start destination means the debt flow was left, so the activity closes
        // rather than showing that screen.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.start) {
                finish()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.main_fragment_placeholder)
        // When there is nothing to pop, up-navigation asks for confirmation through the exit
        // dialog instead of finishing directly.
        if (!navController.navigateUp()) {
            navController.navigate(R.id.exitDebtDialogFragment)
        }
        return true
    }

    private fun getDebtFromIntent() = intent.getParcelableExtra<UnpaidDebt>("EXTRA_DEBT")
    private fun shouldShowRecents() = intent.getBooleanExtra("EXTRA_SHOW_RECENTS", false)

    /**
     * Called back from the exit dialog once the user confirms leaving.
     */
    override fun onClose() {
        finish()
    }
}
