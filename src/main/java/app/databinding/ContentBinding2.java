/*
 * Abstract binding base for a title view, a subtitle view and a divider, driven by a
 * ZoneColorInfo. The view references are fixed at construction, and the model arrives through the
 * abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.onstreet.ZoneColorInfo;

public abstract class ContentBinding2 extends ViewDataBinding {

    public final View divider;

    public final TextView titleView;

    public final TextView subtitleView;

    protected ZoneColorInfo mViewModel;

    protected ContentBinding2(Object bindingComponent, View root, int localFieldCount, View divider, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(ZoneColorInfo value);
}
