package com.bravabex.ui.support.invoices

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import ui.base.BaseLoginActivity
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.subscription.Subscription
import com.bravabex.domain.support.SupportTopicType
import com.bravabex.live.R
import com.bravabex.ui.util.extensions.toAppBarConfiguration
import com.bravabex.utils.setupToolbarWithNavController
import app.subscription.CancelSubscriptionFragmentArgs
import app.subscription.ChangePlateSubscriptionFragmentArgs
import app.subscription.FreeFormFragmentArgs
import supporttopics.TopicsListFragmentArgs
import extensions.ToolbarHelper
import java.util.EnumSet

/**
 * Hosts the support flow. It opens either at an explicit destination carried in the intent, or at
 * a screen chosen from the order and topic context.
 */
class SupportActivity : BaseLoginActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_support_invoice)
    setSupportActionBar(ToolbarHelper.getToolbar(this))
    val navController = Navigation.findNavController(this, R.id.main_fragment_placeholder)
    val appBarConfiguration =
      toAppBarConfiguration(navController, allowRootAsHome = true, rootDestinationAction = { finish() })
    setupToolbarWithNavController(ToolbarHelper.getToolbar(this), navController, appBarConfiguration)

    setSupportActionBar(ToolbarHelper.getToolbar(this))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    // Only on a first launch. After recreation the nav controller restores its own back stack, and
    // navigating again would push a duplicate screen.
    if (savedInstanceState == null) {
      // A non-zero EXTRA_DST takes precedence over EXTRA_ORDER and EXTRA_CONTEXT. Zero is the
      // default getIntExtra returns when no destination was supplied.
      if (extraDestination != 0) {
        navController.navigate(extraDestination, extraBundle)
      } else {
        // Upcoming bookings and active on-street sessions go straight to the free-form request
        if (EnumSet.of(
            SupportTopicType.BOOKING_UPCOMMING,
            SupportTopicType.SUBSCRITPION_ONSTREET_UPCOMMING,
            SupportTopicType.ACTIVE_SESSION_ONSTREET
          ).contains(extraContext)
        ) {
          // The order may be null here, because the free-form screen is given a nullable order.
          // The context must be present, since EnumSet.contains has just matched it.
          navController.navigate(
            R.id.freeFormFragment,
            FreeFormFragmentArgs(extraOrder, extraContext!!).toBundle()
          )
        } else {
          // Both the order and the context must be present. An intent with neither a destination
          // nor these extras fails here with a NullPointerException.
          navController.navigate(
            R.id.topicsListFragment,
            TopicsListFragmentArgs(extraOrder!!, extraContext!!).toBundle()
          )
        }
      }
    }

    // Reaching the departure destination closes the whole support flow
    navController.addOnDestinationChangedListener { _, destination, _ ->
      when (destination.id) {
        // This listener is registered on every creation, including after recreation, so the exit
        // still works when the destination is reached from a restored stack.
        R.id.departure -> finish()
      }
    }

  }

  private val extraBundle: Bundle?
    get() {
      return intent.getBundleExtra("EXTRA_BUNDLE")
    }

  private val extraDestination: Int
    get() {
      return intent.getIntExtra("EXTRA_DST", 0)
    }

  private val extraOrder: ProductOrder?
    get() {
      return intent.getParcelableExtra("EXTRA_ORDER")
    }

  private val extraContext: SupportTopicType?
    get() {
      // The safe cast yields null when the extra is absent or holds some other type.
      return intent.getSerializableExtra("EXTRA_CONTEXT") as? SupportTopicType
    }

  /**
   * Up is treated like back, so it pops the nav stack instead of going to a parent activity.
   */
  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }

  companion object {

    /**
     * This starts the topic-based path: no EXTRA_DST is set, so onCreate picks the screen from the
     * order and the topic.
     */
    fun createIntent(
      context: Context,
      order: ProductOrder,
      userContext: SupportTopicType
    ): Intent {

      return Intent(context, SupportActivity::class.java)
        .putExtra("EXTRA_ORDER", order)
        .putExtra("EXTRA_CONTEXT", userContext)
    }

    /**
     * Opens the free-form screen with no order, under the OTHER topic.
     */
    fun createFreeFormIntent(context: Context): Intent {
      return Intent(context, SupportActivity::class.java)
        .putExtra("EXTRA_DST", R.id.freeFormFragment)
        .putExtra("EXTRA_BUNDLE", FreeFormFragmentArgs(null, SupportTopicType.OTHER).toBundle())
    }

    /**
     * This builds the same intent as createSubscriptionCancelIntent.
     */
    fun createCancelSubscriptionIntent(
      context: Context,
      subscription: Subscription
    ): Intent {
      return Intent(context, SupportActivity::class.java)
        .putExtra("EXTRA_DST", R.id.cancelSubscriptionFragment)
        .putExtra(
          "EXTRA_BUNDLE", CancelSubscriptionFragmentArgs(
            null,
            subscription.id,
            subscription.tosUrl,
            subscription.asset.details.name,
            subscription.vehicleType
          ).toBundle()
        )
    }

    /**
     * The first argument is null, so the screen is keyed only by the subscription id. The false
     * value is passed to the screen as given.
     */
    fun createChangePlateSubscriptionIntent(
      context: Context,
      subscription: Subscription
    ): Intent {
      return Intent(context, SupportActivity::class.java)
        .putExtra("EXTRA_DST", R.id.changePlateSubscriptionFragment)
        .putExtra(
          "EXTRA_BUNDLE", ChangePlateSubscriptionFragmentArgs(
            null,
            subscription.id,
            false,
            subscription.vehicle
          ).toBundle()
        )
    }

    /**
     * This is the mirror of createChangePlateSubscriptionIntent: the order id fills the first slot
     * and the subscription id is null.
     */
    fun createChangePlateForOrderIntent(
      context: Context,
      order: ProductOrder
    ): Intent {
      return Intent(context, SupportActivity::class.java)
        .putExtra("EXTRA_DST", R.id.changePlateSubscriptionFragment)
        .putExtra(
          "EXTRA_BUNDLE", ChangePlateSubscriptionFragmentArgs(
            order.id, null, false, order.vehicle
          ).toBundle()
        )
    }

    fun createSubscriptionCancelIntent(
      context: Context,
      subscription: Subscription
    ): Intent {
      return Intent(context, SupportActivity::class.java)
        .putExtra("EXTRA_DST", R.id.cancelSubscriptionFragment)
        .putExtra(
          "EXTRA_BUNDLE", CancelSubscriptionFragmentArgs(
            null,
            subscription.id,
            subscription.tosUrl,
            subscription.asset.details.name,
            subscription.vehicleType
          ).toBundle()
        )
    }
  }
}
