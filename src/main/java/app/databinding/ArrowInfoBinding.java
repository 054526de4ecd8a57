/*
 * Fills a clickable zone rate row from an OnStreetSubscriptionZoneRateItem: the zone name goes in
 * the primary text, a formatted eligible-zones line in the secondary text and a formatted expiry
 * line in the tertiary text. executeBindings reads the item once and formats both lines from
 * string resources. For each line it passes its show flag, together with the flag bound on the
 * previous pass, to ViewBindingAdapters.bindViewState, then stores the new flags. A tap on the
 * root layout reaches onItemClick, which calls the item's onRatesClick.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravabex.live.R;

import app.onstreet.OnStreetSubscriptionZoneRateItem;
import app.ui.listener.ItemClickListener;

/**
 * Binds an on-street zone rate row: the zone name, then the rights' eligible zones and their
 * expiry, each of these two shown or hidden from the item.
 */
public class ArrowInfoBinding extends IconThreeTextBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // The arrow has no binding tag, so it is found by id and stored at index 4 of the bindings
        // array. The constructor hands it to the superclass as its ImageView.
        viewIds.put(R.id.arrow, 4);
    }
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;

    // previously bound visibility values, passed back to the adapter
    private boolean secondaryTextFlag;
    private boolean tertiaryTextFlag;
    // bit 0: info, bit 1: full rebind
    private long dirtyFlags = -1L;
    public ArrowInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root layout at 0, the three tagged texts at 1 to 3, and the arrow found
        // through viewIds at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private ArrowInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.secondaryText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        // Callback id 1 is the only one this class creates; onItemClick ignores both of its
        // arguments.
        clickListener = new ItemClickListener(this, 1);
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
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setInfo((OnStreetSubscriptionZoneRateItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(OnStreetSubscriptionZoneRateItem info) {
        // Stores the item in the superclass field; bit 0 then makes the next pass recompute all
        // three texts and both flags.
        this.viewModel = info;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnStreetSubscriptionZoneRateItem viewModel = this.viewModel;
        boolean viewModelHasRights = false;
        String viewModelExpiryText = null;
        String viewModelZoneName = null;
        String viewModelRightsSummary = null;
        String tertiaryTextAndroidStringOnstreetRightInfoViewModelExpiryText = null;
        String secondaryTextEligibleZone = null;
        boolean viewModelHasExpiryText = false;

        // The mask covers both bits, so either a new item or a full rebind recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every value keeps its default: the zone name text is null, both
                // show flags are false, and both formatted strings receive a null argument.
                if (viewModel != null) {
                    viewModelExpiryText = viewModel.getExpiryText();
                    viewModelZoneName = viewModel.getZoneName();
                    viewModelHasRights = viewModel.getHasRights();
                    viewModelRightsSummary = viewModel.getRightsSummary();
                }

                // Formatted even when the expiry text is null; in that case the show flag computed
                // next is false and goes to bindViewState with this text.
                tertiaryTextAndroidStringOnstreetRightInfoViewModelExpiryText = tertiaryText.getResources().getString(R.string.onstreet_right_info, viewModelExpiryText);
                // Tertiary text is visible only when getExpiryText is non-null, independent of
                // getZoneName.
                viewModelHasExpiryText = viewModelExpiryText != null;
                // The secondary line's show flag comes from getHasRights, not from whether
                // getRightsSummary returned null, so a summary can be formatted for a line whose
                // flag is false.
                secondaryTextEligibleZone = secondaryText.getResources().getString(R.string.onstreet_eligible_zone, viewModelRightsSummary);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, secondaryTextEligibleZone);
            // Passes the previous flag from secondaryTextFlag and the new value
            // viewModelHasRights; every other adapter argument is left null.
            ViewBindingAdapters.bindViewState(this.secondaryText, secondaryTextFlag, null, null, null, null, null, viewModelHasRights, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.primaryText, viewModelZoneName);
            TextViewBindingAdapter.setText(this.tertiaryText, tertiaryTextAndroidStringOnstreetRightInfoViewModelExpiryText);
            ViewBindingAdapters.bindViewState(this.tertiaryText, tertiaryTextFlag, null, null, null, null, null, viewModelHasExpiryText, null, null, null, null, null);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        // Saved only after both adapter calls have used the old values, so the next pass receives
        // these as its previous state; saving them earlier would make old and new always equal.
        if ((dirtyFlags & 0x3L) != 0) {
            secondaryTextFlag = viewModelHasRights;
            tertiaryTextFlag = viewModelHasExpiryText;
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Read at tap time; a null item makes the tap do nothing.
        OnStreetSubscriptionZoneRateItem info = this.viewModel;
        boolean infoJavaLangObjectNull = false;

        infoJavaLangObjectNull = (info) != (null);
        if (infoJavaLangObjectNull) {

            info.onRatesClick();
        }
    }

}
