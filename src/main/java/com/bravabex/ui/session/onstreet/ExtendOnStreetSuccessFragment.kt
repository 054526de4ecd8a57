/*
 * Shows the result of an on-street extension: the view model is built from the order in the
 * navigation arguments, observes the fragment lifecycle, and calls back through Navigator to
 * close. Closing pops the navigation stack back to the session screen.
 */
package com.bravabex.ui.session.onstreet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ExtendOnStreetSuccessBinding
import app.onstreet.extend.ExtendOnStreetSuccessFragmentArgs
import app.onstreet.extend.ExtendOnStreetSuccessViewModelFactory
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import javax.inject.Inject

/**
 * Confirmation of an on-street extension, with the reminder switch; closing returns to the
 * session.
 */
class ExtendOnStreetSuccessFragment : BaseFragment(), ExtendOnStreetSuccessViewModel.Navigator {

    @Inject lateinit var viewModelFactory: ExtendOnStreetSuccessViewModelFactory
    @Inject lateinit var analytics: Analytics

    private val args by navArgs<ExtendOnStreetSuccessFragmentArgs>()
    private lateinit var binding: ExtendOnStreetSuccessBinding
    private lateinit var viewModel: ExtendOnStreetSuccessViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onstreet_extend_success, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.screen(Analytics.ScreenName.ON_STREET_SUCCESS)
        // Fragment-scoped: created once per fragment from args.order and kept across view
        // recreation.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.createViewModel(args.order) as T
        })[ExtendOnStreetSuccessViewModel::class.java]
        // Lets the view model react to this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
        binding.setViewModel(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // The navigator is attached only while resumed, so a close request is acted on only then.
        viewModel.navigator = this
    }

    override fun onPause() {
        super.onPause()
        viewModel.navigator = null
    }

    override fun close() {
        // Pops every destination above the session and keeps the session itself, as inclusive is
        // false; if the session is not on the stack nothing is popped.
        findNavController().popBackStack(R.id.session, false)
    }
}
