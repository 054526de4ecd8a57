/*
 * Shows the user's unpaid debts by binding a DebtListViewModel, built through the injected factory
 * with the shouldShowRecentInvoices nav argument, to the fragment_debt_list layout. The view model
 * is registered on the fragment's lifecycle so its own resume handler fetches debts. The fragment
 * acts as the view model's selection listener only between onResume and onPause, and a selected
 * debt is passed through DebtListFragmentDirections to the debt resume screen.
 */
package com.bravabex.ui.debt.listing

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
import app.databinding.DebtListBinding
import com.bravabex.analytics.Analytics
import com.bravabex.domain.debt.UnpaidDebt
import com.bravabex.live.R
import debtlist.DebtListFragmentArgs
import debtlist.DebtListViewModelFactory
import base.BaseFragment
import javax.inject.Inject

class DebtListFragment : BaseFragment(), DebtListViewModel.SelectionListener {
  private lateinit var viewModel: DebtListViewModel
  private lateinit var binding: DebtListBinding
  private val navArgs by navArgs<DebtListFragmentArgs>()

  @Inject lateinit var viewModelFactory: DebtListViewModelFactory
  @Inject lateinit var analytics: Analytics

  override fun onDebtSelected(debt: UnpaidDebt) {
    val navDirection = DebtListFragmentDirections.toDebtResume(debt)
    findNavController().navigate(navDirection)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View {
    // The binding outlives each view, so a later onCreateView returns the earlier root when it has
    // no parent.
    if (!::binding.isInitialized) {
      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_debt_list, container, false)
    } else if (binding.root.parent != null) {
      // The cached view is still attached to a parent, so a fresh one is inflated
      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_debt_list, container, false)
    }
    return binding.root
  }

  override fun onPause() {
    super.onPause()
    // Clearing the listener means taps made while paused are tracked by the view model but never
    // call navigate.
    viewModel.setListener(null)
  }

  override fun onResume() {
    super.onResume()
    viewModel.setListener(this)
    analytics.screen(Analytics.ScreenName.DEBT_LIST)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // ViewModelProvider keeps one instance per fragment, so the factory runs only on the first
    // onViewCreated and later views reuse that view model.
    val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModelFactory.createViewModel(
            navArgs.shouldShowRecentInvoices) as T
      }
    })[DebtListViewModel::class.java]
    // The observer follows the fragment lifecycle, not the view lifecycle, so its ON_RESUME
    // handler fires each time the fragment resumes.
    if (viewModel is LifecycleObserver) {
      lifecycle.addObserver(viewModel)
    }
    this.viewModel = viewModel

    binding.setViewModel(viewModel)
  }

  companion object
}
