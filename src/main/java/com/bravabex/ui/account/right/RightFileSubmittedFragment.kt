/*
 * Shows a sent file's summary in Compose inside a data-bound layout, with a file view model built
 * from the navigation arguments, and handles that view model's close callback.
 */
package com.bravabex.ui.account.right

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.FileSubmittedBinding
import app.right.ui.RightFileSubmittedFragmentArgs
import base.BaseFragment
import com.bravabex.live.R
import compose.theme.AppTheme
import ui.compose.right.RightSummary

/**
 * Shown once a file is sent: its summary, and a button that leaves the file for the list (or
 * closes the screen when the file was opened on its own).
 */
class RightFileSubmittedFragment : BaseFragment(), RightFileViewModel.Callback {

    private val args by navArgs<RightFileSubmittedFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Built directly rather than through a provider, so a new view model is made each time the
        // view is created.
        val viewModel = RightFileViewModel(args.rightFile).also { it.setCallback(this) }
        val binding = FileSubmittedBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.composeView.setContent { AppTheme { RightSummary(viewModel.rightFileItem) } }
        return binding.root
    }

    override fun onClose() {
        // Inclusive popping removes the whole right flow, this screen included.
        findNavController().popBackStack(R.id.right_flow, true)
    }
}
