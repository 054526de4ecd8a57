/*
 * Builds the intent for each place start-up can route to: the login flow, its terms step, or the
 * home screen. Each method only calls the target activity's own intent factory.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.login.LoginFlowActivity

/**
 * The screens the start opens: sign-in, the terms to accept, or the app itself.
 */
object ActivityNavigator {

    @JvmStatic
    fun loginIntent(context: Context, intent: Intent?): Intent = LoginFlowActivity.createIntent(context)

    /**
     * Opens the same login flow activity, at its terms step.
     */
    @JvmStatic
    fun termsIntent(context: Context, intent: Intent?): Intent = LoginFlowActivity.termsIntent(context)

    @JvmStatic
    fun enterAppIntent(context: Context, intent: Intent?): Intent = HomeActivity.createIntent(context)
}
