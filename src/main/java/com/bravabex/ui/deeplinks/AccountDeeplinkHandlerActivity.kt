/*
 * Receives an account deep link, gives its URI path segments and query parameters to a
 * DeepLinkViewModel, and implements that view model's DeepLinkNavigator so the view model can
 * trigger navigation. Each navigator callback builds one destination intent and passes it to
 * openDestination together with the createTaskStack flag it received. The activity is set as
 * navigator in onResume and removed in onPause, so the view model holds it only while it is in the
 * foreground. openDestination either starts the destination at once in a rebuilt back stack or
 * sends the user through login first.
 */
package com.bravabex.ui.deeplinks

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.StatusBinding
import app.util.queryParameters
import app.util.withFlag
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import com.bravabex.ui.account.AccountFlowActivity
import com.bravabex.ui.account.right.RightManagementActivity
import com.bravabex.ui.account.subscription.AccountSubscriptionsActivity
import com.bravabex.ui.car.CarActivity
import com.bravabex.ui.consents.ConsentsActivity
import com.bravabex.ui.debt.DebtActivity
import com.bravabex.ui.expensereport.ExpenseReportActivity
import com.bravabex.ui.handsfree.HandsFreeFlowActivity
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.login.LoginFlowActivity
import com.bravabex.ui.order.listing.OrderPage
import com.bravabex.ui.promo.PromoCodesActivity
import com.bravabex.ui.referral.ReferralActivity
import com.bravabex.ui.session.unclosed.SessionFlowActivity
import javax.inject.Inject
import ui.base.BaseLoginActivity
import viewmodel.DeepLinkViewModelFactory

class AccountDeeplinkHandlerActivity : BaseLoginActivity(), DeepLinkViewModel.DeepLinkNavigator {

  @Inject
  lateinit var viewModelFactory: DeepLinkViewModelFactory
  @Inject
  lateinit var analytics: Analytics
  private lateinit var viewModel: DeepLinkViewModel
  private lateinit var binding: StatusBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = DataBindingUtil.setContentView(this, R.layout.activity_global_deeplink_handler)

    // Both values come from the launching URI. Without a URI the path list stays null and the
    // query map falls back to empty, so the factory always gets a non-null map.
    val paths = intent.data?.pathSegments
    val queries = intent.data?.queryParameters() ?: emptyMap()

    // The view model takes the parsed link as constructor input, so an inline factory is needed.
    // ViewModelProvider calls create only when no instance is retained for this activity, so after
    // a configuration change the existing view model keeps its original link.
    viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModelFactory.create(paths, queries) as T
      }
    }).get(DeepLinkViewModel::class.java).also {
      // Registered only if the view model implements LifecycleObserver, so it can react to this
      // activity's lifecycle events.
      if (it is LifecycleObserver) {
        lifecycle.addObserver(it)
      }
    }

    binding.setViewModel(viewModel)
  }

  override fun onPause() {
    super.onPause()
    // The view model can outlive this activity across configuration changes. Dropping the
    // navigator here and restoring it in onResume keeps the view model from pointing at a paused
    // or destroyed instance.
    viewModel.navigator = null
  }

  override fun onResume() {
    super.onResume()
    viewModel.navigator = this
  }


  /**
   * Every show method only picks the destination intent and forwards createTaskStack unchanged.
   */
  override fun showDebt(createTaskStack: Boolean) {
    openDestination(DebtActivity.createShowRecentsIntent(this), createTaskStack)
  }

  override fun showActiveSessions(createTaskStack: Boolean) {
    openDestination(SessionFlowActivity.createIntent(this), createTaskStack)
  }

  override fun showPreferences(createTaskStack: Boolean) {
    openDestination(ConsentsActivity.newIntent(this), createTaskStack)
  }

  override fun showOnDemand(createTaskStack: Boolean) {
    openDestination(HandsFreeFlowActivity.currentIntent(this), createTaskStack)
  }

  override fun showHome(createTaskStack: Boolean) {
    openDestination(AccountFlowActivity.createIntent(this), createTaskStack)
  }

  override fun showExpenseReport(createTaskStack: Boolean) {
    openDestination(ExpenseReportActivity.newIntent(this), createTaskStack)
  }

  override fun showVehicles(createTaskStack: Boolean) {
    openDestination(CarActivity.createIntent(this), createTaskStack)
  }


  /**
   * Past bookings, bookings and orders all open the purchases page of the home screen. Only
   * showSubscriptions selects the subscriptions page.
   */
  override fun showPastBookings(createTaskStack: Boolean) {
    openDestination(HomeActivity.createMyPurchaseIntent(this, OrderPage.PURCHASES), createTaskStack)
  }

  override fun showBookings(createTaskStack: Boolean) {
    openDestination(HomeActivity.createMyPurchaseIntent(this, OrderPage.PURCHASES), createTaskStack)
  }

  override fun showSubscriptions(createTaskStack: Boolean) {
    openDestination(HomeActivity.createMyPurchaseIntent(this, OrderPage.SUBSCRIPTIONS), createTaskStack)
  }

  override fun showOrders(createTaskStack: Boolean) {
    openDestination(HomeActivity.createMyPurchaseIntent(this, OrderPage.PURCHASES), createTaskStack)
  }

  /**
   * Name and code are passed through as given, including null.
   */
  override fun showPromoCode(createTaskStack: Boolean, name: String?, code: String?) {
    openDestination(PromoCodesActivity.newIntentWithPromoCode(this, name, code), createTaskStack)
  }

  override fun showReferral(createTaskStack: Boolean, activeTab: ReferralActivity.ReferralTab) {
    openDestination(ReferralActivity.newIntentForTab(this, activeTab), createTaskStack)
  }

  override fun showRightsDetail(createTaskStack: Boolean, fileId:String) {
    openDestination(RightManagementActivity.createIntentForFileId(this, fileId), createTaskStack)
  }

  override fun showSubscription(createTaskStack: Boolean, id: String) {
    openDestination(AccountSubscriptionsActivity.createIntentById(this, id), createTaskStack)
  }

  /**
   * When createTaskStack is true, the destination starts at once in a rebuilt back stack. When it
   * is false, the destination is deferred: LoginFlowActivity is started with a pending intent that
   * opens home and then the destination.
   */
  private fun openDestination(destinationIntent: Intent, createTaskStack: Boolean) {
    if(createTaskStack) {
      TaskStackBuilder.create(this).run {
        // Puts the parent chain declared for HomeActivity, if any, beneath the destination, so
        // back navigation from the destination follows that chain.
        addParentStack(HomeActivity::class.java)
        addNextIntent(destinationIntent)
        startActivities()
      }
    } else {
      // Go through login first, then open home with the destination on top of it
      val startIntent = HomeActivity.createIntent(this)
              .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
      // CLEAR_TASK with NEW_TASK on the first intent discards the existing task, so home becomes
      // the bottom of a fresh stack. Request code 1 with FLAG_UPDATE_CURRENT means a later
      // matching pending intent updates the extras of the earlier one instead of creating a second
      // one.
      val deeplinkIntent = PendingIntent.getActivities(this,1,
              arrayOf<Intent>(startIntent,destinationIntent),withFlag(PendingIntent.FLAG_UPDATE_CURRENT))
      // LoginFlowActivity is handed the pending intent. This activity starts it and does not
      // finish itself here.
      val loginIntent = LoginFlowActivity.createIntent(this, deeplinkIntent)
      startActivity(loginIntent)
    }
  }
}
