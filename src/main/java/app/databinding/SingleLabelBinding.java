/*
 * Shows the text of a DrameRexTextOnly in one TextView. setDetails or invalidateAll marks dirty
 * bits and requests a rebind. executeBindings copies and clears the bits under the lock, reads
 * getText, and passes the result to the label. No observable is registered, so a later change
 * inside the details object shows only after setDetails or invalidateAll is called again.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dramerex.DrameRexTextOnly;

/**
 * Binds a DrameRexTextOnly into a single label; dirty bit 0x1 tracks details and 0x2 forces a
 * full rebind.
 */
public class SingleLabelBinding extends ViewModelOnlyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final TextView label;

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    public SingleLabelBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped, the label at index 0; there are no included layouts and no id
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SingleLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.label = (TextView) bindings[0];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped; this does no harm because
                // 0x2 triggers the same work.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is handled, cast to DrameRexTextOnly; any other id returns false.
        if (11 == variableId) {
            setDetails((DrameRexTextOnly) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetails(@Nullable DrameRexTextOnly details) {
        // The details go into the inherited viewModel field, which executeBindings reads back.
        this.viewModel = details;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a change made during binding set new bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String androidStringTextId = null;
        DrameRexTextOnly details = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null details object leaves the text null, and that null is passed to the label
                // unchanged.
                if (details != null) {
                    androidStringTextId = details.getText();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.label, androidStringTextId);
        }
    }
    /* flag mapping
        flag 0 (0x1L): details
        flag 1 (0x2L): null
    flag mapping end*/
}
