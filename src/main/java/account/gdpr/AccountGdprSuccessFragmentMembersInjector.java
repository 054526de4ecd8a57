/*
 * Writes the given Analytics into a public field of an AccountGdprSuccessFragment, replacing any
 * value set before.
 */
package account.gdpr;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.account.gdpr.AccountGdprSuccessFragment;

public final class AccountGdprSuccessFragmentMembersInjector {
  public static void injectAnalytics(AccountGdprSuccessFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
