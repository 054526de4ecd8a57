/*
 * Builds AccessGuideDialogViewModel from the access, leave and where-to-park texts of the asset in
 * its arguments, and binds it to the dialog layout. The dialog dismisses itself when the model
 * reports a close.
 */
package com.bravabex.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.AccessGuideDialogBinding
import app.order.details.OrderPracticalInformationFragmentArgs
import base.BaseDialogFragment
import com.bravabex.live.R
import com.bravabex.ui.carpark.AccessGuideDialogViewModel
import com.bravabex.utils.arch.viewModelProvider
import ui.carpark.access.AccessGuideDialogViewModelFactory

/**
 * "More info" of an ordered car park: how to get in, how to get the vehicle back and where to park,
 * from the order's asset (navigation argument "order").
 */
class OrderPracticalInformationFragment : BaseDialogFragment(), AccessGuideDialogViewModel.OnCloseListener {

    lateinit var viewModelFactory: AccessGuideDialogViewModelFactory

    private lateinit var viewModel: AccessGuideDialogViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: AccessGuideDialogBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_access_guide, container, false)
        // requireArguments throws when the dialog has no arguments, so it must be opened through
        // navigation with its asset argument.
        val asset = OrderPracticalInformationFragmentArgs.fromBundle(requireArguments()).order
        viewModel = viewModelProvider { viewModelFactory.create(asset.accessInfo, asset.leaveInfo, asset.whereToPark) }
        lifecycle.addObserver(viewModel)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Set here and cleared in onPause, so this dialog is the close listener only while
        // resumed.
        viewModel.setOnCloseListener(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setOnCloseListener(null)
    }

    override fun onClose() = dismiss()
}
