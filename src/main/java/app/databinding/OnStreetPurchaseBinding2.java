/*
 * Binds an OnStreetSubscriptionPrePurchaseViewModel to the on-street purchase screen. The screen
 * has price and duration texts, three included sub-bindings for zone, rate and car, a date picker
 * button, a payment card spinner and a confirm button. Observable changes arrive through
 * onFieldChange, which sets one bit per source in mDirtyFlags, while setViewModel and
 * invalidateAll set wider bits and request a rebind. executeBindings snapshots and clears those
 * bits, reads only the view-model values whose masks match, pushes them to the views and then runs
 * the child bindings. The date picker and spinner write user edits back through two inverse
 * listeners, and confirm clicks reach onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.bravabex.domain.account.card.UserPaymentSource;
import com.bravabex.live.R;
import com.bravabex.ui.booking.purchase.GenericPreparePurchaseViewModel;
import com.bravabex.ui.car.PickableCarViewModel;
import com.bravabex.ui.onstreet.OnStreetSubscriptionPrePurchaseViewModel;
import com.bravabex.ui.view.LocalDatePickerButton;
import com.bravabex.ui.view.UserCardsSpinner;

import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import kotlin.ranges.ClosedRange;
import app.binding.input.LocalDatePickerBindings;
import app.binding.input.UserCardsSpinnerBindings;
import app.ui.listener.ItemClickListener;
import app.onstreet.OnStreetRateSummary;
import app.onstreet.ZoneColorInfo;

import java.util.List;

import org.threeten.bp.LocalDate;

public class OnStreetPurchaseBinding2 extends OnStreetPrePurchaseBinding implements ItemClickListener.Callback {

    /**
     * Describes the layouts included under view slot 1, the rate container. The three layouts land
     * in binding slots 8, 9 and 10, which the constructor casts to summarySection, vehicleSection
     * and tariffSection in that order.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 12 is the total number of binding slots, 0 to 11, and must match the count passed to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"view_onstreet_zone_summary", "view_rate_summary", "view_car_pickable"}, new int[]{8, 9, 10}, new int[]{R.layout.view_onstreet_zone_summary, R.layout.view_rate_summary, R.layout.view_car_pickable});
        sViewsWithIds = new SparseIntArray();
        // total_title has an id but no binding expression; it takes the last slot, 11, and is
        // passed to the superclass as a plain TextView.
        sViewsWithIds.put(R.id.total_title, 11);
    }

    private final UserCardsSpinner cardsSpinner;
    private final LinearLayout zoneContainer;
    private final LinearLayout rateContainer;
    /**
     * Attached to the confirm button only on a full invalidation pass (bit 0x80), and created once
     * so that every pass reuses the same instance.
     */
    private final android.view.View.OnClickListener clickListener;

    // count-based visibility from the previous binding pass
    private boolean hasCheckedState;

    /**
     * Resolves all 12 view and include slots from the inflated root, then delegates to the private
     * constructor that casts them.
     */
    public OnStreetPurchaseBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private OnStreetPurchaseBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable ids, matching cases 0 to 5 in onFieldChange; the
        // slot indexes used here must stay in step with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 6, (MaterialButton) bindings[6],
                (LocalDatePickerButton) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[7],
                (TextView) bindings[11], (PickableCarBinding) bindings[10],
                (ViewModelSimpleBinding) bindings[9], (ContentBinding2) bindings[8]);
        // Tags are cleared once the views have been mapped; the root then gets this binding as its
        // tag through setRootTag.
        this.confirmButton.setTag(null);
        this.startDateButton.setTag(null);
        this.zoneContainer = (LinearLayout) bindings[0];
        this.zoneContainer.setTag(null);
        this.rateContainer = (LinearLayout) bindings[1];
        this.rateContainer.setTag(null);
        this.cardsSpinner = (UserCardsSpinner) bindings[5];
        this.cardsSpinner.setTag(null);
        this.priceText.setTag(null);
        this.durationText.setTag(null);
        this.zoneText.setTag(null);
        // Marks the three included bindings as children of this one; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings each forward to all three.
        setContainedBinding(this.tariffSection);
        setContainedBinding(this.vehicleSection);
        setContainedBinding(this.summarySection);
        setRootTag(root);
        // listeners
        this.clickListener = new ItemClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs because every mask tested in executeBindings contains
                // 0x80, so any bits set earlier are already covered.
                mDirtyFlags = 0x80L;
        }
        this.summarySection.invalidateAll();
        this.vehicleSection.invalidateAll();
        this.tariffSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding's own dirty bits are checked first; otherwise any child with pending
            // work makes this binding pending too.
            if (this.mDirtyFlags != 0) return true;
        }
        if (this.summarySection.hasPendingBindings()) return true;
        if (this.vehicleSection.hasPendingBindings()) return true;
        if (this.tariffSection.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false and leaves the binding
        // untouched, and a value of the wrong type fails the cast.
        if (11 == variableId) {
            setViewModel((OnStreetSubscriptionPrePurchaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Children get the same owner as this binding, so all four bindings share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.summarySection.setLifecycleOwner(lifecycleOwner);
        this.vehicleSection.setLifecycleOwner(lifecycleOwner);
        this.tariffSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1, 3 and 5 match the updateRegistration calls for the selected index, payment source
        // and selected date; ids 0, 2 and 4 carry the included bindings. Each handler reacts only
        // to fieldId 0 and returns whether it marked a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeSummarySection((ContentBinding2) object, fieldId);
            case 1 :
                return onChangeCount((ObservableInt) object, fieldId);
            case 2 :
                return onChangeTariffSection((PickableCarBinding) object, fieldId);
            case 3 :
                return onChangePaymentSource((ObservableField<UserPaymentSource>) object, fieldId);
            case 4 :
                return onChangeVehicleSection((ViewModelSimpleBinding) object, fieldId);
            case 5 :
                return onChangeDate((ObservableField<LocalDate>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 lies outside every mask in executeBindings, so it only keeps hasPendingBindings true
     * until the next pass clears it.
     */
    private boolean onChangeSummarySection(ContentBinding2 summarySection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is matched only by 0xeaL and 0xc2L. For example, a new selected index of 3 re-reads
     * the index, computes visible as true and rebinds durationText, leaving price, date and card
     * untouched.
     */
    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4, like 0x1 and 0x10, is in no mask tested by executeBindings.
     */
    private boolean onChangeTariffSection(PickableCarBinding tariffSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 matches 0xc8L, so only the payment source is re-read and the card spinner rebound.
     */
    private boolean onChangePaymentSource(ObservableField<UserPaymentSource> PaymentSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVehicleSection(ViewModelSimpleBinding vehicleSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 matches 0xe0L, so both the allowed dates list and the selected date are re-read and
     * the picker rebound.
     */
    private boolean onChangeDate(ObservableField<LocalDate> Date, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(OnStreetSubscriptionPrePurchaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change landing during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnStreetSubscriptionPrePurchaseViewModel viewModel = this.mViewModel;
        String viewModelPrice = null;
        int viewModelCountGet = 0;
        boolean viewModelCountVisible = false;
        UserPaymentSource viewModelPaymentSourceGet = null;
        List<ClosedRange<LocalDate>> viewModelDates = null;
        LocalDate viewModelSelectedDateGet = null;
        String viewModelTitle = null;
        OnStreetRateSummary viewModelRate = null;
        ZoneColorInfo viewModelZone = null;
        PickableCarViewModel viewModelCarViewModel = null;
        // 0xeaL is the union of the inner masks. When only the child bits 0x1, 0x4 or 0x10 are
        // set, no view-model value is read and the later view branches are skipped as well.
        if (((dirtyFlags & 0xeaL) != 0)) {
            if (((dirtyFlags & 0xc0L) != 0) && viewModel != null) {
                viewModelPrice = viewModel.getPriceText();
                // The string built with the root view's Context is the one later shown in
                // zoneText.
                viewModelTitle = viewModel.durationText(getRoot().getContext());
                viewModelRate = viewModel.getRate();
                viewModelZone = viewModel.getZone();
                viewModelCarViewModel = viewModel.getCarViewModel();
            }
            if (((dirtyFlags & 0xc2L) != 0)) {
                ObservableInt viewModelCount = null;
                if (viewModel != null) {
                    viewModelCount = viewModel.getSelectedIndex();
                }
                // Registers the current index under local id 1 so its changes reach onChangeCount;
                // with no view model, null is registered and the count stays 0.
                updateRegistration(1, viewModelCount);
                if (viewModelCount != null) {
                    viewModelCountGet = viewModelCount.get();
                }
                // For example, an index of 0 gives false and an index of 2 gives true.
                viewModelCountVisible = viewModelCountGet != 0;
            }
            if (((dirtyFlags & 0xe0L) != 0)) {
                ObservableField<LocalDate> viewModelSelectedDate = null;
                if (viewModel != null) {
                    viewModelDates = viewModel.getDates();
                    viewModelSelectedDate = viewModel.getSelectedDate();
                }
                // Registers under local id 5 so picks made elsewhere reach onChangeDate; the dates
                // list itself is not observed and is re-read only with the selected date.
                updateRegistration(5, viewModelSelectedDate);
                if (viewModelSelectedDate != null) {
                    viewModelSelectedDateGet = viewModelSelectedDate.get();
                }
            }
            if (((dirtyFlags & 0xc8L) != 0)) {
                ObservableField<UserPaymentSource> viewModelPaymentSource = null;
                if (viewModel != null) {
                    viewModelPaymentSource = viewModel.getPaymentSource();
                }
                // Registers under local id 3, tying this field to onChangePaymentSource.
                updateRegistration(3, viewModelPaymentSource);
                if (viewModelPaymentSource != null) {
                    viewModelPaymentSourceGet = viewModelPaymentSource.get();
                }
            }
        }
        if (((dirtyFlags & 0x80L) != 0)) {
            // setViewModel does not reattach this listener; onItemClick reads mViewModel at click
            // time, so the listener still reaches the current view model.
            this.confirmButton.setOnClickListener(clickListener);
        }
        if (((dirtyFlags & 0xe0L) != 0)) {
            // The selected date and the allowed ranges are pushed together, and
            // dateChangedListener is handed over so that user picks flow back into the view model.
            LocalDatePickerBindings.bindLocalDatePicker(this.startDateButton, viewModelSelectedDateGet, null, null, viewModelDates, null, this.dateChangedListener);
        }
        if (((dirtyFlags & 0xc8L) != 0)) {
            // paymentSourceChangedListener is passed so that a card chosen in the spinner is
            // written back to the view model.
            UserCardsSpinnerBindings.bindUserCardsSpinner(this.cardsSpinner, viewModelPaymentSourceGet, null, null, this.paymentSourceChangedListener);
        }
        if (((dirtyFlags & 0xc0L) != 0)) {
            TextViewBindingAdapter.setText(this.priceText, viewModelPrice);
            TextViewBindingAdapter.setText(this.zoneText, viewModelTitle);
            this.tariffSection.setPickableCarViewModel(viewModelCarViewModel);
            this.vehicleSection.setViewModel(viewModelRate);
            this.summarySection.setViewModel(viewModelZone);
        }
        if (((dirtyFlags & 0xc2L) != 0)) {
            // bindViewState receives the previous pass's flag from hasCheckedState alongside the
            // new one; hasCheckedState is overwritten only after this call.
            ViewBindingAdapters.bindViewState(this.durationText, hasCheckedState, null, null, null, null, null, viewModelCountVisible, null, null, null, null, null);
            // The raw count, not the visibility flag, is handed to setTextOrRes.
            TextViewBindings.setTextOrRes(this.durationText, viewModelCountGet, null, null);
        }
        if (((dirtyFlags & 0xc2L) != 0)) {
                    // Saved after binding so the next pass can compare against it; it changes only
                    // when the 0xc2L bits were set.
                    hasCheckedState = viewModelCountVisible;
        }
        // Children run last, after they received new view models above, so they bind the new
        // values in this same pass.
        executeBindingsOn(this.summarySection);
        executeBindingsOn(this.vehicleSection);
        executeBindingsOn(this.tariffSection);
    }

    @Override
    public final void onItemClick(int index, android.view.View view) {
        // Neither the index nor the view is consulted: any click routed here triggers onPurchase
        // on the current view model, and nothing happens when no view model is set.
        GenericPreparePurchaseViewModel vm = this.mViewModel;
        if ((vm != null ? 1 : 0) != 0) {
            vm.onPurchase();
        }
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener dateChangedListener = new InverseBindingListener() {
        // The date read from the button is stored as is. It is dropped when there is no view model
        // or no selectedDate field.
        @Override
        public void onChange() {
            // writes the date picked in the button back into viewModel.selectedDate
            LocalDate callbackArg_0 = LocalDatePickerBindings.getDate(startDateButton);
            OnStreetSubscriptionPrePurchaseViewModel viewModel = OnStreetPurchaseBinding2.this.mViewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                ObservableField<LocalDate> viewModelSelectedDate = viewModel.getSelectedDate();
                if ((viewModelSelectedDate != null ? 1 : 0) != 0) {
                    viewModelSelectedDate.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Initialised as a field after the superclass constructor and before the constructor body, so
     * the first executeBindings already has this listener. The view model is read through its
     * GenericPreparePurchaseViewModel type here.
     */
    private InverseBindingListener paymentSourceChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the card selected in the spinner back into viewModel.paymentSource
            UserPaymentSource callbackArg_0 = UserCardsSpinnerBindings.getSelectedCard(cardsSpinner);
            GenericPreparePurchaseViewModel viewModel = OnStreetPurchaseBinding2.this.mViewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                ObservableField<UserPaymentSource> viewModelPaymentSource = viewModel.getPaymentSource();
                if ((viewModelPaymentSource != null ? 1 : 0) != 0) {
                    viewModelPaymentSource.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1;
}
