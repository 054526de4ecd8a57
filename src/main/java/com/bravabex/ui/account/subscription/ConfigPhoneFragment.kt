/*
 * Shows the phone configuration step of a purchase and moves on once the view model reports a
 * submit. The view model is created through an injected factory and bound to the layout in
 * onViewCreated. The fragment registers itself as the view model's listener only between onResume
 * and onPause. On submit, the navigation arguments this screen received are forwarded to the
 * purchase preparation step.
 */
package com.bravabex.ui.account.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import com.bravabex.ui.view.NeoDialogBuilder
import javax.inject.Inject
import subscription.ui.ConfigPhoneFragmentArgs
import subscription.ui.ConfigPhoneViewModelFactory
import app.binding.input.showErrorDialog
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.databinding.ConfigPhoneBinding

class ConfigPhoneFragment : BaseFragment(), ConfigPhoneViewModel.Listener {
  private lateinit var binding: ConfigPhoneBinding
  private lateinit var viewModel: ConfigPhoneViewModel

  @Inject
  lateinit var viewModelFactory: ConfigPhoneViewModelFactory

  @Inject
  lateinit var analytics: Analytics

  /**
   * Arguments are read and parsed on the first access of value, so a fragment started without
   * arguments throws IllegalStateException at that moment rather than at creation.
   */
  private val navArgsLazy: NavArgsLazy<ConfigPhoneFragmentArgs> =
      NavArgsLazy(ConfigPhoneFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
      }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(
        inflater,
        R.layout.fragment_config_phone,
        container,
        false
    )
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(
        view,
        savedInstanceState
    )
    analytics.screen(Analytics.ScreenName.CONFIG_PHONE)

    // The anonymous factory ignores modelClass and casts whatever the injected factory creates,
    // and the provider keeps the instance for this fragment, so the factory runs only when no view
    // model exists yet.
    viewModel = ViewModelProvider(
        this,
        object : ViewModelProvider.Factory {
          @Suppress("UNCHECKED_CAST")
          override fun <T : ViewModel> create(modelClass: Class<T>) =
            viewModelFactory.create() as T
        }
    )[ConfigPhoneViewModel::class.java]

    if (viewModel is LifecycleObserver) {
      lifecycle.addObserver(viewModel as LifecycleObserver)
    }

    binding.setViewModel(viewModel)
  }

  override fun onResume() {
    super.onResume()
    // This is cleared again in onPause, so the view model holds no reference to this fragment
    // while it is paused.
    viewModel.setListener(this)
  }

  override fun onPause() {
    super.onPause()
    viewModel.setListener(null)
  }

  override fun openUrl(url: String) {
    findNavController().navigate(PurchaseDirections.goToWebViewFragment(url))
  }

  /**
   * Passes the incoming car park, quote, vehicle and addresses on unchanged to the purchase.
   */
  override fun onSubmit() {
    val args = getNavArgs()
    findNavController().navigate(
        PurchaseDirections.configPhoneToPreparePurchase(
            args.assetSummary,
            args.quote,
            args.selectedVehicle,
            args.userAddress,
            args.deliveryAddress
        )
    )
  }

  override fun onError(throwable: Throwable) {
    // Errors are only shown in a dialog, and the screen stays where it is.
    NeoDialogBuilder(requireContext()).showErrorDialog(throwable)
  }

  private fun getNavArgs(): ConfigPhoneFragmentArgs {
    return navArgsLazy.value
  }
}
