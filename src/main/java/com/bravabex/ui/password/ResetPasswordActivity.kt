/*
 * Hosts the password reset flow. It wires the toolbar to the navigation controller and reads the
 * query parameters of the launching intent's data URI. On a fresh start it navigates to the reset
 * form, passing the email and nonce as fragment arguments.
 */
package com.bravabex.ui.password

import ui.base.BaseLoginActivity
import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import com.bravabex.live.R
import com.bravabex.ui.util.extensions.toAppBarConfiguration
import com.bravabex.utils.setupToolbar
import passwordflow.ResetPasswordFormFragmentArgs as FormFragmentArgs
import extensions.findToolbar

class ResetPasswordActivity : BaseLoginActivity() {
    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)

        val navController = findNavController(R.id.main_fragment_placeholder)
        // The lambda passed here calls finish(), so this path closes the whole activity instead of
        // navigating within it.
        val appBarConfiguration = navController.toAppBarConfiguration(true) {
            finish()
        }
        findToolbar().setupToolbar(navController, appBarConfiguration)

        val uri = intent.data
        val params = uri?.let { u -> u.queryParameterNames.associateWith { u.getQueryParameter(it) } } ?: emptyMap()

        setSupportActionBar(findToolbar())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // If Activity is being re-initialized after being killed, we should NOT need to setup our
        // fragments. The fragmentManager should take care of re-initializing the fragments
        if (savedInstanceState == null) {
            // With launchSingleTop, no second form is created when one is already on top. popUpTo
            // on the form removes anything stacked above an existing form.
            navController.navigate(R.id.resetPasswordFormFragment,
                FormFragmentArgs(
                    email = params["email"] ?: "",
                    nonce = params["nonce"] ?: ""
                ).toBundle(),
                navOptions {
                    popUpTo = R.id.resetPasswordFormFragment
                    launchSingleTop = true
                })
        }
    }
}
