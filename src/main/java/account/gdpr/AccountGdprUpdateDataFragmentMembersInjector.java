/*
 * Static setters for an AccountGdprUpdateDataFragment: analytics, a LegalUrlBuilder kept in
 * loadFileUseCase and a GdprUpdateDataUseCase kept in updateDataUseCase, each written straight
 * into a field with no check and in no required order.
 */
package account.gdpr;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.account.gdpr.AccountGdprUpdateDataFragment;

import legal.LegalUrlBuilder;

import support.gdpr.GdprUpdateDataUseCase;

public final class AccountGdprUpdateDataFragmentMembersInjector {
  public static void injectAnalytics(AccountGdprUpdateDataFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRouter(
      AccountGdprUpdateDataFragment instance, LegalUrlBuilder loadFileUseCase) {
    instance.loadFileUseCase = loadFileUseCase;
  }

  public static void injectErrorHandler(
      AccountGdprUpdateDataFragment instance, GdprUpdateDataUseCase updateDataUseCase) {
    instance.updateDataUseCase = updateDataUseCase;
  }
}
