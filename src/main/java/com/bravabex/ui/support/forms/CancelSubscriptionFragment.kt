/*
 * Shows the subscription-cancellation form as Compose content and carries out what its view model
 * asks for: opening terms or legal files, showing errors, and navigating on success. In
 * onViewCreated it gets the view model through a factory fed from the navigation arguments
 * orderId, subscriptionId and tosUrl. It then registers the view model on the lifecycle, sets the
 * screen and logs a screen event. The fragment is the view model's listener only from onResume to
 * onPause, so callbacks that arrive while it is paused are dropped. viewModel is lateinit and
 * assigned in onViewCreated, which runs before onResume and onPause.
 */
package com.bravabex.ui.support.forms

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.tos.LegalFiles
import com.bravabex.ui.tos.TosActivity
import com.bravabex.ui.view.NeoDialogBuilder
import ui.commons.ComposeFragmentBase
import app.binding.input.showErrorDialog
import javax.inject.Inject
import androidx.navigation.NavArgsLazy
import app.subscription.CancelSubscriptionFragmentArgs
import app.subscription.CancelSubscriptionScreen
import app.subscription.CancelSubscriptionViewModelFactory
import androidx.navigation.fragment.findNavController

public class CancelSubscriptionFragment : ComposeFragmentBase(), CancelSubscriptionViewModel.Listener {
  private lateinit var viewModel: CancelSubscriptionViewModel

  @Inject
  public lateinit var analytics: Analytics

  @Inject
  public lateinit var viewModelFactory: CancelSubscriptionViewModelFactory

  /**
   * Parsed lazily on first access from the fragment's argument Bundle; throws if the fragment was
   * created without arguments.
   */
  private val navArgs: CancelSubscriptionFragmentArgs by NavArgsLazy(CancelSubscriptionFragmentArgs::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
  }

  public override fun openTos(url: String?) {
    // A null or blank url falls back to the default terms screen rather than opening an empty
    // address.
    startActivity(if (url.isNullOrBlank()) TosActivity.createDefaultIntent(requireContext())
        else TosActivity.createDirectUrlIntent(requireContext(), url))
  }

  public override fun openLegalFiles(legalFiles: LegalFiles) {
    startActivity(TosActivity.createIntentWithFiles(requireContext(), legalFiles))
  }

  public override fun onError(throwable: Throwable) {
    NeoDialogBuilder(requireContext()).showErrorDialog(throwable)
  }

  public override fun onPause() {
    super.onPause()
    // Clearing the listener stops the view model from calling a fragment that is no longer in the
    // foreground.
    viewModel.setListener(null)
  }

  public override fun onResume() {
    super.onResume()
    viewModel.setListener(this)
  }

  public override fun onSuccess() {
    // The ticket event is logged before navigating, tagged with the same type as the screen event.
    analytics.track(Analytics.SegmentEvents.TICKET_CREATED,
        EventProperties.typeProperties("cancelSubscription"))
    findNavController().navigate(SuccessDirectionsC.successAction())
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // ViewModelProvider returns the instance already stored for this fragment when there is one,
    // so the factory, and with it the navArgs read, runs only when no view model exists yet.
    val model: ViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      public override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.create(navArgs.orderId, navArgs.subscriptionId, navArgs.tosUrl) as T
    })[CancelSubscriptionViewModel::class.java]
    // View models that observe the lifecycle are registered on the fragment's lifecycle
    if (model is LifecycleObserver) {
      lifecycle.addObserver(model)
    }
    // The provider was asked for CancelSubscriptionViewModel::class.java, so this cast matches the
    // requested type.
    viewModel = model as CancelSubscriptionViewModel
    setComposeContent {
      CancelSubscriptionScreen(viewModel)
    }
    analytics.screen(Analytics.ScreenName.TICKET_CREATOR,
        EventProperties.typeProperties("cancelSubscription"))
  }

  public companion object
}
