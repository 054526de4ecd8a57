/*
 * Shows the result after a debt payment and offers three ways on, each a listener callback. Retry
 * goes back to the resume screen for the same unpaid debt. Paying another debt opens the list.
 * Going home ends the whole debt activity. As on the resume screen, the fragment is the view
 * model's listener only while resumed. The view model is built from the navigation args and the
 * unpaid debt's price.
 */
package com.bravabex.ui.debt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.DebtSuccessBinding
import app.debt.DebtSuccessFragmentArgs
import app.debt.DebtSuccessViewModelFactory
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import base.BaseFragment
import javax.inject.Inject

class DebtSuccessFragment : BaseFragment(), DebtSuccessViewModel.DebtSuccessListener {
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: DebtSuccessViewModelFactory

    private lateinit var binding: DebtSuccessBinding
    private lateinit var viewModel: DebtSuccessViewModel

    private val args: DebtSuccessFragmentArgs by navArgs()

    /**
     * Popping `debtSuccess` inclusively replaces this screen with the resume screen, so Back from
     * a retry does not land on the success screen again.
     */
    override fun onRetryPayment() {
        val action = DebtSuccessDirections.toDebtResume(args.unpaidDebt)
        findNavController().navigate(action, NavOptions.Builder().setPopUpTo(R.id.debtSuccess, true).build())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuse the existing binding unless its root is still attached to a parent
        if (!::binding.isInitialized || binding.root.parent != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_debt_success, container, false)
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Clearing the listener on pause keeps button taps from navigating while the fragment is
        // not resumed.
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()

        viewModel.setListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // `modelClass` is ignored. `create` runs only when this fragment has no stored
                // view model, so a recreated view reuses the first one.
                val viewModel = viewModelFactory.create(args.debt, args.unpaidDebt.price)
                return viewModel as T
            }
        }).get(DebtSuccessViewModel::class.java)

        // The check passes only when `DebtSuccessViewModel` implements `LifecycleObserver`. Only
        // then does the model observe the fragment's lifecycle.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }

        binding.setViewModel(viewModel)
    }

    override fun onPayOtherDebt() {
        val action = DebtSuccessDirections.toDebtList()
        // Popping `debtList` inclusively before adding the new list leaves at most one list on the
        // back stack.
        findNavController().navigate(action, NavOptions.Builder().setPopUpTo(R.id.debtList, true).build())
    }

    override fun onReturnHome() {
        // `activity` is null once the fragment is detached, and then nothing happens.
        activity?.finish()
    }

    companion object Factory
}
