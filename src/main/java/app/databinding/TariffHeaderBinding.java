/*
 * Abstract binding base with no views of its own, carrying only a protected TariffHeaderItem for
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tariff.TariffHeaderItem;

public abstract class TariffHeaderBinding extends ViewDataBinding {
    protected TariffHeaderItem item;

    protected TariffHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
