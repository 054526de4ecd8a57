package com.bravabex.ui.support.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.live.R
import app.databinding.SessionTroubleShootHaveSubBinding
import base.BaseFragment
import app.session.troubleshoot.SessionTroubleShootViewModelFactory
import app.session.troubleshoot.SessionTroubleshootHaveSubFragmentArgs

/**
 * Form screen for the subscription case; it hosts the view model and shows its results as dialogs
 * and navigation.
 */
class SessionTroubleshootHaveSubFragment : BaseFragment(),
    SessionTroubleShootHaveSubViewModel.Listener {

  private lateinit var binding: SessionTroubleShootHaveSubBinding
  private lateinit var viewModel: SessionTroubleShootHaveSubViewModel

  lateinit var analytics: Analytics

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_troubleshoot_session_have_sub, container, false)
    return binding.root
  }

  override fun onPause() {
    super.onPause()

    // Detaching here keeps a submit that ends while paused from showing a dialog or navigating on
    // a stopped fragment.
    viewModel.setListener(null)
  }

  override fun onResume() {
    super.onResume()

    // Reattached on every resume, since onPause always clears it.
    viewModel.setListener(this)
  }

  private val args by navArgs<SessionTroubleshootHaveSubFragmentArgs>()

  lateinit var factory: SessionTroubleShootViewModelFactory

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    analytics.screen(
        Analytics.ScreenName.TICKET_CREATOR,
        EventProperties.typeProperties("ongoingSessionButSub")
    )

    // The factory ignores modelClass and always builds from args.session; the cast holds only
    // because this provider asks just for this view model class.
    viewModel =
        ViewModelProvider(
            this, object : ViewModelProvider.Factory {
          @Suppress("UNCHECKED_CAST")
          override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return factory.createViewModel(args.session) as T
          }
        }
        )[SessionTroubleShootHaveSubViewModel::class.java]
    // The view model already implements LifecycleObserver, so this always registers it with the
    // fragment lifecycle.
    if (viewModel is LifecycleObserver) {
      lifecycle.addObserver(viewModel as LifecycleObserver)
    }
    binding.viewModel = viewModel
  }

  /**
   * isError is not read; every message shows the same one-button dialog.
   */
  override fun onError(@StringRes msgId: Int, isError: Boolean) {
    AlertDialog.Builder(requireContext())
        .setMessage(msgId)
        .setPositiveButton(R.string.dialog_ok, null)
        .show()
  }

  override fun onExplain() {
    AlertDialog.Builder(requireContext())
        .setMessage(R.string.session_have_sub_sigc_id_field_explanation)
        .setPositiveButton(R.string.dialog_ok, null)
        .show()
  }

  /**
   * Tracked before navigating so the event is recorded once the form is accepted.
   */
  override fun onConfirmed() {
    analytics.track(
        Analytics.SegmentEvents.TICKET_CREATED,
        EventProperties.typeProperties("ongoingSessionButSub")
    )
    findNavController().navigate(
        SessionTroubleshootHaveSubFragmentDirections.toUnclosedSupportConfirmation(
            args.session
        )
    )
  }

  companion object
}
