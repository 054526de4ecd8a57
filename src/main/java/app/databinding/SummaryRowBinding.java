/*
 * Binds a ProductConditionBulletItem's text resource to one TextView inside a LinearLayout row.
 * setModel stores the item and marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings
 * clears the flags under the lock and, when either bit is set, writes the text resource, using 0
 * when no item is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.ui.inject.ProductConditionBulletItem;

public class SummaryRowBinding extends ProductConditionBulletBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout root;
    private final TextView valueText;
    /**
     * Bit 0x1 marks a new item and 0x2 a full rebind; the constructor's invalidateAll replaces the
     * starting -1 with 0x2.
     */
    private long mDirtyFlags = -1;

    public SummaryRowBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, placed by tag: the row in 0 and the value text in 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SummaryRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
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
            setModel((ProductConditionBulletItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(ProductConditionBulletItem Model) {
        // The item goes into the superclass's item field; marking the flag and calling
        // requestRebind defers the view update to executeBindings.
        this.item = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductConditionBulletItem model = item;
        // The resource is read only when a dirty bit is set and an item exists; with no item
        // bound, for example, textRes stays 0.
        int textRes = (dirtyFlags & 0x3L) != 0 && model != null ? model.getTextRes() : 0;

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindings.setTextOrRes(this.valueText, textRes,
                    null,
                    null);
        }
    }
}
