/*
 * Shows the troubleshooting hub for one session and sends the user to one of two forms. Each form
 * receives the same session, taken from this fragment's navigation arguments. Tapping the unclosed
 * view opens the unclosed-session form, and tapping the have_sub view opens the subscription form.
 */
package com.bravabex.ui.support.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import base.BaseFragment
import app.session.troubleshoot.SessionTroubleShootHubFragmentArgs

class SessionTroubleShootHubFragment : BaseFragment() {

  /**
   * The arguments are read lazily on first access, so they are only resolved when a navigate call
   * or a click needs them.
   */
  private val args by navArgs<SessionTroubleShootHubFragmentArgs>()

  private fun navigateToHaveSub() {
    findNavController().navigate(
        SessionTroubleShootHubFragmentDirections.toHaveSubscription(
            args.session
        )
    )
  }

  private fun navigateToUnclosed() {
    findNavController().navigate(
        SessionTroubleShootHubFragmentDirections.toUnclosedForm(
            args.session
        )
    )
  }

  /**
   * This class never assigns it, so it must be set before onViewCreated runs; otherwise the screen
   * call throws UninitializedPropertyAccessException.
   */
  lateinit var analytics: Analytics

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_session_troubleshoot_hub, container, false)
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // The screen is logged on every view creation, not once per fragment instance.
    analytics.screen(Analytics.ScreenName.TICKET_CREATOR_LIST)

    view.findViewById<View>(R.id.unclosed)
        .setOnClickListener { navigateToUnclosed() }

    view.findViewById<View>(R.id.have_sub)
        .setOnClickListener { navigateToHaveSub() }
  }
}
