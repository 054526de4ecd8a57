/*
 * Static setters for an AccountGdprGetDataFragment: each method writes one argument into one
 * field, passing null through unchanged and replacing any earlier value.
 */
package account.gdpr;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.account.gdpr.AccountGdprGetDataFragment;

import legal.LegalUrlBuilder;

import support.gdpr.GdprGetDataUseCase;

public final class AccountGdprGetDataFragmentMembersInjector {
  public static void injectAnalytics(AccountGdprGetDataFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRouter(
      AccountGdprGetDataFragment instance, LegalUrlBuilder loadFileUseCase) {
    instance.loadFileUseCase = loadFileUseCase;
  }

  public static void injectErrorHandler(
      AccountGdprGetDataFragment instance, GdprGetDataUseCase getDataUseCase) {
    // Independent of the other two setters, so the three calls may come in any order.
    instance.getDataUseCase = getDataUseCase;
  }
}
