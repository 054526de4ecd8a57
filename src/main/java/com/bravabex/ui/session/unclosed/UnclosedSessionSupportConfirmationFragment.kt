/*
 * Shows the confirmation after a close-session ticket is created and tracks the ticket-created
 * event once the activity is created. Its button starts the home screen in a fresh task.
 */
package com.bravabex.ui.session.unclosed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import com.bravabex.ui.home.HomeActivity
import app.databinding.MaterialButtonBinding3

class UnclosedSessionSupportConfirmationFragment : BaseFragment() {

  private lateinit var binding: MaterialButtonBinding3

  lateinit var analytics: Analytics

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    analytics.track(Analytics.SegmentEvents.TICKET_CREATED)
    // binding is already inflated here because onCreateView runs before onActivityCreated.
    binding.button.setOnClickListener { onSupportClicked() }
  }

  private fun onSupportClicked() {
    val context = requireContext()
    val intent = HomeActivity.createIntent(context)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_unclosed_session_confirmation, container, false)
    return binding.root
  }

}
