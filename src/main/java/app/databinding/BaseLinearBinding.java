/*
 * Abstract base for a layout with a LinearLayout container holding a title and a subtitle.
 * Subclasses implement setSettings to receive an InfoActionItem, and the protected mSettings field
 * is where they can keep it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.commons.InfoActionItem;

public abstract class BaseLinearBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView subtitleView;
    public final TextView titleView;
    protected InfoActionItem mSettings;

    protected BaseLinearBinding(Object bindingComponent, View root, int fieldId, LinearLayout container, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, fieldId);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setSettings(InfoActionItem Settings);
}
