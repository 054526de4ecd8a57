package com.bravabex.utils

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.appbar.CollapsingToolbarLayout
import s3.m_2
import s3.r_2
import u3.d_2
import u3.i_2

// Sets up the toolbar with the nav controller, then puts the toolbar's original
// navigation icon back after every destination change
fun Toolbar.fixSetupWithNavController(
    navController: m_2,
    configuration: d_2 =
        d_2.a_2(navController.E()).c(null).b { false }.a(),
) {
    // Captured before i_2.i runs so the same icon can be put back after each destination change.
    val drawable = this.navigationIcon
    i_2.i(this, navController, configuration)
    navController.p(
        object : m_2.c_2 {
            override fun a(controller: m_2, destination: r_2, arguments: Bundle?) {
                this@fixSetupWithNavController.navigationIcon = drawable
            }
        }
    )
}

// Same as above, additionally wiring the collapsing toolbar layout when one is given
fun setupCollapsingToolbar(
    collapsingToolbar: CollapsingToolbarLayout?,
    toolbar: Toolbar,
    navController: m_2,
) {
    val configuration = d_2.a_2(navController.E()).a()
    // Read before i_2.i runs; the listener below restores it after every destination change.
    val toolbarDrawable = toolbar.navigationIcon
    i_2.i(toolbar, navController, configuration)
    collapsingToolbar?.let {
        i_2.l(it, toolbar, navController)
    }
    navController.p(
        object : m_2.c_2 {
            override fun a(controller: m_2, destination: r_2, arguments: Bundle?) {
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
