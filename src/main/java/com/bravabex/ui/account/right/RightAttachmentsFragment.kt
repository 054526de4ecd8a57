/*
 * Shows the attachments of one right file by binding the shared management view model to an
 * inflated layout.
 */
package com.bravabex.ui.account.right

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.databinding.RightAttachmentsBinding
import app.right.ui.RightAttachmentsFragmentArgs
import app.right.ui.RightManagementViewModelFactory
import app.right.ui.vmIdentifier
import base.BaseFragment
import javax.inject.Inject

/**
 * The documents already sent with a file. It shares the file screen's view model (kept by the
 * activity under the file's key), so a delete made here shows on both screens.
 */
class RightAttachmentsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: RightManagementViewModelFactory

    private val args by navArgs<RightAttachmentsFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inline factory hands the file identifier to the injected factory, which
        // ViewModelProvider cannot do on its own.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.createViewModel(args.fileIdentifier) as T
        }
        // Stored in the activity's store under the file's own key, so every fragment asking with
        // the same identifier gets one instance and different files never mix; the factory runs
        // only when no instance exists for that key yet.
        val viewModel = ViewModelProvider(requireActivity(), factory)[args.fileIdentifier.vmIdentifier(), RightManagementViewModel::class.java]
        val binding = RightAttachmentsBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }
}
