/*
 * Binds a ZoneColorInfo to a row that has a divider and two text views. setViewModel sets dirty
 * bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears the flags; when either
 * bit is set, it tints the divider with the zone color, passes old and new show-color flags for
 * the divider to ViewBindingAdapters.bindViewState, and writes the city and zone names to the
 * title and subtitle. eligibleState keeps the flag between passes.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.onstreet.ZoneColorInfo;

public class OrderPricingBinding extends ContentBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds =
            null;
    private final ConstraintLayout rootLayout;
    /**
     * Holds the show-color flag from the previous pass, handed to bindViewState as the old value;
     * it is false before the first pass.
     */
    private boolean eligibleState;
    private long dirtyFlags = -1L;

    public OrderPricingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are no includes and no id map, so all four slots (root, divider, title and
        // subtitle) are found from binding tags.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private OrderPricingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Slots 1 to 3 go to ContentBinding2, which declares divider, titleView and subtitleView.
        super(bindingComponent, root, 0
        , (View) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
        this.divider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((ZoneColorInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ZoneColorInfo viewModel) {
        // Stored in the parent's mViewModel field, which executeBindings reads.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These are the values used when the model is null: color 0, flag false and both names
        // null, so a cleared model tints the divider with 0 and empties both texts.
        int viewModelColor = 0;
        boolean viewModelEligible = false;
        String viewModelZoneName = null;
        String viewModelCityName = null;
        ZoneColorInfo mViewModel = this.mViewModel;

        // Either bit (0x1 for a new model, 0x2 for a full rebind) causes all four getters to be
        // read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (mViewModel != null) {
                    viewModelColor = mViewModel.getZoneColor();
                    viewModelEligible = mViewModel.getShouldShowColor();
                    viewModelZoneName = mViewModel.getZoneName();
                    viewModelCityName = mViewModel.getCityName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The tint is set on every dirty pass, whatever the show-color flag is.
            ViewBindingAdapters.setTint(this.divider, viewModelColor);
            // the previous visibility flag is passed along with the new one
            ViewBindingAdapters.bindViewState(this.divider, this.eligibleState, null, null, null, null, null, viewModelEligible, null, null, null, null, null);
            // The city name goes to titleView and the zone name to subtitleView.
            TextViewBindingAdapter.setText(this.titleView, viewModelCityName);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelZoneName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Updated after binding so that the next pass sees this pass's flag as the old one.
            this.eligibleState = viewModelEligible;
        }
    }
}
