/*
 * Binding for a single TableRow that holds a TariffHeaderItem no view reads. The constructor's
 * invalidateAll sets bit 0x2 and requests a rebind, and executeBindings only clears the flags, so
 * the row's content comes from its layout alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tariff.TariffHeaderItem;

public class TableRowBinding extends TariffHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final TableRow row;
    private long mDirtyFlags = -1;

    public TableRowBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, placed by tag: the TableRow itself in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TableRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.row = (TableRow) bindings[0];
        this.row.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setModel((TariffHeaderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(TariffHeaderItem Model) {
        // Only stores the item: no dirty bit is set and no rebind is requested, so
        // hasPendingBindings is unaffected and no view changes.
        this.item = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
}
