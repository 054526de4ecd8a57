/*
 * Declares the abstract binding for a layout built around one RecyclerView: it exposes that list
 * as a final field and keeps a protected view-model slot that a subclass fills through
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravabex.ui.promo.ActivePromoCodesViewModel;

public abstract class ActivePromoCodesBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and fixed for the binding's life.
     */
    public final RecyclerView promoCodeList;

    protected ActivePromoCodesViewModel viewModel;

    protected ActivePromoCodesBinding(Object component,
                                      View root,
                                      int fieldCount,
                                      RecyclerView promoCodeList) {
        super(component, root, fieldCount);
        this.promoCodeList = promoCodeList;
    }

    public abstract void setViewModel(ActivePromoCodesViewModel viewModel);

}
