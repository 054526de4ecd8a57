/*
 * Abstract binding that pairs an icon and a label view with an FpsCityItem. It declares no setter,
 * so a subclass stores the item and binds it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.fps.FpsCityItem;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;
    protected FpsCityItem item;

    protected ImageTextBinding(Object _tl, View _root, int _localFieldCount
        , ImageView iconView
        , TextView labelView
        ) {
        super(_tl, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
