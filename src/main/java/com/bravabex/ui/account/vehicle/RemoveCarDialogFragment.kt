/*
 * Asks a RemoveCarViewModel, created for one plate number and observing this fragment's lifecycle,
 * to delete the car, and closes when it reports success or cancel. The fragment is its listener
 * only between onResume and onPause, so a success that arrives while paused is held and delivered
 * on the next setListener call.
 */
package com.bravabex.ui.account.vehicle

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.RemoveCarBinding
import account.vehicle.factory.RemoveCarViewModelFactory
import com.bravabex.live.R
import base.BaseDialogFragment
import javax.inject.Inject

class RemoveCarDialogFragment : BaseDialogFragment(),
    RemoveCarViewModel.RemoveCarListener {
    @Inject
    lateinit var viewModelFactory: RemoveCarViewModelFactory

    private lateinit var viewModel: RemoveCarViewModel
    lateinit var binding: RemoveCarBinding

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setListener(null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // With isCancelable false, back press and outside touch do not close the dialog, so it
        // ends only through onCancel or onRemoveConfirmed.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Reached when the view model's cancel() runs while this fragment is its listener.
     */
    override fun onCancel() = dismiss()

    override fun onRemoveConfirmed() {
        // The host is looked up at call time, parent fragment first and then activity; if neither
        // implements RemoveCarDialogHost, the dialog is only dismissed.
        findListener()?.onCarRemoved()
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider calls create only when no instance is stored for this fragment, so the
        // same view model, with its deleting and removed flags, survives recreation and the delete
        // is not started twice.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            /** create a new ViewModel  */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // newInstance always puts this argument; a fragment built another way fails here
                // with a null error.
                val plateNumber = requireArguments().getString(EXTRA_PLATE_NUMBER)!!
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.createRemoveCarViewModel(plateNumber) as T
            }
        })[RemoveCarViewModel::class.java]
        lifecycle.addObserver(viewModel)
        binding.viewModel = viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_remove_car,
            container,
            false
        )
        return binding.root
    }

    private fun findListener() : RemoveCarDialogHost? =
        parentFragment as? RemoveCarDialogHost
            ?: activity as? RemoveCarDialogHost

    interface RemoveCarDialogHost {

        fun onCarRemoved()
    }

    companion object Factory {
        private const val EXTRA_PLATE_NUMBER = "EXTRA_PLATE_NUMBER"
        const val DIALOG_CODE = 8

        fun newInstance(plateNumber: String): RemoveCarDialogFragment {
            val fragment = RemoveCarDialogFragment()
            val arguments = Bundle()
            arguments.putString(EXTRA_PLATE_NUMBER, plateNumber)
            fragment.arguments = arguments
            return fragment
        }
    }
}
