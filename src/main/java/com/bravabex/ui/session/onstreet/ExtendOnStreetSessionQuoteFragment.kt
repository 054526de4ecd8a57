/*
 * Shows the duration picker for extending an on-street session: the view model is built from the
 * navigation arguments, session and picker rules, and a chosen duration navigates on with that
 * session. The fragment is the view model's listener only while resumed.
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
import app.databinding.ExtendDurationBindingBase
import app.onstreet.extend.ExtendOnStreetSessionDurationViewModelFactory
import app.onstreet.extend.ExtendOnStreetSessionQuoteFragmentArgs
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.domain.session.ParkingSession
import com.bravabex.live.R
import javax.inject.Inject
import org.threeten.bp.Duration

/**
 * First step of an on-street extension: how much longer to park; the quote is fetched next.
 */
class ExtendOnStreetSessionQuoteFragment : BaseFragment(), ExtendOnStreetSessionDurationViewModel.Listener {

    /**
     * Both are read in onViewCreated, so they must be injected by then.
     */
    @Inject lateinit var viewModelFactory: ExtendOnStreetSessionDurationViewModelFactory
    @Inject lateinit var analytics: Analytics

    private val args by navArgs<ExtendOnStreetSessionQuoteFragmentArgs>()
    private lateinit var binding: ExtendDurationBindingBase
    private lateinit var viewModel: ExtendOnStreetSessionDurationViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_extend_session, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged each time the view is created, including a return from the back stack.
        analytics.screen(Analytics.ScreenName.ON_STREET_EXTEND_DURATION)
        // Scoped to this fragment, so the view model outlives view recreation; the factory runs,
        // and reads the arguments, only when none exists yet.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.createViewModel(args.session, args.pickerRules) as T
        })[ExtendOnStreetSessionDurationViewModel::class.java]
        binding.setViewModel(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Cleared in onPause, so navigation is only triggered from a resumed fragment.
        viewModel.listener = this
    }

    override fun onPause() {
        super.onPause()
        viewModel.listener = null
    }

    override fun onDurationSelected(session: ParkingSession, duration: Duration) {
        // The quote step receives the same session plus the chosen duration.
        findNavController().navigate(GotoFetchQuoteDirections.newAction(session, duration))
    }
}
