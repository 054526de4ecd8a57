/*
 * Shows one AccessControlItem as an icon, a title and a subtitle by passing the item's resource
 * ids into three views. The item has no observable fields, so nothing re-reads it until setItem is
 * called again or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ui.carpark.access.AccessControlItem;
import app.binding.ImageBindingAdapter;

public class ItemInfoBinding extends TextImageItemBinding {

    /**
     * Both are null because every one of the four slots has a bound expression; there are no
     * includes and no id-only views.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 view slots: the root layout at 0, then icon 1, title 2, subtitle 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 means no observable local fields, which is why onFieldChange has nothing to handle.
     */
    private ItemInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.subtitleLabel.setTag(null);
        this.titleLabel.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate all flags for binding reevaluation
        invalidateAll();
    }
    /**
     * Nothing is registered with updateRegistration here, so there is never a field change to act
     * on.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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

    /**
     * Bit 0x2 is covered by the 0x3 mask in executeBindings, so the first pass applies the item
     * even if setItem has not been called yet.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Copies the flags and clears them under the lock before reading mItem, so a setItem during
     * the pass marks bit 0x1 again for a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        AccessControlItem item = this.mItem;
        int itemDescriptionRes = 0;
        int itemIconRes = 0;
        int itemTitleRes = 0;

        // 0x3 combines the item bit 0x1 and the invalidate-all bit 0x2. Without an item the three
        // ids stay 0.
        if ((dirtyFlags & 0x3L) != 0) {


            itemJavaLangObjectNull = (item) != (null);
            if(itemJavaLangObjectNull) {


                itemTitleRes = item.getTitleRes();
                itemDescriptionRes = item.getDescriptionRes();
                itemIconRes = item.getIconRes();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // subtitleLabel receives the description resource and titleLabel receives the title
            // resource.
            this.subtitleLabel.setText(itemDescriptionRes);
            this.titleLabel.setText(itemTitleRes);
            // Passes the icon resource id with fixed null and false for the remaining adapter
            // arguments.
            ImageBindingAdapter.setImage(this.iconView, itemIconRes, null, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    public void setItem(@Nullable AccessControlItem item) {
        // Only stores the item and marks bit 0x1; the views change on the pass that requestRebind
        // schedules, not here.
        this.mItem = item;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Variable id 11 is the item; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (11 == variableId) {
                    setItem((AccessControlItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
}
