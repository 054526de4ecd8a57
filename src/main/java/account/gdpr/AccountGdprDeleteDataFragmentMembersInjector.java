/*
 * Static setters that hand an AccountGdprDeleteDataFragment its analytics, a LegalUrlBuilder and a
 * GdprDeleteDataUseCase by writing straight into its fields, with no null check.
 */
package account.gdpr;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.account.gdpr.AccountGdprDeleteDataFragment;

import legal.LegalUrlBuilder;

import support.gdpr.GdprDeleteDataUseCase;

public final class AccountGdprDeleteDataFragmentMembersInjector {
  public static void injectAnalytics(
      AccountGdprDeleteDataFragment instance, Analytics analytics) {
    // The fragment sits in another package, so this field, like the other two, must stay public
    // for the assignment to compile.
    instance.analytics = analytics;
  }

  public static void injectRouter(
      AccountGdprDeleteDataFragment instance, LegalUrlBuilder loadFileUseCase) {
    instance.loadFileUseCase = loadFileUseCase;
  }

  public static void injectErrorHandler(
      AccountGdprDeleteDataFragment instance, GdprDeleteDataUseCase deleteDataUseCase) {
    instance.deleteDataUseCase = deleteDataUseCase;
  }
}
