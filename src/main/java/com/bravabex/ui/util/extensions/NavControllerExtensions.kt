/*
 * Builds an AppBarConfiguration from this controller's graph with no openable layout. When up
 * navigation has nowhere to go, the fallback runs toplevelUpAction and reports the event handled
 * only if drawerEnabled; otherwise it reports it unhandled.
 */
package com.bravabex.ui.util.extensions

import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration

fun NavController.toAppBarConfiguration(drawerEnabled: Boolean, toplevelUpAction: () -> Unit) =
        if (drawerEnabled) {
            AppBarConfiguration.Builder(
                    graph
            )
                    .setOpenableLayout(null)
                    .setFallbackOnNavigateUpListener { toplevelUpAction.invoke(); true }
                    .build()
        } else {
            AppBarConfiguration.Builder(
                    graph
            )
                    .setOpenableLayout(null)
                    .setFallbackOnNavigateUpListener { false }
                    .build()
        }
