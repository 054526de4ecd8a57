/*
 * Sets the analytics and the FreeFormViewModelFactory on an AccountGdprOtherRequestFragment; each
 * static method assigns one public field and keeps no state of its own.
 */
package account.gdpr;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.account.gdpr.AccountGdprOtherRequestFragment;

import app.subscription.FreeFormViewModelFactory;

public final class AccountGdprOtherRequestFragmentMembersInjector {
  public static void injectAnalytics(
      AccountGdprOtherRequestFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(
      AccountGdprOtherRequestFragment instance, FreeFormViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
