/*
 * Shows the summary of an unclosed parking session whose id comes from the navigation args. The
 * view model is created from that id by the factory, added as a lifecycle observer when it
 * implements LifecycleObserver, and bound to the layout. Between onResume and onPause the fragment
 * acts as the view model's SessionNavigator. In that role it opens the close form for a session,
 * tracks a session that was already closed, or goes back up the navigation stack.
 */
package com.bravabex.ui.session.unclosed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.domain.session.ParkingSession
import com.bravabex.live.R
import app.databinding.UnclosedSessionBinding6
import yi.SummaryFragmentArgs
import yi.SummaryViewModelFactory

class UnclosedSessionSummaryFragment : BaseFragment(), UnclosedSessionViewModel.SessionNavigator {

  private lateinit var binding: UnclosedSessionBinding6
  private lateinit var viewModel: UnclosedSessionViewModel
  private val navArgs by navArgs<SummaryFragmentArgs>()


  lateinit var analytics: Analytics
  lateinit var viewModelFactory: SummaryViewModelFactory


  override fun onSessionClosed() {
    analytics.track(Analytics.SegmentEvents.SESSION_ALREADY_CLOSED)
  }

  override fun openSession(session: ParkingSession) {
    findNavController().navigate(FormDirections.create(session))
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    analytics.screen(Analytics.ScreenName.UNCLOSED_SESSION_SUMMARY)

    // The factory ignores modelClass and runs only when no view model is stored for this fragment
    // yet.
    viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModelFactory.create(formArgs.sessionId) as T
      }
    }).get(UnclosedSessionViewModel::class.java)
    if (viewModel is LifecycleObserver) {
      lifecycle.addObserver(viewModel as LifecycleObserver)
    }


    binding.setViewModel(viewModel)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_unclosed_session_summary, container, false)
    return binding.root
  }

  override fun onPause() {
    super.onPause()
    // Clearing the navigator stops the view model from navigating while the fragment is not
    // resumed.
    viewModel.setNavigator(null)
  }

  override fun onResume() {
    super.onResume()
    viewModel.setNavigator(this)
  }

  override fun navigateHome() {
    // If this lands on the origin destination, SessionFlowActivity's listener starts the home
    // screen and finishes the activity.
    findNavController().navigateUp()
  }

  private val formArgs: SummaryFragmentArgs
    get() = navArgs

}
