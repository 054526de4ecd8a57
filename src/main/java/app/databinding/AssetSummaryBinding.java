/*
 * Abstract data binding base for a car park summary row: the constructor keeps the icon, name and
 * address views in public fields, and subclasses attach a CarParkItem through setViewModel into
 * the protected viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.carpark.CarParkItem;

public abstract class AssetSummaryBinding extends ViewDataBinding {
    public final TextView addressText;
    public final ImageView icon;
    public final TextView nameText;
    protected CarParkItem viewModel;

    public abstract void setViewModel(CarParkItem carParkItem);

    protected AssetSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView nameText, TextView addressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.nameText = nameText;
        this.addressText = addressText;
    }
}
