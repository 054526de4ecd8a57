/*
 * Hosts the password-change navigation graph: it inflates the layout, makes the toolbar the action
 * bar driven by the nav controller, and passes finish() as the callback given to
 * toAppBarConfiguration.
 */
package com.bravabex.ui.password

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bravabex.live.R
import com.bravabex.ui.util.extensions.toAppBarConfiguration
import com.bravabex.utils.setupActionBarWithNavController
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import extensions.mainToolbar

class ChangePasswordActivity : AppCompatActivity() {
    companion object {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)

        val navController = findNavController(R.id.main_fragment_placeholder)
        val appBarConfiguration = navController.toAppBarConfiguration(true) { finish() }
        setSupportActionBar(mainToolbar)
        setupActionBarWithNavController(mainToolbar, navController, appBarConfiguration)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
        }

        // Runs only on first creation, because after recreation the nav controller restores its
        // own back stack.
        if (savedInstanceState == null) {
            // Popping up to the same destination and launching single top keeps at most one copy
            // of the form on top.
            navController.navigate(R.id.changePasswordFragment, null, navOptions {
                popUpTo = R.id.changePasswordFragment
                launchSingleTop = true
            })

        }
    }
}
