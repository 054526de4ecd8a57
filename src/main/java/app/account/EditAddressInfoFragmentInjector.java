/*
 * Injects Analytics and an EditUserAddressViewModelFactory from app.address.ui into an
 * EditAddressInfoFragment. setAddressPresenter writes the factory into the fragment's
 * viewModelFactory field, and no argument is validated.
 */
package app.account;

import app.address.ui.EditUserAddressViewModelFactory;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.account.EditAddressInfoFragment;

public final class EditAddressInfoFragmentInjector {

    public static void setAnalytics(EditAddressInfoFragment fragment, Analytics analytics) {
        fragment.analytics = analytics;
    }

    public static void setAddressPresenter(EditAddressInfoFragment fragment, EditUserAddressViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
