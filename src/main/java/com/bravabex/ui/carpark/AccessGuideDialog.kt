/*
 * Shows a full-width dialog listing where to go, where to retrieve the vehicle and where to park,
 * from three nullable strings passed as fragment arguments. newInstance stores the strings in a
 * Bundle. onActivityCreated reads them back and passes them to the injected factory to build the
 * view model, which is registered as a lifecycle observer and bound to the layout. The dialog
 * listens for the view model's close event only between onResume and onPause, and dismisses itself
 * when that event arrives.
 */
package com.bravabex.ui.carpark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import app.databinding.AccessGuideDialogBinding
import com.bravabex.live.R
import base.BaseDialogFragment
import ui.carpark.access.AccessGuideDialogViewModelFactory
import javax.inject.Inject

class AccessGuideDialog : BaseDialogFragment(), AccessGuideDialogViewModel.OnCloseListener {
private lateinit var binding: AccessGuideDialogBinding

@Inject
lateinit var viewModelFactory: AccessGuideDialogViewModelFactory

private lateinit var viewModel: AccessGuideDialogViewModel

private val whereToGo: String?
get() = requireArguments().getString(ARG_WHERE_TO_GO)
private val whereToRetrieve: String?
get() = requireArguments().getString(ARG_WHERE_TO_RETRIEVE)
private val whereToPark: String?
get() = requireArguments().getString(ARG_WHERE_TO_PARK)

override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
binding = DataBindingUtil.inflate(
inflater, R.layout.fragment_dialog_access_guide, container, false
)
return binding.root
}

override fun onActivityCreated(savedInstanceState: Bundle?) {
super.onActivityCreated(savedInstanceState)
// ViewModelProvider calls this factory only when no view model exists yet for this fragment, so
// the arguments are read once. After recreation the retained instance is reused.
viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
override fun <T : ViewModel> create(modelClass: Class<T>): T {
@Suppress("UNCHECKED_CAST")
return viewModelFactory.create(whereToGo, whereToRetrieve, whereToPark) as T
}
}).get(AccessGuideDialogViewModel::class.java).also {
if (it is LifecycleObserver) {
lifecycle.addObserver(it)
}
}
binding.setViewModel(viewModel)
}


override fun onPause() {
super.onPause()
// While paused, the view model, which can outlive this fragment, holds no reference to it, and a
// close click does nothing until onResume sets the listener again.
viewModel.setOnCloseListener(null)
}

override fun onResume() {
super.onResume()
viewModel.setOnCloseListener(this)
}

override fun onStart() {
super.onStart()
// This is done in onStart because the dialog's window exists by then. It makes the width fill the
// screen and lets the height follow the content.
dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

override fun onClose() {
dismiss()
}

companion object {
private const val ARG_WHERE_TO_GO: String = "WHERETOGO"
private const val ARG_WHERE_TO_RETRIEVE: String = "WHERETORETRIEVE"
private const val ARG_WHERE_TO_PARK: String = "WHERETOPARK"

/**
 * Any of the three values may be null; the view model shows null as empty text.
 */
fun newInstance(whereToGo: String?, whereToRetrieve: String?, whereToPark: String?): AccessGuideDialog {
val dialog = AccessGuideDialog()

val bundle =
Bundle()
bundle.putString(ARG_WHERE_TO_GO, whereToGo)
bundle.putString(ARG_WHERE_TO_RETRIEVE, whereToRetrieve)
bundle.putString(ARG_WHERE_TO_PARK, whereToPark)
dialog.arguments = bundle
return dialog
}
}
}
