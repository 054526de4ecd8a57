/*
 * Binds a VehicleAndRightSpinnerItem to a spinner row that holds a Chip and a title text. setItem
 * sets dirty bit 0x1 and invalidateAll sets bit 0x2, and executeBindings takes and clears the
 * flags under the lock. With either bit set, it puts the item's secondary text on the chip and its
 * primary text on the title, and passes the chip's previous and new "has text" flag to
 * ViewBindingAdapters.bindViewState. cachedHasValue keeps that flag between passes.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.bravabex.ui.subscription.VehicleAndRightSpinnerItem;


public class VehicleSpinnerItemBinding extends VehicleChipBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        // Views with an id sit at slots 3 and 4, and slots 0 to 2 (root, chip and title) are found
        // from binding tags, five slots in all.
        sViewsWithIds.put(com.bravabex.live.R.id.vehicle_plate_label, 3);
        sViewsWithIds.put(com.bravabex.live.R.id.arrow_right, 4);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public VehicleSpinnerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private VehicleSpinnerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Four views go to VehicleChipBinding, which declares chip and titleView; only the root
        // layout is kept in this class.
        super(bindingComponent, root, 0, (ImageView) bindings[4]
                , (Chip) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.chip.setTag(null);
        this.titleView.setTag(null);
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
            setItem((VehicleAndRightSpinnerItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(VehicleAndRightSpinnerItem item) {
        this.mViewModel = item;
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
        String itemChipText = null;
        boolean itemChipTextNotEmpty = false;
        String itemDescription;
        VehicleAndRightSpinnerItem item = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // The secondary text feeds the chip and the primary text feeds the title.
                    itemChipText = item.getSecondaryText();
                    itemDescription = item.getPrimaryText();
                } else {
                    itemDescription = null;
                }

                // Worked cases: "" gives isEmpty true, which the negation below turns into false;
                // "ABC" gives false, which becomes true.
                if (itemChipText != null) {
                    itemChipTextNotEmpty = itemChipText.isEmpty();
                }
                // a missing chip text counts as not empty
                itemChipTextNotEmpty = !itemChipTextNotEmpty;
        } else {
            // With no dirty bit, no view is written below; this only gives itemDescription a
            // value.
            itemDescription = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.chip, itemChipText);
            // cachedHasValue is the flag from the previous pass, and the new flag goes in the
            // eighth argument.
            ViewBindingAdapters.bindViewState(this.chip, this.cachedHasValue, null, null, null, null, null, itemChipTextNotEmpty, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.titleView, itemDescription);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Saved after bindViewState so that the next pass hands this value in as the old one.
            this.cachedHasValue = itemChipTextNotEmpty;
        }
    }

    /**
     * False until the first dirty pass stores a value.
     */
    private boolean cachedHasValue;
}
