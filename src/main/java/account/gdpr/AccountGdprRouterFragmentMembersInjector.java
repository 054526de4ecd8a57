/*
 * Writes the given Analytics into a public field of an AccountGdprRouterFragment; null is stored
 * as is.
 */
package account.gdpr;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.account.gdpr.AccountGdprRouterFragment;

public final class AccountGdprRouterFragmentMembersInjector {
  public static void injectAnalytics(AccountGdprRouterFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
