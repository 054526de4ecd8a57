/*
 * Shows a feedback confirmation screen whose single button opens the home screen as a fresh task.
 * onCreateView inflates the layout and keeps its binding, and onActivityCreated, which runs after
 * it, wires the button's click to navigateToHome.
 */
package com.bravabex.ui.support

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.MaterialButtonBinding
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import com.bravabex.ui.home.HomeActivity
import javax.inject.Inject

class FeedbackSuccessFragment : BaseFragment() {
    /**
     * Set in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: MaterialButtonBinding

    @Inject lateinit var analytics: Analytics

    override fun onActivityCreated(
        savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Depends on binding having been set by onCreateView.
        binding.button.setOnClickListener { navigateToHome(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = DataBindingUtil.inflate<MaterialButtonBinding>(
            inflater, R.layout.fragment_feedback_success, container, false).also {
            binding = it
        }
        return view.root
    }

    /**
     * Clearing the task means Back from home cannot return to this screen or the screens behind
     * it.
     */
    private fun navigateToHome(view: View) {
        startActivity(
            HomeActivity.createIntent(requireContext())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
