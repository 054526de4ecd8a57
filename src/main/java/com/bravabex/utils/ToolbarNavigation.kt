/*
 * Wrappers around the navigation UI library's toolbar and action bar setup. The forms taking a
 * configuration all end in the first function, which hooks the toolbar to the controller and then
 * the activity's action bar too. The forms taking a drawer build a configuration from the graph
 * and that drawer.
 */
package com.bravabex.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

/**
 * Ties a flow activity's toolbar and action bar to its navigation graph: the title follows the
 * destination's label and the up arrow shows on every destination that is not top level.
 */
fun AppCompatActivity.setupActionBarWithNavController(
    toolbar: Toolbar,
    navController: NavController,
    configuration: AppBarConfiguration,
) {
    // Both hooks use the same configuration, so the toolbar and the action bar agree on which
    // destinations are top level.
    toolbar.setupWithNavController(navController, configuration)
    // Resolves to the library's two-argument extension by its parameters, not to this function.
    // The activity's support action bar must already be set by then.
    setupActionBarWithNavController(navController, configuration)
}

/** The graph's start destination is top level; the drawer, if any, opens from it. */
fun AppCompatActivity.setupActionBarWithNavController(
    drawerLayout: DrawerLayout?,
    toolbar: Toolbar,
    navController: NavController,
) = setupActionBarWithNavController(toolbar, navController, AppBarConfiguration(navController.graph, drawerLayout))

/**
 * Another name for the drawer form above; it sets up the action bar as well, not just the toolbar.
 */
fun AppCompatActivity.setupWithNavController(drawerLayout: DrawerLayout?, toolbar: Toolbar, navController: NavController) =
    setupActionBarWithNavController(drawerLayout, toolbar, navController)

/** Toolbar only (the activity sets it as its action bar afterwards). */
fun AppCompatActivity.setupToolbarWithNavController(drawerLayout: DrawerLayout?, toolbar: Toolbar, navController: NavController) =
    toolbar.setupWithNavController(navController, AppBarConfiguration(navController.graph, drawerLayout))

/**
 * Despite its name, this form also sets up the action bar, unlike the drawer form just above it.
 */
fun AppCompatActivity.setupToolbarWithNavController(toolbar: Toolbar, navController: NavController, configuration: AppBarConfiguration) =
    setupActionBarWithNavController(toolbar, navController, configuration)

/**
 * Same as the previous form, with the arguments reordered.
 */
fun AppCompatActivity.setupToolbarWithNavController(configuration: AppBarConfiguration, toolbar: Toolbar, navController: NavController) =
    setupActionBarWithNavController(toolbar, navController, configuration)

/**
 * Again the full toolbar and action bar setup, under another name.
 */
fun AppCompatActivity.setupNavigation(configuration: AppBarConfiguration, toolbar: Toolbar, navController: NavController) =
    setupActionBarWithNavController(toolbar, navController, configuration)

/** Toolbar only: title and up arrow follow the destination. */
fun Toolbar.setupToolbar(
    navController: NavController,
    configuration: AppBarConfiguration = AppBarConfiguration(navController.graph),
) = setupWithNavController(navController, configuration)
