/*
 * Abstract binding base with no exposed views. Its one variable is a list of DiffItem, supplied
 * through the abstract setItems for the concrete binding to render.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.util.databinding.DiffItem;

import java.util.List;

public abstract class ListBinding extends ViewDataBinding {

    protected List<DiffItem> mItems;

    protected ListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItems(List<DiffItem> value);
}
