/*
 * Abstract binding base for a debt row: it keeps the product and payment source labels, container,
 * date range, asset name and price views in public fields, and subclasses attach a
 * DebtItemViewModel through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.debt.DebtItemViewModel;

public abstract class DebtItemBinding extends ViewDataBinding {
    public final TextView assetName;
    public final LinearLayout container;
    public final TextView dateRange;
    public final TextView priceText;
    public final TextView paymentSourceLabel;
    public final TextView productLabel;
    protected DebtItemViewModel viewModel;

    public abstract void setViewModel(DebtItemViewModel debtItemViewModel);

    /**
     * Arguments run product, payment source, container, date range, asset, price, which differs
     * from the field order.
     */
    protected DebtItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView productLabel, TextView paymentSourceLabel, LinearLayout container, TextView dateRange, TextView assetName, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productLabel = productLabel;
        this.paymentSourceLabel = paymentSourceLabel;
        this.container = container;
        this.dateRange = dateRange;
        this.assetName = assetName;
        this.priceText = priceText;
    }
}
