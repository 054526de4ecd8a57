/*
 * Data binding for a payment timeline layout driven by a PriceSchedule. Setting the view model
 * marks the binding dirty, and executeBindings then asks the schedule for its item list, its first
 * item and whether more items remain, passing 2 where an argument is taken. It pushes these values
 * into a list container, two included layouts and a link button. Dirty bit 1 means a new view
 * model and bit 2 a full invalidation; either bit refreshes the data, while only bit 2 attaches
 * the click handler. Clicks on the button go through onItemClick to the schedule's openDetails.
 */
package app.databinding;

import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ListBindingAdapter;
import app.ui.listener.ItemClickListener;

import com.bravabex.ui.util.view.HrefButton;

import java.util.List;

import subscription2.PriceSchedule;
import subscription2.SubscriptionTimelineItem;

public class SubscriptionPaymentTimelineBinding extends AddressBinding3 implements ItemClickListener.Callback {
    /**
     * The two included layouts occupy binding slots 3 and 4; the size 5 matches the slot count
     * passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray VIEWS_WITH_IDS;
    private boolean mViewModelIsTotalVisible;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; executeBindings snapshots and
     * clears these bits under the lock.
     */
    private long mDirtyFlags;
    /**
     * Field names do not follow slot order: mboundView2 holds slot 3, the included item layout,
     * and mboundView3 holds slot 2, the link button.
     */
    private final ReceiptBinding mboundView2;
    private final LinearLayout mboundView0;
    private final PriceScheduleBinding mboundView4;
    private final LinearLayout mboundView1;
    private final HrefButton mboundView3;
    /**
     * A single listener with source id 1, created once and attached to the button only when a full
     * invalidation is bound.
     */
    private final View.OnClickListener mCallback1;

    static {
        // The root slot 0 includes the item layout at binding index 3 and the total layout at
        // index 4; no views are looked up by id alone.
        INCLUDES.setIncludes(0, new String[]{"view_subscription_payment_timeline_item", "view_subscription_payment_timeline_total"},
                new int[]{3, 4},
                new int[]{com.bravabex.live.R.layout.view_subscription_payment_timeline_item,
                com.bravabex.live.R.layout.view_subscription_payment_timeline_total});
        VIEWS_WITH_IDS = null;
    }

    public SubscriptionPaymentTimelineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private SubscriptionPaymentTimelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll below narrows the flags to 2; the
        // setContainedBinding calls register the included bindings as children of this one.
        this.mDirtyFlags = -1;
        this.mViewModelIsTotalVisible = false;
        this.mboundView2 = (ReceiptBinding) bindings[3];
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (PriceScheduleBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (HrefButton) bindings[2];
        this.mboundView3.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced with bit 2 rather than ORed, so the next pass refreshes every
            // view and reattaches the click listener; the included bindings are invalidated before
            // the rebind request.
            this.mDirtyFlags = 2;
        }
        this.mboundView2.invalidateAll();
        this.mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, because executeBindings drives
        // those bindings as well.
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 11 is recognised; any other id leaves the binding untouched and returns
        // false, and a value that is not a PriceSchedule throws ClassCastException.
        if (11 == variableId) {
            setViewModel((PriceSchedule) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(PriceSchedule ViewModel) {
        // Stores into the inherited field and sets only bit 1, so the next pass recomputes the
        // data but does not reattach the listener; a null schedule sends null items and a hidden
        // total to every view.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset under the lock, so bits set by a setViewModel call
            // during this pass are kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PriceSchedule viewModel = this.mViewModel;
        boolean viewModelIsTotalVisible = false;
        List<SubscriptionTimelineItem> viewModelItems = null;
        SubscriptionTimelineItem viewModelFirstItem = null;
        // Data is read only when bit 1 or bit 2 is set and a schedule exists; for example, flags 2
        // with a null schedule leave the items null and the total flag false.
        if (!((dirtyFlags & 3) == 0 || viewModel == null)) {
            viewModelItems = viewModel.buildItems(2);
            viewModelIsTotalVisible = viewModel.hasMoreItems(2);
            viewModelFirstItem = viewModel.getFirstItem();
        }
        if ((dirtyFlags & 3) != 0) {
            this.mboundView2.setTimelineItem(viewModelFirstItem);
            this.mboundView4.setViewModel(viewModel);
            ListBindingAdapter.setItems(this.mboundView1, viewModelItems, null);
            // The adapter receives the previous visibility from the field and the new value as
            // separate arguments; at this point the field still holds the value from the last
            // pass.
            ViewBindingAdapters.bindViewState(this.mboundView3, this.mViewModelIsTotalVisible, null, null, null, null, null, viewModelIsTotalVisible, null, null, null, null, null);
        }
        if ((dirtyFlags & 2) != 0) {
            // Only bit 2, which invalidateAll sets, attaches the listener; a plain setViewModel
            // pass with flags 1 skips this step.
            this.mboundView3.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 3) != 0) {
            // kept as the previous value for the next call of the binding adapter
            this.mViewModelIsTotalVisible = viewModelIsTotalVisible;
        }
        // The included layouts run their own pending bindings after their variables have been set
        // above.
        executeBindingsOn(this.mboundView2);
        executeBindingsOn(this.mboundView4);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean hasViewModel = false;
        // The local copy is both checked and used, so openDetails always receives the same
        // schedule that passed the null check; the source id is not consulted, and with no
        // schedule a click does nothing.
        PriceSchedule priceSchedule = this.mViewModel;
        if (priceSchedule != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            priceSchedule.openDetails(getRoot().getContext());
        }
    }
}
