/*
 * Base binding with no view fields of its own, holding only the current
 * InactivePromoCodesViewModel in mViewModel. A subclass supplies setViewModel.
 */
package app.databinding;

import android.view.View;

import com.bravabex.ui.promo.InactivePromoCodesViewModel;

public abstract class InactivePromoCodesBinding extends androidx.databinding.ViewDataBinding {

    protected InactivePromoCodesViewModel mViewModel;

    protected InactivePromoCodesBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(InactivePromoCodesViewModel mViewModel);

}
