/*
 * Writes the given OnStreetPreparePurchaseFactory into the viewModelFactory field of an
 * OnStreetPreparePurchaseFragment, with no null check.
 */
package app.onstreet;

import com.bravabex.ui.onstreet.OnStreetPreparePurchaseFragment;

public final class OnStreetPreparePurchaseFragmentMembersInjector {
  public static void injectPresenter(
      OnStreetPreparePurchaseFragment instance,
      OnStreetPreparePurchaseFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
