/*
 * Shows a dialog that cannot be cancelled, built around one AccessControl value carried in its
 * arguments. newInstance stores the value, onCreateView inflates the binding, and
 * onActivityCreated builds the view model from that value through the injected factory and binds
 * it. The dialog acts as the view model's listener only while resumed, and it dismisses itself
 * when the view model calls onClose.
 */
package com.bravabex.ui.subscription

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.TutoDialogBinding
import base.BaseDialogFragment
import com.bravabex.domain.asset.AccessControl
import com.bravabex.live.R
import javax.inject.Inject
import subscription2.TutoDialogViewModelFactory

class SubscriptionTutoDialog : BaseDialogFragment(), TutoDialogAccessControlViewModel.Listener {

	companion object {
		private const val EXTRA_ACCESS_CONTROL = "EXTRA_ACCESS_CONTROL"

		/**
		 * The value goes into the arguments bundle, which the platform restores when the fragment
		 * is re-created, so onActivityCreated can still read it. The non-null assertion there
		 * fails if the dialog was created without this method.
		 */
		fun newInstance(accessMode: AccessControl): SubscriptionTutoDialog {
			return SubscriptionTutoDialog().apply {
				arguments = Bundle().apply { putSerializable(EXTRA_ACCESS_CONTROL, accessMode) }
			}
		}
	}

	@Inject
	lateinit var viewModelFactory: TutoDialogViewModelFactory
	private lateinit var viewModel: TutoDialogAccessControlViewModel
	private lateinit var binding: TutoDialogBinding

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		// The fragment flag and both dialog flags together stop back presses and outside touches
		// from closing it; in this class only onClose dismisses it.
		isCancelable = false
		dialog.setCancelable(false)
		dialog.setCanceledOnTouchOutside(false)

		return dialog
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// The anonymous factory runs only when no view model is retained for this fragment yet.
		// After a configuration change the existing one is returned, and the argument is not read
		// again.
		viewModel = ViewModelProvider(
			this,
			object : ViewModelProvider.Factory {
				override fun <T : ViewModel> create(modelClass: Class<T>): T {
					return viewModelFactory
							.createViewModel(requireArguments().getSerializable(EXTRA_ACCESS_CONTROL)!! as AccessControl) as T
				}
			}
		).get(TutoDialogAccessControlViewModel::class.java)
		if (viewModel is LifecycleObserver) {
			lifecycle.addObserver(viewModel as LifecycleObserver)
		}

		// binding was assigned in onCreateView, which the fragment lifecycle runs before
		// onActivityCreated.
		binding.setViewModel(viewModel)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = DataBindingUtil.inflate(inflater, R.layout.dialog_tuto, container, false)
		return binding.root
	}

	override fun onPause() {
		super.onPause()
		// Cleared while paused, so view model callbacks made before the next onResume find no
		// listener.
		viewModel.listener = null
	}

	override fun onResume() {
		super.onResume()
		viewModel.listener = this
	}

	override fun onStart() {
		super.onStart()
		dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

	}

	override fun onClose() {
		dismiss()
	}
}
