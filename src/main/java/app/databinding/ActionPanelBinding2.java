package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.order.details.VehicleCardItem;

/** Base of the view_associated_vehicle binding: an order's vehicle and its change button. */
public abstract class ActionPanelBinding2 extends ViewDataBinding {

    public final Button primaryButton;

    public final ImageView icon;

    public final TextView label;

    public final TextView subLabel;

    protected VehicleCardItem mViewModel;

    protected ActionPanelBinding2(Object bindingComponent, View root, int localFieldCount, Button primaryButton, ImageView icon,
            TextView label, TextView subLabel) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.icon = icon;
        this.label = label;
        this.subLabel = subLabel;
    }

    public abstract void setViewModel(VehicleCardItem viewModel);
}
