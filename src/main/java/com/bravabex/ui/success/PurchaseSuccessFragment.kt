/*
 * Shows the confirmation screen after a purchase for the order passed in the navigation arguments.
 * onViewCreated builds PurchaseSuccessViewModel from that order and the injected price formatter,
 * binds it, and logs the screen view. The fragment is the view model's listener from onResume to
 * onPause and turns each request into an action: the access tutorial dialog, a referral launch
 * that closes the host activity, or a jump to the purchases list. The listener is set in onResume,
 * before the lifecycle dispatches ON_RESUME to observers, so the view model's resume check already
 * sees it.
 */
package com.bravabex.ui.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.PurchaseSuccessBinding
import args.PurchaseSuccessFragmentArgs
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.Analytics.ScreenName
import com.bravabex.analytics.Analytics.SegmentEvents.MY_ORDER_ACCESS
import com.bravabex.analytics.Analytics.SegmentEvents.REFERRAL_BANNER_CLICKED
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.order.ProductOrder
import com.bravabex.live.R
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.order.listing.OrderPage
import com.bravabex.ui.referral.ReferralActivity
import com.bravabex.ui.subscription.SubscriptionTutoDialog
import javax.inject.Inject
import androidx.navigation.NavArgsLazy
import ui.format.PriceFormat

class PurchaseSuccessFragment : BaseFragment(), PurchaseSuccessViewModel.Listener {

	/**
	 * Arguments are parsed only on the first access of navArgs. A fragment with no arguments
	 * bundle throws IllegalStateException at that point.
	 */
	private val navArgsLazy = NavArgsLazy(PurchaseSuccessFragmentArgs::class) {
		arguments ?: throw IllegalStateException("Fragment $this has null arguments")
	}

	@Inject
	lateinit var priceFormatter: PriceFormat

	@Inject
	lateinit var analytics: Analytics

	private val navArgs
		get() = navArgsLazy.value

	private lateinit var binding: PurchaseSuccessBinding
	private lateinit var viewModel: PurchaseSuccessViewModel

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchase_success, container, false)
		return binding.root
	}

	override fun onPause() {
		super.onPause()
		viewModel.setListener(null)
	}

	override fun onResume() {
		super.onResume()
		viewModel.setListener(this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// navArgs is first read inside this factory, which runs only when no view model is
		// retained for the fragment. After re-creation the retained one keeps its original order
		// and formatter.
		viewModel = ViewModelProvider(
			this,
			object : ViewModelProvider.Factory {
				override fun <T : ViewModel> create(modelClass: Class<T>): T {
					return PurchaseSuccessViewModel(navArgs.order, priceFormatter) as T
				}
			}
		).get(PurchaseSuccessViewModel::class.java)
		if (viewModel is LifecycleObserver) {
			lifecycle.addObserver(viewModel as LifecycleObserver)
		}

		binding.setViewModel(viewModel)

		// Logged on every onViewCreated, so a re-created view logs the screen again.
		analytics.screen(ScreenName.BOOKING_SUCCESS)
	}

	override fun onAccessControlRequested(access: AccessControl) {
		// Child manager ties the dialog to this fragment; the view model requests it once.
		SubscriptionTutoDialog.newInstance(access).show(childFragmentManager, "")
	}

	/**
	 * Tracks the click, opens the referral screen and finishes the host activity, so going back
	 * from referrals does not return to this success screen.
	 */
	override fun onReferralBannerClicked() {
		analytics.trackEvent(
			REFERRAL_BANNER_CLICKED,
			EventProperties.orderCompletedProperties(
				ScreenName.BOOKING_SUCCESS))
		startActivity(ReferralActivity.newIntent(requireContext()))
		activity?.finish()
	}

	override fun onOrderAccessRequested(order: ProductOrder) {
		// Tagged with the access type "success". Unlike the referral path, the host activity is
		// not finished, so it stays behind the purchases screen.
		analytics.trackEvent(
			MY_ORDER_ACCESS,
			EventProperties.accessTypeProperties("success")
		)
		// The order's access panel belongs to My purchases: the order is opened there.
		startActivity(HomeActivity.createMyPurchaseIntent(requireContext(), OrderPage.PURCHASES))
	}
}
