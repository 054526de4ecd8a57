package com.bravabex.utils

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.appbar.CollapsingToolbarLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

// Sets up the toolbar with the nav controller, then puts the toolbar's original
// navigation icon back after every destination change
fun Toolbar.fixSetupWithNavController(
    navController: NavController,
    configuration: AppBarConfiguration =
        AppBarConfiguration.Builder(navController.graph).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build(),
) {
    // Captured before NavigationUI.setupWithNavController runs so the same icon can be put back after each destination change.
    val drawable = this.navigationIcon
    NavigationUI.setupWithNavController(this, navController, configuration)
    navController.addOnDestinationChangedListener(
        object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                this@fixSetupWithNavController.navigationIcon = drawable
            }
        }
    )
}

// Same as above, additionally wiring the collapsing toolbar layout when one is given
fun setupCollapsingToolbar(
    collapsingToolbar: CollapsingToolbarLayout?,
    toolbar: Toolbar,
    navController: NavController,
) {
    val configuration = AppBarConfiguration.Builder(navController.graph).build()
    // Read before NavigationUI.setupWithNavController runs; the listener below restores it after every destination change.
    val toolbarDrawable = toolbar.navigationIcon
    NavigationUI.setupWithNavController(toolbar, navController, configuration)
    collapsingToolbar?.let {
        NavigationUI.setupWithNavController(it, toolbar, navController)
    }
    navController.addOnDestinationChangedListener(
        object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                toolbar.navigationIcon = toolbarDrawable
            }
        }
    )
}

/**
 * Does nothing while the dialog or its window is still null, so it only takes effect once the
 * dialog exists.
 */
fun DialogFragment.setFullWidth() {
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun DialogFragment.showDialogIfAbsent(fragmentManager: FragmentManager, tag: String) {
    val existingDialogFragment = fragmentManager.findFragmentByTag(tag)

    // A fragment under the same tag that exists but is not visible does not stop a new one from
    // being shown.
    if (existingDialogFragment == null || !existingDialogFragment.isVisible) {
        this@showDialogIfAbsent.show(fragmentManager, tag)
    }
}
