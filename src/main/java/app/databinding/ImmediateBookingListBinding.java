/*
 * Binds an ImmediateBookingViewModel's hasProposals flag to the visibility of the whole layout,
 * and its proposals list to the rows of the inner LinearLayout. Both observables are watched as
 * local fields 0 and 1. A change to either sets its own dirty bit, while a new view model or a
 * full refresh sets bits that recompute both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import app.binding.ListBindingAdapter;
import app.booking.proposal.QuoteProposalItem;
import com.bravabex.ui.session.immediate.ImmediateBookingViewModel;

/**
 * Binding of view_immediate_booking_suggestions: the immediate booking proposals of a parking
 * session, shown only while there are some.
 */
public class ImmediateBookingListBinding extends ImmediateBookingBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView1;
    /**
     * Dirty bits: 0x1 hasProposals changed, 0x2 proposals changed, 0x4 view model set, 0x8 full
     * refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ImmediateBookingListBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImmediateBookingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observed local fields, matching the two registrations
        // in executeBindings.
        super(bindingComponent, root, 2, (LinearLayout) bindings[0]);
        this.layout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (11 == variableId) {
            setViewModel((ImmediateBookingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ImmediateBookingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed field of the view model rebinds its views.
        if (fieldId != 0 || localFieldId < 0 || localFieldId >= 2) {
            // Only whole-value notifications (fieldId 0) count, and only for the two local fields
            // registered in executeBindings.
            return false;
        }
        synchronized (this) {
            // Local field 0 sets 0x1 and local field 1 sets 0x2, the bits that the masks in
            // executeBindings test.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImmediateBookingViewModel viewModel = this.mViewModel;
        ObservableBoolean viewModelHasProposals = null;
        // 0xd is 0x1, 0x4 or 0x8: the flag changed, the view model changed, or a full refresh.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelHasProposals = viewModel.getHasProposals();
            }
            // Moves the local field 0 registration to the current ObservableBoolean; null only
            // unregisters it.
            updateRegistration(0, viewModelHasProposals);
        }
        ObservableArrayList<QuoteProposalItem> viewModelProposals = null;
        // 0xe is 0x2, 0x4 or 0x8, the same rule applied to the proposals list on local field 1.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelProposals = viewModel.getProposals();
            }
            updateRegistration(1, viewModelProposals);
        }
        boolean viewModelHasProposalsGet = false;
        // With no view model or no flag the value stays false, so the layout is hidden.
        if ((dirtyFlags & 0xdL) != 0 && viewModelHasProposals != null) {
            viewModelHasProposalsGet = viewModelHasProposals.get();
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.layout.setVisibility(viewModelHasProposalsGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A list change rebuilds every row, and with no view model the rows are cleared; the
            // rows get no lifecycle owner.
            ListBindingAdapter.setItems(this.mboundView1, viewModelProposals, null);
        }
    }
}
