/*
 * Binds an OnStreetRateSummary into a row with a title and a conditions text, and hands the
 * summary's expanded flag to a view-state adapter on the conditions text. setViewModel or
 * invalidateAll marks a dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits, sets both texts, calls the adapter, and records the flag in checked for the next pass. No
 * observable is registered, so a change inside the summary shows only after setViewModel or
 * invalidateAll runs again.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.onstreet.OnStreetRateSummary;

public class LabeledRowBinding extends ViewModelSimpleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayoutCompat container;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView conditionsView;
    // values
    // expanded state passed to the adapter on the previous binding
    private boolean checked;

    /**
     * Bit 0x1 means the view model was set and 0x2 means a full rebind; both cause the same work,
     * because every check masks with 0x3.
     */
    private long mDirtyFlags = -1L;

    public LabeledRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LabeledRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always reports no change.
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.conditionsView = (TextView) bindings[2];
        this.conditionsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 11 is the only one handled; its value must be an OnStreetRateSummary, or the
        // cast throws.
        if (11 == variableId) {
            setViewModel((OnStreetRateSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OnStreetRateSummary ViewModel) {
        this.viewModel = ViewModel;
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
            mDirtyFlags = 0;
        }
        java.lang.CharSequence androidStringAdditionalInfo = null;
        boolean viewModelExpanded = false;
        java.lang.String androidStringName = null;
        OnStreetRateSummary viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    androidStringName = viewModel.getName();
                    androidStringAdditionalInfo = viewModel.getConditionsText();
                    // With a null view model both texts stay null and the expanded flag stays
                    // false.
                    viewModelExpanded = viewModel.getExpanded();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, androidStringName);
            TextViewBindingAdapter.setText(this.conditionsView, androidStringAdditionalInfo);
            // The adapter gets the previous pass's expanded value as its second argument and the
            // current one as its eighth. Example: on the first pass with expanded true it receives
            // false then true; a later pass with the same model receives true then true.
            ViewBindingAdapters.bindViewState(this.conditionsView, this.checked, null, null, null, null, null, viewModelExpanded, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Updated only after the adapter call, so that call always sees the value from the
            // prior pass.
            this.checked = viewModelExpanded;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
