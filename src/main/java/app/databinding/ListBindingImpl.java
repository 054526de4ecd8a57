/*
 * Binds a list of DiffItem to a RecyclerView inside a root FrameLayout. setItems stores the list,
 * sets dirty bit 1 and requests a rebind. executeBindings then takes and clears the flags under
 * the lock and, when either bit is set, passes the current list to bindPagingItems with every
 * other argument null. The constructor clears both view tags, sets the root tag and calls
 * invalidateAll so that the first pass runs.
 */
package app.databinding;

import app.paging.RecyclerBindingAdapterKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravabex.ui.util.databinding.DiffItem;

import java.util.List;

public class ListBindingImpl extends ListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final FrameLayout mboundView0;

    private final RecyclerView mboundView1;

    /**
     * Bit 1 marks a new list and bit 2 a full invalidation. Starting at -1 keeps
     * hasPendingBindings true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, ListBindingImpl.sIncludes, ListBindingImpl.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final List<DiffItem> items = this.mItems;
        // Mask 3 covers both bits, so flags 2 after invalidateAll and flags 1 after setItems both
        // rebind. A null list is passed through unchanged.
        if ((mDirtyFlags & 3L) != 0L) {
            RecyclerBindingAdapterKt.bindPagingItems(this.mboundView1, items, null, null, null, null, null, null, null, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
            Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 10 is the items variable. The raw List cast is unchecked, so the elements are not
        // verified as DiffItem here.
        if (10 == variableId) {
            this.setItems((List) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setItems(List<DiffItem> items) {
        this.mItems = items;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
