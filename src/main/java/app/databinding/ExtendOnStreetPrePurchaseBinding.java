/*
 * Binds an ExtendOnStreetPrePurchaseViewModel to a pre-purchase screen made of a title, a price, a
 * confirm button and three included summary layouts. A single view-model bit drives all the data:
 * when it or invalidate-all is set, executeBindings reads the title, the price and three
 * sub-view-models. It then sets the two texts, hands each sub-view-model to one included binding
 * and runs those bindings. The confirm button gets its click listener once, on the invalidate-all
 * pass, and clicks come back through onItemClick, which starts the purchase on whatever view model
 * is set at click time.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.booking.purchase.GenericPreparePurchaseViewModel;
import com.bravabex.ui.onstreet.OnStreetProposalSummaryViewModel;
import com.bravabex.ui.session.onstreet.ExtendOnStreetPrePurchaseViewModel;
import app.ui.listener.ItemClickListener;
import app.onstreet.OnStreetRateSummary;
import app.onstreet.ZoneColorInfo;

public class ExtendOnStreetPrePurchaseBinding extends ExtendPrePurchaseBinding implements ItemClickListener.Callback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots. The three included layouts sit inside the LinearLayout at slot 1 and take
        // slots 5, 6 and 7, while slots 8 to 10 are views looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"view_onstreet_zone_summary", "view_rate_summary", "view_quote_selected_dates"},
            new int[] {5, 6, 7},
            new int[] {com.bravabex.live.R.layout.view_onstreet_zone_summary,
                com.bravabex.live.R.layout.view_rate_summary, com.bravabex.live.R.layout.view_quote_selected_dates});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bravabex.live.R.id.extend_cost_title, 8);
        sViewsWithIds.put(com.bravabex.live.R.id.divider, 9);
        sViewsWithIds.put(com.bravabex.live.R.id.total_cost_title, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback0;

    public ExtendOnStreetPrePurchaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ExtendOnStreetPrePurchaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view passed to the superclass is picked by slot from the bindings array, so every
        // cast and index must match sIncludes and sViewsWithIds; the count 3 is the number of
        // local field ids handled by onFieldChange.
        super(bindingComponent, root, 3
            , (com.bravabex.ui.view.LineSeparatorView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (ContentBinding2) bindings[5]
            , (ViewModelSimpleBinding) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (OnStreetProposalSummaryBinding) bindings[7]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(startDetails);
        setContainedBinding(endDetails);
        this.priceView.setTag(null);
        this.confirmButton.setTag(null);
        setContainedBinding(footer);
        setRootTag(root);
        // listeners
        mCallback0 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate-all is bit 0x10, which is part of the 0x18 data mask and is the only
                // bit that attaches the click listener.
                mDirtyFlags = 0x10L;
        }
        footer.invalidateAll();
        endDetails.invalidateAll();
        startDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (endDetails.hasPendingBindings()) {
            return true;
        }
        if (startDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 each map to one included binding type and set bits 0x1, 0x2 and 0x4.
        // None of these bits is in the 0x18 mask, so on its own each only marks the binding as
        // pending without re-reading the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeZoneSummaryField((OnStreetProposalSummaryBinding) object, fieldId);
            case 1 :
                return onChangeRateSummaryField((ContentBinding2) object, fieldId);
            case 2 :
                return onChangeSelectedDatesField((ViewModelSimpleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeZoneSummaryField(OnStreetProposalSummaryBinding ZoneSummaryField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedDatesField(ViewModelSimpleBinding SelectedDatesField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRateSummaryField(ContentBinding2 RateSummaryField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        endDetails.setLifecycleOwner(lifecycleOwner);
        startDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; other ids return false and leave the binding unchanged.
        if (11 == variableId) {
            setViewModel((com.bravabex.ui.session.onstreet.ExtendOnStreetPrePurchaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.bravabex.ui.session.onstreet.ExtendOnStreetPrePurchaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 together with invalidate-all makes up the 0x18 mask, so a new view model
            // refreshes every text and every sub-view-model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnStreetProposalSummaryViewModel viewModelProposalSummary = null;
        java.lang.String viewModelTitle = null;
        OnStreetRateSummary viewModelRateSummary = null;
        ZoneColorInfo viewModelSelectedDates = null;
        java.lang.String viewModelPrice = null;
        ExtendOnStreetPrePurchaseViewModel viewModel = this.mViewModel;


        // 0x18 is view model (0x8) or invalidate all (0x10). With a null view model every value
        // stays null, so both texts are cleared and each included binding receives a null view
        // model.
        if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read viewModel.proposalSummaryViewModel
                    viewModelProposalSummary = viewModel.getProposalSummaryViewModel();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.rateSummary
                    viewModelRateSummary = viewModel.getRateSummary();
                    // read viewModel.selectedDates
                    viewModelSelectedDates = viewModel.getSelectedDates();
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so repeated passes with the same title or price do not reset the views.
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            this.startDetails.setViewModel(viewModelProposalSummary);
            this.endDetails.setViewModel(viewModelRateSummary);
            TextViewBindingAdapter.setText(this.priceView, viewModelPrice);
            this.footer.setViewModel(viewModelSelectedDates);
        }
        // Only the invalidate-all bit attaches the listener, so it is set on the first pass after
        // construction rather than on every view-model change; the listener reads the view model
        // when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.confirmButton.setOnClickListener(mCallback0);
        }
        // Included bindings are run after their view models are set, so the new values reach their
        // views in this same pass.
        ViewDataBinding.executeBindingsOn(footer);
        ViewDataBinding.executeBindingsOn(endDetails);
        ViewDataBinding.executeBindingsOn(startDetails);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg0) {
        // viewModel
        GenericPreparePurchaseViewModel viewModel = this.mViewModel;



        // A click before any view model is set, or after it has been set to null, does nothing.
        // sourceId is not checked because only one listener, with id 1, exists.
        if (viewModel != null) {




            // The purchase is started through the GenericPreparePurchaseViewModel type that the
            // stored view model is assigned to.
            viewModel.onPurchase();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OnStreetProposalSummaryBinding
        flag 1 (0x2L): ContentBinding2
        flag 2 (0x4L): ViewModelSimpleBinding
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
