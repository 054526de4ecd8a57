/*
 * Hosts a two-tab pager of purchases and subscriptions and acts as the listener for both child
 * list view models, turning their callbacks into activity launches. ListOrdersFragment casts its
 * parent fragment to ListOrdersViewModel.Listener, so this class must keep implementing that
 * interface. The tab shown first comes from the preselectedPage navigation argument.
 */
package com.bravabex.ui.order.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.subscription.Subscription
import com.bravabex.live.R
import com.bravabex.ui.account.subscription.AccountSubscriptionsActivity
import com.bravabex.ui.booking.BookingFlowActivity
import com.bravabex.ui.order.OrdersActivity
import com.bravabex.ui.subscription.SubscriptionActivity
import app.order.OrdersFragmentArgs
import subscriptions.SubscriptionListFragment
import subscription.ui.SubscriptionListViewModel

class AllOrdersFragment : androidx.fragment.app.Fragment(),
  ListOrdersViewModel.Listener,
  SubscriptionListViewModel.Listener {

  private val args by navArgs<OrdersFragmentArgs>()

  override fun openSubscriptionDetails(subscription: Subscription) {
    startActivity(
      AccountSubscriptionsActivity.createIntent(requireActivity(), subscription)
    )
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_all_orders, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val pager = view.findViewById<ViewPager>(R.id.order_pager)
    val pagerTabs = view.findViewById<TabLayout>(R.id.order_tabs)

    // The adapter, tab wiring and preselected page are set up only while the pager has no adapter.
    // An existing adapter is therefore never replaced, and the current page is not reset.
    if (pager.adapter == null) {

      // The pages live in childFragmentManager. Only the visible page is moved to resumed, and
      // that is when ListOrdersFragment registers this fragment as its listener.
      pager.adapter = object : FragmentPagerAdapter(
        this.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
      ) {

        // Positions 0 and 1 here must match getItem and the count of 2 in getCount. Any other
        // position throws.
        override fun getPageTitle(position: Int): CharSequence {
          return when (position) {
            0 -> getString(R.string.orders_purchases_tab)
            1 -> getString(R.string.orders_subscriptions_tab)
            else -> throw IllegalArgumentException("No fragment with position $position")
          }
        }

        override fun getItem(position: Int): androidx.fragment.app.Fragment {
          return when (position) {
            0 -> ListOrdersFragment.newInstance()
            1 -> SubscriptionListFragment.newInstance()
            else -> throw IllegalArgumentException("No fragment with position $position")
          }
        }

        override fun getCount(): Int {
          return 2
        }
      }
      pagerTabs.setupWithViewPager(pager)

      // This when is exhaustive over OrderPage, so any new enum value needs a tab index here. For
      // example, SUBSCRIPTIONS selects position 1, the subscriptions page.
      val preselected = when (args.preselectedPage) {
        OrderPage.PURCHASES -> 0
        OrderPage.SUBSCRIPTIONS -> 1
      }

      pager.currentItem = preselected
    }
  }

  override fun onOrderSelected(order: ProductOrder) {
    startActivity(OrdersActivity.createIntent(requireContext(), order.orderId, order))
  }

  override fun openSubsPurchase() {
    startActivity(SubscriptionActivity.createQuotesIntent(requireActivity()))
  }

  override fun onBookingRequested() {
    startActivity(BookingFlowActivity.createQuotesIntent(requireContext()))
  }
}
