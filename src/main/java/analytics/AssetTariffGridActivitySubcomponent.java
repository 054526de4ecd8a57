/*
 * Dagger-Android injector for AssetTariffGridActivity; the nested Factory creates one injector per
 * activity instance it receives.
 */
package analytics;

import com.bravabex.ui.asset.tariff.AssetTariffGridActivity;
import dagger.android.AndroidInjector;

public interface AssetTariffGridActivitySubcomponent extends AndroidInjector<AssetTariffGridActivity> {
    interface Factory extends AndroidInjector.Factory<AssetTariffGridActivity> { }
}
