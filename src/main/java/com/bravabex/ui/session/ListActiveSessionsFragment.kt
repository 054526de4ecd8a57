/*
 * Shows the list of active parking sessions and opens the detail screen for the session the view
 * model reports as selected. onCreateView inflates the binding first, then onActivityCreated
 * records the screen event, builds the view model through the injected factory, registers it as a
 * lifecycle observer when it is one, and binds it. The fragment acts as the selection listener
 * only between onResume and onPause.
 */
package com.bravabex.ui.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.domain.session.ParkingSession
import com.bravabex.live.R
import app.databinding.ActiveSessionsBinding
import javax.inject.Inject
import app.parking.session.ListActiveSessionsViewModelFactory
import androidx.navigation.fragment.findNavController

class ListActiveSessionsFragment : BaseFragment(), ListActiveSessionsViewModel.SessionSelectionListener {
    companion object {}

    /**
     * Assigned in onCreateView, which runs before onActivityCreated, so the binding exists when
     * the view model is set on it.
     */
    lateinit var binding: ActiveSessionsBinding
    @Inject
    lateinit var vmFactory: ListActiveSessionsViewModelFactory
    lateinit var viewModel: ListActiveSessionsViewModel
    @Inject
    lateinit var analytics: Analytics

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        analytics.screen(Analytics.ScreenName.ACTIVE_PARKING_SESSIONS)
        // The factory ignores modelClass, and ViewModelProvider reuses the cached instance across
        // configuration changes.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return vmFactory.create() as T
            }
        }).get(ListActiveSessionsViewModel::class.java)
        (viewModel as? LifecycleObserver)?.let { lifecycle.addObserver(it) }
        binding.setViewModel(viewModel)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The cast narrows the generic ViewDataBinding returned by DataBindingUtil to this
        // layout's binding class.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_active_sessions, container, false) as ActiveSessionsBinding
        return binding.root
    }

    override fun onSessionSelected(session: ParkingSession) {
        // Only the session id is passed in the navigation action, not the session object.
        findNavController().navigate(ActiveSessionListDirections.toSession(session.sessionId))
    }

    override fun onPause() {
        super.onPause()
        // Cleared while paused and set again in onResume, so selections are not routed here while
        // the fragment is not in the foreground.
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
    }
}
