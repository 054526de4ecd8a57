/*
 * Abstract binding base for a list row made of an icon and title, subtitle and detail text views,
 * with an OnStreetZoneRateItem in mViewModel. It declares no setter for the model, so any
 * assignment is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.onstreet.OnStreetZoneRateItem;

public abstract class ListItemBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView detailView;

    protected OnStreetZoneRateItem mViewModel;

    protected ListItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView titleView, TextView subtitleView, TextView detailView) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }
}
