/*
 * Hosts the forgot-password flow: it inflates a layout containing a navigation host, wires a
 * toolbar to that host's NavController with an up action, and on first creation navigates to the
 * form destination. Other screens open it through createIntent, which builds a plain explicit
 * intent with no extras.
 */
package com.bravabex.ui.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bravabex.live.R
import com.bravabex.ui.util.extensions.toAppBarConfiguration
import com.bravabex.utils.setupToolbar
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import extensions.ToolbarHelper

class ForgotPasswordActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        // Initialize toolbar
        val navController = findNavController(R.id.main_fragment_placeholder)
        // The lambda finishes this activity; when it runs is decided by the extension that
        // receives it.
        val appBarConfiguration = navController.toAppBarConfiguration(true) {
            finish()
        }
        ToolbarHelper.getToolbar(this).setupToolbar(navController, appBarConfiguration)
        // The same toolbar is set as the support action bar only after the navigation wiring, so
        // the up arrow enabled next appears on that toolbar.
        setSupportActionBar(ToolbarHelper.getToolbar(this))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Set initial fragment, popping any existing copy of the form inclusively
        if (savedInstanceState == null) {
            // popUpTo clears any entries above an existing form entry, and launchSingleTop reuses
            // the form when it is already on top rather than stacking a second copy.
            navController.navigate(R.id.forgotPasswordFormFragment, null, navOptions {
                popUpTo(R.id.forgotPasswordFormFragment)
                launchSingleTop = true
            })
        }
    }

    companion object IntentFactory {
        fun createIntent(context: Context): Intent =
            Intent(context, ForgotPasswordActivity::class.java)
    }
}
