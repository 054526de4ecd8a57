/*
 * Binds an OpeningHoursViewModel into a card with two texts, the day name and an hours summary,
 * held in the inherited firstText and secondText. setItem or invalidateAll sets a dirty bit and
 * requests a rebind. executeBindings holds the lock only to copy and clear the bits, then reads
 * both strings and sets them. Nothing observable is registered, so later changes inside the item
 * appear only after setItem or invalidateAll.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ui.carpark.access.OpeningHoursViewModel;

public class SummaryCardBinding2 extends TwoTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout container;

    private long mDirtyFlags = -1L;

    public SummaryCardBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three tagged views: the container at index 0 and the two texts at 1 and 2, which
        // are passed to the parent constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SummaryCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x2 replaces any pending bits; a dropped 0x1 would only have
                // caused the same work.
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
        // Id 11 is the only one accepted, with a cast to OpeningHoursViewModel; any other id
        // returns false.
        if (11 == variableId) {
            setItem((OpeningHoursViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable OpeningHoursViewModel Item) {
        this.viewModel = Item;
        // Bit 0x1 records a new item; notifyPropertyChanged then tells observers of this binding
        // that variable 11 changed.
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
        java.lang.String androidStringDay = null;
        OpeningHoursViewModel item = this.viewModel;
        java.lang.String androidStringHour = null;

        // Mask 0x3 covers both bits, so a new item and a full rebind both re-read the strings;
        // with a null item both stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    androidStringDay = item.getDayName();
                    androidStringHour = item.getHoursSummary();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, androidStringDay);
            TextViewBindingAdapter.setText(this.secondText, androidStringHour);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
