/*
 * Shows the drawer menu and turns each item click into an analytics event followed by a screen
 * launch. The view model calls onMenuItemSelected through MenuListener, but only between onResume
 * and onStop, when the listener is registered. For each handled item, the fragment tells the host
 * through NavigationCallbacks that the menu is dismissing, then posts the launch 200 ms later on a
 * Handler. The host context must implement NavigationCallbacks; pending launches are dropped in
 * onDetach, and the binding is reused across view recreations when its root is free.
 */
package com.bravabex.ui.burger

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bravabex.R
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties as AnalyticsParams
import com.bravabex.databinding.BurgerNavigationBinding
import com.bravabex.domain.android.FeatureMenu
import extensions.BrowserUtils as ExternalLinks
import com.bravabex.ui.account.AccountFlowActivity
import com.bravabex.ui.car.CarActivity
import com.bravabex.ui.consents.ConsentsActivity
import com.bravabex.ui.expensereport.ExpenseReportActivity
import com.bravabex.ui.fps.FpsActivity
import com.bravabex.ui.legacy.A23HelpActivity
import com.bravabex.ui.legacy.A24AboutActivity
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.order.listing.OrderPage
import com.bravabex.ui.account.wallet.WalletFlowActivity
import com.bravabex.ui.promo.PromoCodesActivity
import com.bravabex.ui.referral.ReferralActivity
import com.bravabex.ui.tos.TosActivity
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Implements MenuListener so that the view model can forward clicks together with the badge flags
 * that were current when the item was clicked.
 */
class BurgerNavigationFragment : DaggerFragment(), BurgerNavigationViewModel.MenuListener {
    interface NavigationCallbacks {
        fun onMenuDismissing()

        fun onCloseRequested()
    }

    /**
     * Created in onActivityCreated, so any posting before that point would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var handler: Handler

    @Inject
    lateinit var viewModelFactory: BurgerNavigationViewModelFactory

    private lateinit var binding: BurgerNavigationBinding
    /**
     * The host context, cast in onAttach and cleared in onDetach; while it is null, dismissal
     * notices are skipped but launches still run.
     */
    private var listener: NavigationCallbacks? = null
    private lateinit var viewModel: BurgerNavigationViewModel

    @Inject
    lateinit var analytics: Analytics

    /**
     * Used for the tagged debug buttons, so they close the menu with the same delay as regular
     * items.
     */
    private fun setDelayedClickListener(
        view: View,
        closure: () -> Unit,
    ) {
        view.setOnClickListener {
            dismissThenRun(closure)
        }
    }

    // Lets the menu start closing before the navigation action runs
    private fun dismissThenRun(closure: () -> Unit) {
        listener?.onMenuDismissing()

        // The closure runs on the looper the handler was built on, 200 ms after the host was told
        // to dismiss; onDetach removes any launch still waiting.
        handler.postDelayed(
            {
                closure()
            },
            200L,
        )
    }

