/*
 * Binds one CarFilterItem to a single CheckedTextView: the label sets the text, the observable
 * selected flag sets the check mark, and a click toggles the selection. Changes are kept as bits
 * in mDirtyFlags (1 selected flag changed, 2 new item, 4 full invalidate), and executeBindings
 * applies only the parts those bits touch. Watching the ObservableBoolean through
 * updateRegistration lets a toggle refresh the check mark via onFieldChange without a new item
 * being set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.expensereport.items.CarFilterItem;
import app.ui.listener.ItemClickListener;

public class CarFilterItemBinding extends ViewStateBinding implements ItemClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both null: there are no included layouts and no id-mapped views, only the root at index 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final CheckedTextView mboundView0;
    private final View.OnClickListener mCallback4;
    private long mDirtyFlags;

    public CarFilterItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /**
     * The flags start at all ones, but invalidateAll then sets them to 4, which still passes every
     * mask in executeBindings on the first pass.
     */
    private CarFilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CheckedTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.mCallback4 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        // Snapshot and clear under the lock so bits set during binding stay for the next pass.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CarFilterItem carFilterItem = this.item;
        boolean checked = false;
        ObservableBoolean selected = null;
        String label = null;
        // Example: setViewModel leaves flags at 2; 7&2 refreshes the check mark and registration,
        // 6&2 the label, and 4&2 is 0 so the listener is not reattached.
        if ((7 & flags) != 0) {
            label = (6 & flags) != 0 && carFilterItem != null ? carFilterItem.getLabel() : null;
            if (carFilterItem != null) {
                selected = carFilterItem.getSelected();
            }
            // Runs even with null, which drops any observer left on the previous item's flag.
            updateRegistration(0, selected);
            if (selected != null) {
                checked = selected.get();
            }
        }
        if ((7 & flags) != 0) {
            this.mboundView0.setChecked(checked);
        }
        if ((4 & flags) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback4);
        }
        if ((6 & flags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, label);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        switch (localFieldId) {
            case 0:
                return onViewModelCheckedChanged((ObservableBoolean) object, index);
            default:
                return false;
        }
    }

    /**
     * Bit 1 alone refreshes only the check mark, since 6&1 and 4&1 are both 0.
     */
    private boolean onViewModelCheckedChanged(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 11 returns false, telling the caller the variable was not handled.
        if (11 == variableId) {
            setViewModel((CarFilterItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CarFilterItem Variable) {
        this.item = Variable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override // app.ui.listener.ItemClickListener.Callback2
    public final void onItemClick(int index, View view) {
        CarFilterItem viewModel = this.item;
        // Clicks before an item is set do nothing.
        if (viewModel != null) {
            viewModel.toggleSelected();
        }
    }
}
