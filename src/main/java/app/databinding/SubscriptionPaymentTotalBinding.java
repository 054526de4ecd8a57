/*
 * Data binding for one tariff table row. setItem stores a TariffRowItem and sets bit 1,
 * invalidateAll sets bit 2, and executeBindings then writes the item's duration and price texts
 * and a striped background color. Odd rows get the theme's colorSurfaceVariant, and all other
 * rows, including a null item, get colorSurface, resolved against the row view.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;



import tariff.TariffRowItem;

public class SubscriptionPaymentTotalBinding extends SwitchBinding {
    /**
     * The row has three bound views and no includes or id-only views, which matches the count 3
     * given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private long mDirtyFlags;
    private final TableRow mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;

    public SubscriptionPaymentTotalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private SubscriptionPaymentTotalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        this.mboundView0 = (TableRow) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags become exactly 2, replacing the initial all-ones value, so the next pass
            // rewrites every view.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 11 is the only one accepted; its value must be a TariffRowItem, or the cast
        // throws ClassCastException.
        if (11 == variableId) {
            setItem((TariffRowItem) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(TariffRowItem Item) {
        // Only bit 1 is set here, but the pass treats it the same as a full invalidation because
        // both bits fall inside mask 3.
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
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
        long dirtyFlags;
        int background;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelDurationText;
        String viewModelPriceText;
        boolean viewModelIsOdd = false;
        boolean viewModelIsOdd2 = false;
        String viewModelPriceText2 = null;
        String viewModelDurationText2 = null;
        TariffRowItem item = this.mItem;
        // Either bit 1 or bit 2 triggers a recompute; with a null item the texts stay null and the
        // row is treated as even.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                viewModelIsOdd2 = item.isOdd();
                viewModelPriceText2 = item.getPriceText();
                viewModelDurationText2 = item.getDurationText();
            }
            if ((dirtyFlags & 3) != 0) {
                if (viewModelIsOdd2) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Starts from the odd-row color and falls back to colorSurface unless the item
            // reported odd; for example, isOdd true keeps colorSurfaceVariant, while false or a
            // null item gives colorSurface.
            int i = com.bravabex.live.R.attr.colorSurfaceVariant;
            if (viewModelIsOdd2) {
                viewModelIsOdd = true;
            }
            if (!viewModelIsOdd) {
                i = com.bravabex.live.R.attr.colorSurface;
            }
            viewModelPriceText = viewModelPriceText2;
            background = i;
            viewModelDurationText = viewModelDurationText2;
        } else {
            // These values apply only when neither bit in mask 3 is set, and in that case nothing
            // below is written.
            background = 0;
            viewModelDurationText = null;
            viewModelPriceText = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // The stripes are theme attributes (colors), not drawable resources.
            this.mboundView0.setBackgroundColor(com.google.android.material.color.MaterialColors.getColor(this.mboundView0, background));
            TextViewBindingAdapter.setText(this.mboundView1, viewModelDurationText);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPriceText);
        }
    }
}
