/*
 * Binds an OnStreetZoneRateItem to a list row and forwards taps on the row to the item. setPermit
 * sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears the flags;
 * with either bit set it formats the rate title and start time into resource strings, fills the
 * title, subtitle and detail views, and passes old and new state flags to
 * ViewBindingAdapters.bindViewState for the title and detail views. Only bit 0x2 attaches the
 * row's click listener, which calls back into onItemClick, and cachedEligible and cachedHasPermit
 * keep the flags from the previous pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.onstreet.OnStreetZoneRateItem;
import app.ui.listener.ItemClickListener;

public class OnStreetZoneBinding extends ListItemBinding implements ItemClickListener.Callback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        // The arrow view is found by id at slot 4. Slots 0 to 3 come from binding tags, which
        // makes the five slots passed to mapBindings.
        sViewsWithIds.put(com.bravabex.live.R.id.arrow, 4);
    }

    /**
     * Built once in the constructor and reused, so a rebind never creates a new listener.
     */
    private final android.view.View.OnClickListener arrowClickListener;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public OnStreetZoneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private OnStreetZoneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The arrow ImageView and the three text views go to ListItemBinding, which declares
        // titleView, subtitleView and detailView; only the root layout is kept in this class.
        super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        // The 1 is the id this listener passes back as the first argument of onItemClick, which
        // does not use it.
        arrowClickListener = new ItemClickListener(this, 1);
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
            setPermit((OnStreetZoneRateItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item in the parent's mViewModel field; setVariable routes id 11 here.
     */
    public void setPermit(OnStreetZoneRateItem permit) {
        this.mViewModel = permit;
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
        // permitHasRights and permitStartTime start as false and null, and they keep these values
        // when the item is null or no bit is set.
        boolean permitHasRights = false;
        String permitStartTime = null;
        String viewModelCarName;
        String rightsViewResourcesGetStringOnstreetRightInfoPermitStartTime;
        boolean permitStartTimeNotNull;
        String titleViewResourcesGetStringOnstreetEligibleZonePermitIsoCode;
        OnStreetZoneRateItem permit = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                String permitIsoCode;
                if (permit != null) {
                    permitHasRights = permit.getHasRights();
                    permitStartTime = permit.getStartTimeText();
                    permitIsoCode = permit.getRateTitle();
                    viewModelCarName = permit.getRightsSummary();
                } else {
                    // With a null item, both resource strings are still formatted, with a null
                    // argument, and both state flags end up false.
                    permitHasRights = false;
                    viewModelCarName = null;
                    permitIsoCode = null;
                }

            // getString fills the resource placeholder with the start time, and it uses the detail
            // view's own Resources.
            rightsViewResourcesGetStringOnstreetRightInfoPermitStartTime = this.detailView.getResources().getString(com.bravabex.live.R.string.onstreet_right_info, permitStartTime);
            // The detail view's flag depends only on whether a start time exists, not on
            // hasRights.
            permitStartTimeNotNull = permitStartTime != null;
            titleViewResourcesGetStringOnstreetEligibleZonePermitIsoCode = this.titleView.getResources().getString(com.bravabex.live.R.string.onstreet_eligible_zone, permitIsoCode);
        } else {
            titleViewResourcesGetStringOnstreetEligibleZonePermitIsoCode = null;
            viewModelCarName = null;
            rightsViewResourcesGetStringOnstreetRightInfoPermitStartTime = null;
            permitStartTimeNotNull = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleViewResourcesGetStringOnstreetEligibleZonePermitIsoCode);
            // The title's flag follows hasRights, while its text is always set, and the cached
            // flag from the previous pass goes in as the old state.
            ViewBindingAdapters.bindViewState(this.titleView, this.cachedEligible, null, null, null, null, null, permitHasRights, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelCarName);
            TextViewBindingAdapter.setText(this.detailView, rightsViewResourcesGetStringOnstreetRightInfoPermitStartTime);
            ViewBindingAdapters.bindViewState(this.detailView, this.cachedHasPermit, null, null, null, null, null, permitStartTimeNotNull, null, null, null, null, null);
        }
        // the click listener is attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(arrowClickListener);
        }
        // The flags are cached only after both bindViewState calls have used the previous values.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cachedEligible = permitHasRights;
            this.cachedHasPermit = permitStartTimeNotNull;
        }
    }

    @Override
    public final void onItemClick(int startTime, android.view.View callbackArg_0) {
        OnStreetZoneRateItem mViewModel = this.mViewModel;
        if (mViewModel != null) {
            mViewModel.onPurchaseClick();
        }
    }

    /**
     * These are the old state flags handed to bindViewState on the next pass, and both start
     * false.
     */
    private boolean cachedHasPermit;
    private boolean cachedEligible;
}
