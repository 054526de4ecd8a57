/*
 * A fragment shown after a booking completes, which builds BookingSuccessViewModel from the
 * bookingId in its navigation arguments, binds it to the layout and tracks the screen. The view
 * model's listener points at this fragment only between onResume and onPause, so clicks are
 * delivered only while the fragment is resumed. Each click handler logs an analytics event, opens
 * another activity and finishes the host activity. onCreateView must create the binding before
 * onActivityCreated sets the view model on it.
 */
package com.bravabex.ui.booking.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.AnalyticsProperties
import com.bravabex.databinding.BookingSuccessBinding
import com.bravabex.live.R
import com.bravabex.ui.order.OrderPage
import com.bravabex.ui.order.OrdersActivity
import com.bravabex.ui.referral.ReferralActivity
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class BookingSuccessFragment : DaggerFragment(),
    BookingSuccessViewModel.BookingSuccessViewModelListener {

    private lateinit var binding: BookingSuccessBinding
    @Inject lateinit var analytics: Analytics
    private lateinit var viewModel: BookingSuccessViewModel
    private val navArgs: BookingSuccessArgs by navArgs()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The factory ignores modelClass and builds BookingSuccessViewModel directly; the provider
        // reuses an existing instance for this fragment, so the factory runs only on first
        // creation.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return BookingSuccessViewModel(navArgs.bookingId) as T
            }
        }).get(BookingSuccessViewModel::class.java)

        // Registers the view model for lifecycle events only if it implements LifecycleObserver.
        viewModel?.also { vm ->
            if (vm is LifecycleObserver) {
                lifecycle.addObserver(vm)
            }
        }
        binding.viewModel = viewModel
        analytics.trackScreen(Analytics.ScreenName.BOOKING_SUCCESS)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_booking_success,
            container,
            false
        )
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Clearing the listener keeps the view model from calling into a paused fragment.
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
    }

    override fun onMyOrdersClicked() {
        analytics.trackEvent(Analytics.SegmentEvents.MY_ORDER_ACCESS,
            AnalyticsProperties.myOrderAccess("success")
        )

        // Opens the orders screen on its INCOMING page, then finishes the host activity.
        startActivity(
            OrdersActivity.newIntent(requireContext(), OrderPage.INCOMING)
        )
        activity?.finish()
    }

    override fun onReferralBannerClicked() {
        analytics.trackEvent(Analytics.SegmentEvents.REFERRAL_BANNER_CLICKED,
            AnalyticsProperties.referralBanner(Analytics.ScreenName.BOOKING_SUCCESS)
        )
        // Opens the referral screen and finishes the host activity, as onMyOrdersClicked does.
        startActivity(
            context?.let { context -> ReferralActivity.newIntent(context) }
        )
        activity?.finish()
    }
}
