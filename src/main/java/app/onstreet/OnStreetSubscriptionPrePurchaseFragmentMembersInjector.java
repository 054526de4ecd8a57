/*
 * Sets a LastPurchaseRecorder and the OnStreetSubscriptionPrePurchaseViewModelFactory on an
 * OnStreetSubscriptionPrePurchaseFragment; each static method writes one public field with no
 * check, and the two may run in either order.
 */
package app.onstreet;

import com.bravabex.ui.onstreet.OnStreetSubscriptionPrePurchaseFragment;

import onstreet.purchase.LastPurchaseRecorder;

public final class OnStreetSubscriptionPrePurchaseFragmentMembersInjector {
  public static void injectDialogs(
      OnStreetSubscriptionPrePurchaseFragment instance,
      LastPurchaseRecorder savePurchaseUseCase) {
    instance.savePurchaseUseCase = savePurchaseUseCase;
  }

  public static void injectPresenter(
      OnStreetSubscriptionPrePurchaseFragment instance,
      OnStreetSubscriptionPrePurchaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
