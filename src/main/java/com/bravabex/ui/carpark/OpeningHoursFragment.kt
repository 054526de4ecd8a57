/*
 * Shows one OpeningHours period as a page inside the opening-hours dialog's pager. newInstance
 * stores the period in the arguments, the hours property reads it back, and onActivityCreated
 * hands it to the injected factory to build an OpeningHoursFragmentViewModel that is bound to the
 * layout. The binding from onCreateView must exist before onActivityCreated sets its view model,
 * and the injected factory and analytics must be set by then too.
 */
package com.bravabex.ui.carpark

import ui.carpark.access.OpeningHoursViewModelFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bravabex.analytics.Analytics
import com.bravabex.domain.asset.OpeningHours
import com.bravabex.live.R
import app.databinding.OpeningHoursFragmentBinding
import base.BaseFragment
import javax.inject.Inject

class OpeningHoursFragment : BaseFragment() {
    /**
     * Throws a NullPointerException when the argument is missing, so the fragment must be built
     * with newInstance.
     */
    private val hours: OpeningHours
        get() =
            requireArguments()
                .getParcelable<OpeningHours>(HOURS_ARG_KEY)
                ?: throw NullPointerException("null cannot be cast to non-null type com.bravabex.domain.asset.OpeningHours")

    private lateinit var binding: OpeningHoursFragmentBinding
    private lateinit var viewModel: OpeningHoursFragmentViewModel

    @Inject lateinit var factory: OpeningHoursViewModelFactory
    @Inject lateinit var analytics: Analytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_opening_hours, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val viewModel: OpeningHoursFragmentViewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                // Ignores the requested class and always builds from this fragment's hours; the
                // provider only calls this when it holds no view model for this fragment yet, so a
                // recreated fragment gets the existing one.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return factory.create(hours) as T
                }
            }).get(OpeningHoursFragmentViewModel::class.java)

        // Lets the view model follow this fragment's lifecycle if it implements LifecycleObserver.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel)
        }

        this.viewModel = viewModel

        binding.setViewModel(this.viewModel)
        analytics.screen(Analytics.ScreenName.OPENING_HOURS)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    companion object {
        private const val HOURS_ARG_KEY = "HOURS"

        fun newInstance(hours: OpeningHours): OpeningHoursFragment {
            val fragment = OpeningHoursFragment()
            fragment.arguments =
                Bundle().apply { putParcelable(HOURS_ARG_KEY, hours) }
            return fragment
        }
    }
}
