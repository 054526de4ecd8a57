/*
 * Abstract binding that holds an icon and two text views for an OpeningHoursScheduleItem. It
 * declares no setter for the item, so storing and binding the item is left to a subclass; the
 * constructor only keeps the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ui.carpark.access.OpeningHoursScheduleItem;

public abstract class IconTextBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    protected OpeningHoursScheduleItem item;

    protected IconTextBinding2(Object _tl, View _root, int _localFieldCount
        , ImageView iconView
        , TextView titleView
        , TextView subtitleView
        ) {
        super(_tl, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
