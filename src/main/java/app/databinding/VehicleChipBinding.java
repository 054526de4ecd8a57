/*
 * Abstract binding base for a row with an icon, a Material Chip and title and subtitle text views,
 * with a VehicleAndRightSpinnerItem held in mViewModel. No setter is declared here, so any
 * assignment of the model is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.bravabex.ui.subscription.VehicleAndRightSpinnerItem;

public abstract class VehicleChipBinding extends ViewDataBinding {

    public final ImageView icon;

    public final Chip chip;

    public final TextView titleView;

    public final TextView subtitleView;

    protected VehicleAndRightSpinnerItem mViewModel;

    protected VehicleChipBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, Chip chip, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.chip = chip;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
