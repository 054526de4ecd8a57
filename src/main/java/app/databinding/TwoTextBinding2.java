package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import dramerex.DrameRexLabel;

/**
 * Base binding for a title and a subtitle holding a DrameRexLabel; the item is set only by
 * subclasses.
 */
public abstract class TwoTextBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    protected DrameRexLabel item;

    /**
     * Title and subtitle have the same type; their order here decides which view is which.
     */
    protected TwoTextBinding2(Object _tl, View _root, int _localFieldCount
        , TextView titleView
        , TextView subtitleView
        ) {
        super(_tl, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
