/*
 * Hosts the subscription navigation graph and, when launched through one of its intent builders,
 * jumps straight to the subscription details destination with prepared arguments. The intent
 * carries the target destination id and an argument Bundle, which onCreate hands to the navigation
 * controller on first creation only. A destination listener then keeps the app bar expanded except
 * on the quote map, and it closes the activity when the departure destination is reached.
 */
package com.bravabex.ui.account.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bravabex.domain.subscription.Subscription
import com.bravabex.live.R
import com.bravabex.utils.setupActionBarWithNavController
import subscription.ui.SubscriptionDetailsFragmentArgs
import androidx.navigation.findNavController
import extensions.ToolbarHelper
import ui.base.BaseLoginActivity

class AccountSubscriptionsActivity : BaseLoginActivity() {

  companion object {
    private const val EXTRA_DST_ID = "EXTRA_DST_ID"
    private const val EXTRA_ARGS = "EXTRA_ARGS"

    /**
     * Sends both the id and the full subscription, whereas createIntentById passes null for the
     * subscription object.
     */
    fun createIntent(
      context: Context,
      subscription: Subscription
    ): Intent = Intent(
        context,
        AccountSubscriptionsActivity::class.java
    )
        .putExtra(
            EXTRA_DST_ID,
            R.id.subscription_details
        )
        .putExtra(
            EXTRA_ARGS,
            SubscriptionDetailsFragmentArgs(
                subscription.id,
                subscription
            ).toBundle()
        )

    fun createIntentById(
      context: Context,
      subscriptionId: String
    ): Intent = Intent(
        context,
        AccountSubscriptionsActivity::class.java
    )
        .putExtra(
            EXTRA_DST_ID,
            R.id.subscription_details
        )
        .putExtra(
            EXTRA_ARGS,
            SubscriptionDetailsFragmentArgs(
                subscriptionId,
                null
            ).toBundle()
        )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_account_subscriptions)

    setSupportActionBar(ToolbarHelper.getToolbar(this))

    val navController = findNavController(R.id.main_fragment_placeholder)
    setupActionBarWithNavController(
        ToolbarHelper.getDrawerLayout(this),
        ToolbarHelper.getToolbar(this),
        navController
    )
    // Skipped on recreation, so a restored activity does not push the details destination a second
    // time.
    if (savedInstanceState == null) {
      val dest = intent.getIntExtra(
          EXTRA_DST_ID,
          0
      )
      val args = intent.getBundleExtra(EXTRA_ARGS)

      // getIntExtra falls back to 0 when the extra is absent, so an intent built without it just
      // shows the graph's start destination.
      if (dest != 0) {
        navController.navigate(
            dest,
            args
        )
      }
    }

    navController.addOnDestinationChangedListener { _, dst, _ ->
      if (dst.id == R.id.subscriptionQuoteMapFragment) {
        ToolbarHelper.getAppBarLayout(this)
            .setExpanded(false)
      } else {
        ToolbarHelper.getAppBarLayout(this)
            .setExpanded(true)
      }
      when (dst.id) {
        R.id.departure -> {
          finish()
        }
      }
    }
  }
}
