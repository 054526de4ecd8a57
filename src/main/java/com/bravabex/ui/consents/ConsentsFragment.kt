/*
 * Shows the signup consent screen as a bottom sheet and connects it to a ConsentsSignupViewModel
 * built by the injected factory. The view model is created once the activity exists, bound to the
 * layout and, if it is a lifecycle observer, registered with this fragment's lifecycle. The
 * fragment acts as the view model's listener only between onResume and onPause, so callbacks that
 * would open settings or dismiss the sheet reach it only while it is resumed.
 */
package com.bravabex.ui.consents

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravabex.live.R
import consents.ConsentOptinViewModelFactory
import app.databinding.ConsentButtonBinding
import javax.inject.Inject

class ConsentsFragment : BottomSheetDialogFragment(), ConsentsSignupViewModel.Listener {

    private lateinit var binding: ConsentButtonBinding
    private lateinit var viewModel: ConsentsSignupViewModel

    @Inject
    lateinit var createViewModel: ConsentOptinViewModelFactory

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so createViewModel is set before onActivityCreated
        // uses it.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_consents_at_signup, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModelProvider =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    createViewModel.createViewModel() as T
            })
        viewModel = viewModelProvider.get(ConsentsSignupViewModel::class.java).apply {
            (this as? LifecycleObserver)?.also { lifecycle.addObserver(it) }
        }
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
    }

    override fun openSettings() {
        context?.let { it.startActivity(ConsentsActivity.createIntent(it)) }
        // dismissAllowingStateLoss dismisses even if the fragment's state has already been saved,
        // where dismiss would throw.
        dismissAllowingStateLoss()
    }

    override fun onPause() {
        super.onPause()
        // Clears the listener so the view model cannot call back into a paused fragment.
        viewModel.listener = null
    }

    override fun onClose() {
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        viewModel.listener = this
    }

    companion object
}