    @Suppress("ComplexMethod")
    override fun onMenuItemSelected(
        item: FeatureMenu,
        isHighlighted: Boolean,
        isBadgedWithProduct: Boolean,
        warningBadged: Boolean,
    ) {
        // Every item is logged first, with its highlight, product-badge and warning flags, even
        // items that fall through to the empty else branch.
        analytics.trackEvent(
            Analytics.SegmentEvents.BURGER_MENU_ITEM_CLICKED,
            AnalyticsParams.menuItemParams(
                item,
                isHighlighted,
                isBadgedWithProduct,
                warningBadged,
            ),
        )
        when (item) {
            FeatureMenu.ACCOUNT -> {
                dismissThenRun {
                    startActivity(AccountFlowActivity.createIntent(requireContext()))
                }
            }
            FeatureMenu.VEHICLE -> {
                dismissThenRun {
                    startActivity(CarActivity.createIntent(requireContext()))
                }
            }
            // Purchases log a second event, with "burger" as the access source, before the delayed
            // launch.
            FeatureMenu.PURCHASE -> {
                analytics.trackEvent(
                    Analytics.SegmentEvents.MY_ORDER_ACCESS,
                    AnalyticsParams.orderAccessSource("burger"),
                )
                dismissThenRun {
                    startActivity(HomeActivity.createMyPurchaseIntent(requireContext(), OrderPage.PURCHASES))
                }
            }
            FeatureMenu.PROMO_CODE -> {
                dismissThenRun {
                    startActivity(PromoCodesActivity.createIntent(requireContext()))
                }
            }
            FeatureMenu.REFERRAL -> {
                dismissThenRun {
                    startActivity(ReferralActivity.createIntent(requireContext()))
                }
            }
            FeatureMenu.PAY_FINE -> {
                dismissThenRun {
                    startActivity(FpsActivity.createIntent(requireContext()))
                }
            }
            FeatureMenu.EXPENSE_REPORT -> {
                dismissThenRun { startActivity(ExpenseReportActivity.createIntent(requireContext())) }
            }
            FeatureMenu.HELP -> {
                dismissThenRun {
                    startActivity(A23HelpActivity.createIntent(requireContext()))
                }
            }
            // FAQ opens a URL taken from a string resource through ExternalLinks instead of
            // starting an activity.
            FeatureMenu.FAQ -> {
                dismissThenRun {
                    ExternalLinks.openUrl(
                        requireContext(),
                        getString(
                            com.bravabex.live.R.string.bravabex_faq,
                        ),
                    )
                }
            }
            FeatureMenu.ABOUT -> {
                dismissThenRun {
                    startActivity(A24AboutActivity.createIntent(requireContext()))
                }
            }
            FeatureMenu.LEGAL -> {
                dismissThenRun {
                    startActivity(TosActivity.createIntent(requireContext()))
                }
            }
            FeatureMenu.ALERTS -> {
                dismissThenRun {
                    startActivity(ConsentsActivity.createIntent(requireContext()))
                }
            }
            FeatureMenu.WALLET -> {
                dismissThenRun {
                    startActivity(WalletFlowActivity.createIntent(requireContext()))
                }
            }
            else -> {}
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The inline factory ignores modelClass and returns whatever viewModelFactory.create()
        // builds, which the unchecked cast treats as the requested type.
        viewModel =
            ViewModelProvider(
                this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return viewModelFactory.create() as T
                    }
                },
            )
                .get(BurgerNavigationViewModel::class.java)

        // BurgerNavigationViewModel implements LifecycleObserver, so this attaches its ON_RESUME
        // handler to the fragment lifecycle, and that handler starts the badge subscriptions.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }

        // Rebinds the retained view model to the current views, since onDestroyView set it to
        // null.
        binding.viewModel = viewModel
        handler = Handler()
        // Throws if there is no view or the layout lacks close_button; closing goes straight to
        // the host without the dismiss delay.
        view?.findViewById<ImageButton>(R.id.close_button)!!
            .setOnClickListener { listener?.onCloseRequested() }

        // Tagged buttons that are absent are skipped; the target class is looked up by name only
        // when the button is clicked.
        view?.findViewWithTag<AppCompatButton>("AB_TESTING_MENU")?.apply {
            setDelayedClickListener(this) {
                startActivity(
                    Intent(
                        requireContext(),
                        Class.forName("com.bravabex.config.CustomABTestingActivity"),
                    ),
                )
            }
        }
        view?.findViewWithTag<AppCompatButton>("HTTP_LOGS_MENU")?.apply {
            setDelayedClickListener(this) {
                startActivity(
                    Intent(
                        requireContext(),
                        Class.forName("com.bravabex.data.httplogging.HttpLoggingActivity"),
                    ),
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement NavigationCallbacks.
        listener = context as NavigationCallbacks
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates on first use, or when the old root still has a parent; otherwise it reuses the
        // old root, which is detached after its view was destroyed.
        if (!::binding.isInitialized || binding.root.parent != null) {
            binding = BurgerNavigationBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives these views; onActivityCreated binds it to the next ones.
        binding.viewModel = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // The handler may never have been created if the fragment detaches before
        // onActivityCreated; passing null clears every pending delayed launch.
        if (::handler.isInitialized) {
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on resume and cleared on stop, so clicks the view model forwards while
        // stopped go nowhere.
        viewModel.setListener(this)
    }

    override fun onStop() {
        super.onStop()
        viewModel.setListener(null)
    }
}
