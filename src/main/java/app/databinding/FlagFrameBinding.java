/*
 * Binds a nullable Boolean enabled flag to a single FrameLayout through ViewBindingAdapters.
 * setEnabled, or variable id 8, stores the flag in the inherited enabled field, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings passes the new flag and
 * the previously bound one, kept in mImplicitValue, to bindViewState, and calls consumeClicks only
 * when bit 0x2 is set.
 */
package app.databinding;

import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FlagFrameBinding extends EnabledBinding {

    private final FrameLayout mboundView1;

    private long mDirtyFlags = -1L;

    /**
     * Last enabled value handed to bindViewState; it is null before the first pass and is updated
     * only after the adapter call, so each call sees the prior value.
     */
    private Boolean mImplicitValue;

    private static final IncludedLayouts FLAG_INCLUDES = null;

            private static final SparseIntArray FLAG_VIEW_IDS = null;

            public FlagFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // Maps one view, the FrameLayout at index 0, with no includes or id lookups.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, FLAG_INCLUDES, FLAG_VIEW_IDS));
            }
private FlagFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView1 = (FrameLayout) bindings[0];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
        }
@Override
public void invalidateAll() {
        synchronized (this) {
        // Assigns rather than ORs: bit 0x2 alone still satisfies the 0x3 mask, so a full pass
        // rebinds the enabled state as well as the click setting.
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
public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
        setEnabled((Boolean) variable);
        }
        else {
        variableSet = false;
        }
        return variableSet;
        }

@Override
public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
        mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
        mDirtyFlags = 0;
        }
        java.lang.Boolean enabled1 = this.enabled;
        // Mask 0x3 means either a new flag (0x1) or a full invalidation (0x2) rebinds the state.
        // Example: setEnabled(false) after a pass that bound true gives bits 0x1, so only
        // bindViewState runs, with old value true and new value false.
        long enabledDirty = dirtyFlags & 0x3L;

            // constant attribute, applied only on the first binding pass
            if ((dirtyFlags & 0x2L) != 0) {
                ViewBindingAdapters.consumeClicks(this.mboundView1, true);
            }
            if (enabledDirty != 0) {
                ViewBindingAdapters.bindViewState(this.mboundView1, mImplicitValue, null, null, null, null, null, enabled1, null, null, null, null, null);
            }
            if (enabledDirty != 0) {
                mImplicitValue = enabled1;
            }
    }
}
