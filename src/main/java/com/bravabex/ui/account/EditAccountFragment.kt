/*
 * Hosts the account details screen: the injected factory builds the view model, which also
 * observes this fragment's lifecycle, and the fragment turns its callbacks into navigation or
 * message dialogs. The listener is attached only between onResume and onPause.
 */
package com.bravabex.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.account.EditAccountViewModelFactory
import app.databinding.EditAccountBinding
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The account's sign-in details. The view model holds the email under name and the phone under
 * email (see its fillFields), and its actions follow the analytics each click sends: profile is the
 * password, password is the account deletion, saveName is the email change.
 */
class EditAccountFragment : BaseFragment(), EditAccountViewModel.ViewActions {

    /**
     * Injected fields; they must be set before onViewCreated and onResume, or reading them throws.
     */
    lateinit var analytics: Analytics

    lateinit var accountPresenter: EditAccountViewModelFactory

    private lateinit var binding: EditAccountBinding
    private lateinit var viewModel: EditAccountViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_account, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory runs only when the fragment scope holds no view model yet; later views reuse
        // the first one.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = accountPresenter.create() as T
        })[EditAccountViewModel::class.java]
        // Lets the view model react to this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
        binding.viewModel = viewModel
        // Wired here, not through the view model; it always opens the GDPR screen.
        view.findViewById<View>(R.id.my_data).setOnClickListener {
            findNavController().navigate(AccountFragmentDirections.gotoGdpr())
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
        analytics.screen(Analytics.ScreenName.MY_ACCOUNT)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setListener(null)
    }

    override fun openProfile() {
        findNavController().navigate(AccountFragmentDirections.gotoResetPassword())
    }

    /**
     * Opens the phone edit form, passing the value the view model gives as the current number.
     */
    override fun openEmailChange(email: String?) {
        findNavController().navigate(AccountFragmentDirections.gotoPhoneEdit(email))
    }

    override fun openPasswordChange() {
        findNavController().navigate(AccountFragmentDirections.gotoDeleteAccount())
    }

    /**
     * The string received becomes the email form's current email.
     */
    override fun saveName(name: String) {
        findNavController().navigate(AccountFragmentDirections.gotoEmailEdit(name))
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Shows the text as given, without error mapping; OK only closes the dialog.
     */
    override fun showMessage(message: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }
}
