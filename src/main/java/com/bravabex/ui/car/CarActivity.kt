/*
 * Hosts the car navigation graph in R.id.main_fragment_placeholder and wires the toolbar to it as
 * the support action bar. The Up button and the back key both go through onSupportNavigateUp. That
 * method pops the navigation stack and finishes the activity once nothing is left to pop.
 */
package com.bravabex.ui.car

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import com.bravabex.live.R
import com.bravabex.ui.util.extensions.toAppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import extensions.ToolbarHelper
import ui.base.BaseLoginActivity

class CarActivity :
    BaseLoginActivity() {

    companion object Launcher {
        fun createIntent(context: Context): Intent =
            Intent(context, CarActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car)
        val controller = Navigation.findNavController(this, R.id.main_fragment_placeholder)
        val appBarConfiguration = controller
            .toAppBarConfiguration(drawerEnabled = true) { finish() }
        ToolbarHelper.getToolbar(this).setupWithNavController(controller, appBarConfiguration)

        setSupportActionBar(ToolbarHelper.getToolbar(this))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        val controller = Navigation.findNavController(this, R.id.main_fragment_placeholder)
        if (!controller.navigateUp()) {
            finish()
        }
        return true
    }

    /**
     * Back reuses the Up path, so the activity finishes only when the nav controller has no
     * earlier destination.
     */
    override fun onBackPressed() {
        onSupportNavigateUp()
    }
}
