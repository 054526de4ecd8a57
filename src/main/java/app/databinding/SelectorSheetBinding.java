/*
 * Defines the binding for a generic bottom-sheet selector layout. It holds a list of DiffItem rows
 * and a collection of RecyclerView item decorations, which subclasses accept through setItems and
 * setDecorations. The static inflate methods create it from
 * R.layout.dialog_bottom_sheet_generic_selector.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravabex.live.R;
import com.bravabex.ui.util.databinding.DiffItem;

import java.util.Collection;
import java.util.List;

public abstract class SelectorSheetBinding extends ViewDataBinding {

    // variables
    protected List<DiffItem> mItems;
    protected Collection<RecyclerView.ItemDecoration> mItemDecorations;

    protected SelectorSheetBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItems(List<DiffItem> items);

    public abstract void setDecorations(Collection<RecyclerView.ItemDecoration> decorations);

    public static SelectorSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectorSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the binding created for this layout is a SelectorSheetBinding.
        return (SelectorSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_sheet_generic_selector, root, attachToRoot, component);
    }

}
