/*
 * Binds fragment_login_tos to a TosViewModel and receives its outcome while resumed. Acceptance
 * calls LoginFlowActivity.enterApp with the signUp argument set by the sign-in tabs, so a new
 * account goes through the sign-up steps. Declining returns to the tabs, and showTerms opens the
 * terms and conditions in TosActivity.
 */
package com.bravabex.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.databinding.LoginBinding2
import app.login.wiring.TosViewModelFactory
import base.BaseFragment
import com.bravabex.domain.tos.LegalFiles
import com.bravabex.live.R
import com.bravabex.ui.tos.TosActivity
import errors.ErrorMapper
import javax.inject.Inject

/**
 * The terms to accept once signed in: accepting enters the app (after a sign-up, through its
 * steps); declining signs out and goes back to the sign-in tabs.
 */
class LoginTosFragment : BaseFragment(), TosViewModel.Listener {

    @Inject
    lateinit var viewModelFactory: TosViewModelFactory

    private lateinit var viewModel: TosViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.createTosViewModel() as T
        })[TosViewModel::class.java]
        val binding: LoginBinding2 = DataBindingUtil.inflate(inflater, R.layout.fragment_login_tos, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.listener = this
    }

    override fun onPause() {
        viewModel.listener = null
        super.onPause()
    }

    override fun onTosAccepted() =
        (requireActivity() as LoginFlowActivity).enterApp(arguments?.getBoolean("signUp") == true)

    override fun onTosDeclined() {
        // Tries to pop back to an existing tabs screen. When none is on the back stack, as when
        // the flow started on the terms, it navigates to the tabs and removes the terms screen so
        // that back does not return here.
        if (!findNavController().popBackStack(R.id.loginTabsFragment, false))
            findNavController().navigate(R.id.loginTabsFragment, null, navOptions { popUpTo(R.id.loginTosFragment) { inclusive = true } })
    }

    override fun showTerms() = startActivity(TosActivity.createIntentWithFiles(requireContext(), LegalFiles.TERM_AND_CONDITION))

    override fun onError(throwable: Throwable) {
        // Same alert as on the temporary-password screen: the message comes from ErrorMapper, and
        // OK only closes it.
        AlertDialog.Builder(requireContext()).setMessage(ErrorMapper.messageRes(throwable))
            .setPositiveButton(R.string.dialog_ok, null).show()
    }
}
