/*
 * Binds the GS13 activity layout by hand: the sessions card goes through its own generated binding
 * and takes the sessions view model, and the view-all-events view sends its clicks to the events
 * view model.
 */
package com.bravabex.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.SessionCardBinding
import com.bravabex.live.R
import com.bravabex.ui.event.HomeEventsViewModel
import com.bravabex.ui.session.HomeSessionsViewModel

/** activity_gs13's views: the sessions card and the events' "view all" entry. */
class GS13ActivityBinding private constructor(val root: View) {
    /**
     * Bound when this object is built; the !! throws if DataBindingUtil returns no binding for the
     * home_sessions view.
     */
    private val sessions: SessionCardBinding = DataBindingUtil.bind(root.findViewById(R.id.home_sessions))!!

    fun setHomeEventsViewModel(viewModel: HomeEventsViewModel) {
        root.findViewById<View>(R.id.view_all_events).setOnClickListener { viewModel.onViewAllEvents() }
    }

    fun setHomeSessionsViewModel(viewModel: HomeSessionsViewModel) = sessions.setViewModel(viewModel)

    companion object {
        // Inflates with no parent, so the root comes back unattached and without parent layout
        // params.
        fun inflate(inflater: LayoutInflater) = GS13ActivityBinding(inflater.inflate(R.layout.activity_gs13, null))
    }
}
