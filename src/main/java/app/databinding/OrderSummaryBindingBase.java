/*
 * Abstract binding base for an order summary that keeps a cancel button and a title text in public
 * fields, with the OrderViewModel attached by subclasses through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.order.OrderViewModel;

public abstract class OrderSummaryBindingBase extends ViewDataBinding {
    public final Button cancelButton;
    public final TextView titleText;
    protected OrderViewModel viewModel;

    public abstract void setViewModel(OrderViewModel orderViewModel);

    protected OrderSummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.titleText = titleText;
    }
}
