/*
 * Shows a form confirmation screen with a back-to-home control that opens the home screen as a
 * fresh task, dropping the screens behind it.
 */
package com.bravabex.ui.support

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import com.bravabex.ui.home.HomeActivity
import javax.inject.Inject

class FormSuccessFragment : BaseFragment() {

    @Inject
    lateinit var analytics: Analytics

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_form_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is found by id on the inflated layout, so that layout must contain
        // back_to_home, or findViewById returns null and the call throws.
        view.findViewById<View>(R.id.back_to_home).setOnClickListener { navigateToHome(it) }
    }

    private fun navigateToHome(view: View) {
        // Both flags together clear the task, so Back from home leaves the app instead of
        // returning here.
        startActivity(
            HomeActivity.createIntent(requireContext())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
