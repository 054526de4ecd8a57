/*
 * Binds an OnStreetPollutionDescription item to a clickable card row. The description fills the
 * subtitle text, and the root layout's view state follows whether an item is set. setSessionItem
 * marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings turns those bits into view
 * updates, and clicks on the root come back through onItemClick to the item.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import binding.ViewBindingAdapters;
import app.ui.listener.ItemClickListener;
import app.onstreet.OnStreetPollutionDescription;

public class PollutionDayItemBinding extends ParkingCardBinding implements ItemClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id rather than by binding tag; mapBindings puts each one at the
     * given index of its array of 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views without bindings, mapped by index
    static {
        sViewsWithIds.put(com.bravabex.live.R.id.pollution_day, 2);
        sViewsWithIds.put(com.bravabex.live.R.id.pollution_day_horizontal_content, 3);
        sViewsWithIds.put(com.bravabex.live.R.id.icon_warning, 4);
        sViewsWithIds.put(com.bravabex.live.R.id.linearLayout2, 5);
        sViewsWithIds.put(com.bravabex.live.R.id.pollution_day_content, 6);
        sViewsWithIds.put(com.bravabex.live.R.id.icon_right, 7);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener clickListener;

    /**
     * Records whether an item was present on the previous pass. It is passed to bindViewState with
     * the new value and updated afterwards.
     */
    private boolean selectedState;

    public PollutionDayItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PollutionDayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so only setSessionItem and invalidateAll cause
        // rebinds.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[5]
                , (MaterialCardView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the subtitle carry binding tags; the other views come from
        // sViewsWithIds.
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; others return false.
        if (11 == variableId) {
            setSessionItem((OnStreetPollutionDescription) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSessionItem(OnStreetPollutionDescription model) {
        this.mSessionItem = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    @Override
    public final void onItemClick(int itemCount, View targetView) {
        OnStreetPollutionDescription model = this.mSessionItem;
        // A click with no item set is ignored.
        if(model != null) {
            model.onPolicyClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelDescription = null;
        OnStreetPollutionDescription model = this.mSessionItem;
        boolean hasModel = false;

        // Mask 0x3 covers a new item or a full refresh. A null item leaves the description null
        // and hasModel false, so the subtitle is given null.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (model != null) {
                        // read OnStreetPollutionDescription.getDescription()
                        modelDescription = model.getDescription();
                    }


                hasModel = (model) != (null);
        }
        // The listener does not depend on the item, so it is set only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.bindViewState(this.rootLayout, selectedState, null, null
                        , null, null, null, hasModel, null, null
                        , null, null, null);
            TextViewBindingAdapter.setText(this.subtitleText, modelDescription);
        }
        // Saved after use, so the adapter saw the previous value.
        if ((dirtyFlags & 0x3L) != 0) {
            this.selectedState = hasModel;
        }
    }
}
