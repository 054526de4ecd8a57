/*
 * Binds the subscription configuration screen to its view model in both directions. Vehicle,
 * address and switch values flow from observable fields into a vehicle spinner, two address
 * selectors and a switch. User edits flow back through four inverse listeners that set the same
 * fields. onFieldChange sets one dirty bit per source. executeBindings snapshots the bits and
 * re-reads only the affected sources, then pushes values into the views together with those bound
 * on the previous pass and keeps the new ones as old values. An included summary layout is
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * binding, and listener callbacks clear error fields or submit the configuration.
 */
package app.databinding;

import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bravabex.domain.account.car.Car;
import com.bravabex.domain.user.model.UserPostalAddress;
import com.bravabex.ui.subscription.SubscriptionConfigureDetailsViewModel;
import com.bravabex.ui.view.UserAddressSelector;
import com.bravabex.ui.view.UserVehiclesSpinner;

import app.binding.CarSpinnerListener;
import app.binding.TextViewBindings;
import app.binding.input.UserAddressSelectorBindings;
import app.binding.input.VehicleSpinnerBindings;
import app.ui.listener.ActionListener;
import app.ui.listener.ItemClickListener;
import subscription2.SubscriptionQuoteViewModel;

public class SubscriptionConfigureDetailsBindingImpl extends SubscriptionConfigureBinding implements ActionListener.Callback, ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Sized for the 12 views of the layout. Slot 1 (toolbarLayout) contains one included
        // layout, whose binding object lands in slot 10.
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(1,
            new String[] {"view_subscription_quote_summary_foldable"},
            new int[] {10},
            new int[] {com.bravabex.live.R.layout.view_subscription_quote_summary_foldable});
        viewsWithIds = new SparseIntArray();
        // app_bar_layout, slot 11, is the only view mapped through this id table.
        viewsWithIds.put(com.bravabex.live.R.id.app_bar_layout, 11);
    }

    /**
     * Together with billingAddressListener and oldBillingAddress, this holds the inverse listener,
     * action listener and address passed to bindUserAddressSelector for secondaryAddressSelector
     * on the previous pass. All three are null on the first pass and are refreshed at the end of
     * each pass that matches 0x184.
     */
    private InverseBindingListener billingAddressCallback;

    private InverseBindingListener deliveryAddressCallback;

    /**
     * Together with deliveryAddressCallback, oldDeliveryAddress and deliveryAddressChanged, this
     * holds the previous-pass arguments for pickupAddressSelector. deliveryAddressChanged is the
     * previous negation of useSameAddress.
     */
    private CarSpinnerListener deliveryAddressListener;

    private CarSpinnerListener billingAddressListener;

    /**
     * pickupAddressVisible from the previous pass, passed as the old value when binding
     * pickupAddressSelector's view state.
     */
    private boolean autoRenewFlag;

    /**
     * Previous pricing-visible value (the negation of isBikeSubscription), used as the old value
     * for card.
     */
    private boolean summaryFlag;

    /**
     * Previous requiresDeliveryAddress value. It is shared by summaryLayout and autoRenewSwitch
     * because both bind that same value.
     */
    private boolean enabledFlag;

    /**
     * Previous isEligible value, used as the old value for vehicleSpinner.
     */
    private boolean loadingFlag;

    private boolean deliveryAddressChanged;

    private InverseBindingListener deliveryAddressUpdater;

    private InverseBindingListener billingAddressUpdater;

    private InverseBindingListener autoRenewUpdater;

    private InverseBindingListener carUpdater;

    /**
     * Previous result of vehicleError != 0, used as the old value for titleText.
     */
    private boolean hasSelectedCars;

    private UserPostalAddress oldBillingAddress;

    private UserPostalAddress oldDeliveryAddress;

    private final SubscriptionDetailsBinding contentBinding;
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayoutCompat toolbarLayout;
    private final TextView titleText;
    private final LinearLayout summaryLayout;
    private final SwitchMaterial autoRenewSwitch;
    private final Button submitButton;
    private final CarSpinnerListener carListener;
    private final CarSpinnerListener pickupAddressListener;
    private final View.OnClickListener clickListener;
    private final CarSpinnerListener billingListener;

    /**
     * Bits: 0x1 selectedCar, 0x2 useSameAddress, 0x4 deliveryAddress, 0x8 addressError, 0x10
     * postalAddress, 0x20 vehicleError, 0x40 deliveryAddressError, 0x80 view model replaced, 0x100
     * full invalidation. 0x200 and 0x400 are set only on the local copy inside executeBindings, to
     * record which way useSameAddress went.
     */
    private long dirtyFlags = -1L;

    public SubscriptionConfigureDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private SubscriptionConfigureDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable slots, matching localFieldId 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (UserAddressSelector) bindings[8]
            , (AppBarLayout) bindings[11]
            , (CardView) bindings[3]
            , (UserAddressSelector) bindings[6]
            , (UserVehiclesSpinner) bindings[2]
            );
        this.pickupAddressSelector.setTag(null);
        this.card.setTag(null);
        this.secondaryAddressSelector.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.toolbarLayout = (LinearLayoutCompat) bindings[1];
        this.toolbarLayout.setTag(null);
        // Slot 10 holds the included layout's own binding rather than a view, so it gets no tag
        // clearing and is registered with setContainedBinding instead.
        this.contentBinding = (SubscriptionDetailsBinding) bindings[10];
        setContainedBinding(this.contentBinding);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.summaryLayout = (LinearLayout) bindings[5];
        this.summaryLayout.setTag(null);
        this.autoRenewSwitch = (SwitchMaterial) bindings[7];
        this.autoRenewSwitch.setTag(null);
        this.submitButton = (Button) bindings[9];
        this.submitButton.setTag(null);
        this.vehicleSpinner.setTag(null);
        setRootTag(root);
        // Callback ids: 1 carListener clears the vehicle error, 2 billingListener clears the
        // address error, 3 pickupAddressListener clears the delivery address error (see onAction);
        // 4 is the submit button click.
        this.pickupAddressListener = new app.ui.listener.ActionListener(this, 3);
        this.carListener = new app.ui.listener.ActionListener(this, 1);
        this.clickListener = new app.ui.listener.ItemClickListener(this, 4);
        this.billingListener = new app.ui.listener.ActionListener(this, 2);
        // Each inverse listener copies a view's current value into the matching view-model field
        // and does nothing when the view model or that field is null. When the value differs,
        // ObservableField.set notifies, which comes back through onFieldChange and schedules a
        // rebind.
        this.deliveryAddressUpdater = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.postalAddress
                UserPostalAddress address = UserAddressSelectorBindings.getSelectedAddress(pickupAddressSelector);
                SubscriptionConfigureDetailsViewModel viewModel = SubscriptionConfigureDetailsBindingImpl.this.viewModel;
                if (viewModel != null) {
                    ObservableField<UserPostalAddress> viewModelPostalAddress = viewModel.getPostalAddress();
                    if (viewModelPostalAddress != null) {
                        viewModelPostalAddress.set(address);
                    }
                }
            }
        };
        // Feeds secondaryAddressSelector's choice into viewModel.deliveryAddress, the field that
        // slot 2 and bit 0x4 track.
        this.billingAddressUpdater = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.deliveryAddress
                UserPostalAddress address = UserAddressSelectorBindings.getSelectedAddress(secondaryAddressSelector);
                SubscriptionConfigureDetailsViewModel viewModel = SubscriptionConfigureDetailsBindingImpl.this.viewModel;
                if (viewModel != null) {
                    ObservableField<UserPostalAddress> viewModelDeliveryAddress = viewModel.getDeliveryAddress();
                    if (viewModelDeliveryAddress != null) {
                        viewModelDeliveryAddress.set(address);
                    }
                }
            }
        };
        // The switch's checked state goes into useSameAddress (slot 1, bit 0x2), and that bit also
        // recomputes the pickup selector's visibility.
        this.autoRenewUpdater = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.useSameAddress
                boolean checked = autoRenewSwitch.isChecked();
                SubscriptionConfigureDetailsViewModel viewModel = SubscriptionConfigureDetailsBindingImpl.this.viewModel;
                if (viewModel != null) {
                    ObservableBoolean viewModelUseSameAddress = viewModel.getUseSameAddress();
                    if (viewModelUseSameAddress != null) {
                        viewModelUseSameAddress.set(checked);
                    }
                }
            }
        };
        // The spinner selection goes into selectedCar (slot 0, bit 0x1).
        this.carUpdater = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.selectedCar
                Car car = app.binding.input.VehicleSpinnerBindings.getSelectedVehicle(vehicleSpinner);
                SubscriptionConfigureDetailsViewModel viewModel = SubscriptionConfigureDetailsBindingImpl.this.viewModel;
                if (viewModel != null) {
                    ObservableField<Car> viewModelSelectedCar = viewModel.getSelectedCar();
                    if (viewModelSelectedCar != null) {
                        viewModelSelectedCar.set(car);
                    }
                }
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every read mask, so everything is re-read and rebound. It is also
                // the only bit that installs the switch listeners and the submit click listener.
                dirtyFlags = 0x100L;
        }
        // The included binding is invalidated along with this one, so a full refresh rebinds both.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because its bindings are
        // executed from this binding's executeBindings.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false and changes nothing.
        if (11 == variableId) {
            setViewModel((com.bravabex.ui.subscription.SubscriptionConfigureDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bravabex.ui.subscription.SubscriptionConfigureDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every read mask except the listener one. A new view model therefore
            // re-reads every source, including the plain getters read in the 0x180 block.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 selectedCar, 1 useSameAddress, 2 deliveryAddress, 3 addressError, 4
        // postalAddress, 5 vehicleError, 6 deliveryAddressError. In each handler only fieldId 0
        // sets the bit; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCar((androidx.databinding.ObservableField<com.bravabex.domain.account.car.Car>) object, fieldId);
            case 1 :
                return onChangeAutoRenew((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeBillingAddress((androidx.databinding.ObservableField<com.bravabex.domain.user.model.UserPostalAddress>) object, fieldId);
            case 3 :
                return onChangeSummaryCount((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeDeliveryAddress((androidx.databinding.ObservableField<com.bravabex.domain.user.model.UserPostalAddress>) object, fieldId);
            case 5 :
                return onChangeCarCount((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeWorkCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCar(androidx.databinding.ObservableField<com.bravabex.domain.account.car.Car> ViewModelSelectedCar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the useSameAddress observable. Its bit 0x2 drives the switch, the pickup
     * selector's visibility and the negated flag passed to bindUserAddressSelector.
     */
    private boolean onChangeAutoRenew(androidx.databinding.ObservableBoolean ViewModelUseSameAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBillingAddress(androidx.databinding.ObservableField<com.bravabex.domain.user.model.UserPostalAddress> ViewModelDeliveryAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is addressError; bit 0x8 reaches only setAddressError on pickupAddressSelector.
     */
    private boolean onChangeSummaryCount(androidx.databinding.ObservableInt ViewModelAddressError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is postalAddress; bit 0x10 rebinds the address shown in pickupAddressSelector.
     */
    private boolean onChangeDeliveryAddress(androidx.databinding.ObservableField<com.bravabex.domain.user.model.UserPostalAddress> ViewModelPostalAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is vehicleError; bit 0x20 drives titleText's state and text.
     */
    private boolean onChangeCarCount(androidx.databinding.ObservableInt ViewModelVehicleError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is deliveryAddressError; bit 0x40 reaches only setAddressError on
     * secondaryAddressSelector.
     */
    private boolean onChangeWorkCount(androidx.databinding.ObservableInt ViewModelDeliveryAddressError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so changes arriving mid-pass
            // set fresh bits for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.bravabex.ui.subscription.SubscriptionConfigureDetailsViewModel viewModel = this.viewModel;
        // These defaults stay in place when the view model or a field is null: flags false, ints
        // 0, objects null.
        boolean viewModelUseSameAddress = false;
        UserPostalAddress viewModelPostalAddressGetValue = null;
        boolean viewModelUseSameAddressNot = false;
        boolean viewModelVehicleSelectionVisible = false;
        boolean viewModelPricingVisible = false;
        SubscriptionQuoteViewModel pricingFees = null;
        boolean viewModelRequiresDeliveryAddress = false;
        int viewModelAddressErrorGet = 0;
        Car viewModelSelectedCarGetValue = null;
        int viewModelVehicleErrorGet = 0;
        boolean viewModelHasVehicleError = false;
        int viewModelDeliveryAddressErrorGet = 0;
        UserPostalAddress pickupAddress2 = null;

        // 0x1ff covers all nine stored bits, and each inner block pairs one source bit with 0x80
        // and 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {
                if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel.selectedCar
                    ObservableField<Car> viewModelSelectedCar = null;
                    if (viewModel != null) {
                        viewModelSelectedCar = viewModel.getSelectedCar();
                    }
                    updateRegistration(0, viewModelSelectedCar);
                    if (viewModelSelectedCar != null) {
                        viewModelSelectedCarGetValue = viewModelSelectedCar.get();
                    }
                }
                // useSameAddress and postalAddress are read together because both feed the pickup
                // selector's address binding, so a change to either re-registers both slots.
                if ((dirtyFlags & 0x192L) != 0) {
                    // read viewModel.useSameAddress and viewModel.postalAddress
                    ObservableBoolean viewModelUseSameAddressObservable = null;
                    ObservableField<UserPostalAddress> viewModelPostalAddress = null;
                    if (viewModel != null) {
                        viewModelUseSameAddressObservable = viewModel.getUseSameAddress();
                        viewModelPostalAddress = viewModel.getPostalAddress();
                    }
                    updateRegistration(1, viewModelUseSameAddressObservable);
                    updateRegistration(4, viewModelPostalAddress);
                    if (viewModelUseSameAddressObservable != null) {
                        viewModelUseSameAddress = viewModelUseSameAddressObservable.get();
                    }
                    // The branch bit is recorded only when useSameAddress itself, the view model
                    // or a full refresh is dirty. A change to postalAddress alone leaves both
                    // 0x200 and 0x400 clear.
                    if((dirtyFlags & 0x182L) != 0) {
                        if(viewModelUseSameAddress) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if (viewModelPostalAddress != null) {
                        viewModelPostalAddressGetValue = viewModelPostalAddress.get();
                    }
                    viewModelUseSameAddressNot = !viewModelUseSameAddress;
                }
                // These are plain getters, not observables. They are re-read only when the view
                // model is replaced or on a full refresh, and changes behind them do not trigger a
                // rebind on their own.
                if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                    viewModelVehicleSelectionVisible = viewModel.isEligible();
                    viewModelPricingVisible = !viewModel.isBikeSubscription();
                    pricingFees = viewModel.getPricing();
                    viewModelRequiresDeliveryAddress = viewModel.getRequiresDeliveryAddress();
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    // read viewModel.deliveryAddress
                    ObservableField<UserPostalAddress> viewModelDeliveryAddress = null;
                    if (viewModel != null) {
                        viewModelDeliveryAddress = viewModel.getDeliveryAddress();
                    }
                    updateRegistration(2, viewModelDeliveryAddress);
                    if (viewModelDeliveryAddress != null) {
                        pickupAddress2 = viewModelDeliveryAddress.get();
                    }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    // read viewModel.addressError
                    ObservableInt viewModelAddressError = null;
                    if (viewModel != null) {
                        viewModelAddressError = viewModel.getAddressError();
                    }
                    updateRegistration(3, viewModelAddressError);
                    if (viewModelAddressError != null) {
                        viewModelAddressErrorGet = viewModelAddressError.get();
                    }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    // read viewModel.vehicleError
                    ObservableInt viewModelVehicleError = null;
                    if (viewModel != null) {
                        viewModelVehicleError = viewModel.getVehicleError();
                    }
                    updateRegistration(5, viewModelVehicleError);
                    if (viewModelVehicleError != null) {
                        viewModelVehicleErrorGet = viewModelVehicleError.get();
                    }
                    // Example: a vehicleError of 0 gives false, and any other value gives true.
                    viewModelHasVehicleError = viewModelVehicleErrorGet != 0;
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                    // read viewModel.deliveryAddressError
                    ObservableInt viewModelDeliveryAddressError = null;
                    if (viewModel != null) {
                        viewModelDeliveryAddressError = viewModel.getDeliveryAddressError();
                    }
                    updateRegistration(6, viewModelDeliveryAddressError);
                    if (viewModelDeliveryAddressError != null) {
                        viewModelDeliveryAddressErrorGet = viewModelDeliveryAddressError.get();
                    }
                }
        }

        // requiresDeliveryAddress is fetched directly when useSameAddress is true in this pass,
        // because the 0x180 block may not have run. Example: only useSameAddress changes to true,
        // so 0x182 matches and 0x400 is set. The 0x180 block is skipped, the getter is called
        // here, and if it returns true, pickupAddressVisible becomes false. When useSameAddress is
        // false the fallback value is used, and the && below does not depend on it.
        boolean requiresDeliveryAddress = ((dirtyFlags & 0x400L) != 0 && viewModel != null)
                ? viewModel.getRequiresDeliveryAddress() : viewModelRequiresDeliveryAddress;
        // the pickup address selector is hidden while the same address is used for a required delivery
        boolean pickupAddressVisible = false;
        // With no view model both inputs are false, so pickupAddressVisible becomes true.
        if ((dirtyFlags & 0x182L) != 0) {
            pickupAddressVisible = !(viewModelUseSameAddress && requiresDeliveryAddress);
        }

        if ((dirtyFlags & 0x192L) != 0) {
            // Arguments come in old/new pairs. The four fields hold what this call received on the
            // last pass; they are followed by the current address, the negated useSameAddress, the
            // action listener and the inverse listener.
            UserAddressSelectorBindings.bindUserAddressSelector(this.pickupAddressSelector
                    , oldDeliveryAddress, deliveryAddressChanged, deliveryAddressListener, deliveryAddressCallback, viewModelPostalAddressGetValue, viewModelUseSameAddressNot, pickupAddressListener
                    , deliveryAddressUpdater);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // autoRenewFlag is the previous pickupAddressVisible and pickupAddressVisible is the
            // new one.
            ViewBindingAdapters.bindViewState(this.pickupAddressSelector, autoRenewFlag
                , null
                , null
                , null
                , null
                , null
                , pickupAddressVisible
                , null
                , null
                , null
                , null
                , null
            );
            CompoundButtonBindingAdapter.setChecked(this.autoRenewSwitch, viewModelUseSameAddress);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            UserAddressSelectorBindings.setAddressError(this.pickupAddressSelector
                , null
                , viewModelAddressErrorGet);
        }
        // Runs only when the view model is replaced or on a full refresh, because every value in
        // this block comes from plain getters.
        if ((dirtyFlags & 0x180L) != 0) {
            ViewBindingAdapters.bindViewState(this.card, summaryFlag
                , null
                , null
                , null
                , null
                , null
                , viewModelPricingVisible
                , null
                , null
                , null
                , null
                , null
            );
            // Pricing goes to the included summary layout, whose bindings run at the end of this
            // method.
            contentBinding.setItem(pricingFees);
            ViewBindingAdapters.bindViewState(this.summaryLayout, enabledFlag
                , null
                , null
                , null
                , null
                , null
                , requiresDeliveryAddress
                , null
                , null
                , null
                , null
                , null
            );
            ViewBindingAdapters.bindViewState(this.autoRenewSwitch, enabledFlag
                , null
                , null
                , null
                , null
                , null
                , requiresDeliveryAddress
                , null
                , null
                , null
                , null
                , null
            );
            ViewBindingAdapters.bindViewState(this.vehicleSpinner, loadingFlag
                , null
                , null
                , null
                , null
                , null
                , viewModelVehicleSelectionVisible
                , null
                , null
                , null
                , null
                , null
            );
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Unlike the pickup selector, the secondary selector always gets false where the
            // negated useSameAddress would go.
            UserAddressSelectorBindings.bindUserAddressSelector(this.secondaryAddressSelector
                , oldBillingAddress, false, billingAddressListener, billingAddressCallback, pickupAddress2, false, billingListener
                , billingAddressUpdater);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            UserAddressSelectorBindings.setAddressError(this.secondaryAddressSelector
                , null
                , viewModelDeliveryAddressErrorGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewBindingAdapters.bindViewState(this.titleText, hasSelectedCars
                , null
                , null
                , null
                , null
                , null
                , viewModelHasVehicleError
                , null
                , null
                , null
                , null
                , null
            );
            // The same int drives both the title's state value and, through setTextOrRes, its
            // text.
            TextViewBindings.setTextOrRes(this.titleText, viewModelVehicleErrorGet, null, null);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // Installed only on a full refresh. From then on, autoRenewUpdater writes each
                // toggle back to useSameAddress.
                CompoundButtonBindingAdapter.setListeners(this.autoRenewSwitch
            , null
            , autoRenewUpdater);
                this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Besides the selected car, the spinner gets carListener (callback 1, which clears the
            // vehicle error) and carUpdater, which writes the selection back.
            VehicleSpinnerBindings.bindVehicleSpinner(this.vehicleSpinner
                , viewModelSelectedCarGetValue
                , null
                , carListener
                , carUpdater);
        }
        // The old-value fields are updated after all adapter calls. Moved above them, each adapter
        // would receive the same value as both old and new.
        if ((dirtyFlags & 0x192L) != 0) {
            oldDeliveryAddress = viewModelPostalAddressGetValue;
            deliveryAddressChanged = viewModelUseSameAddressNot;
            deliveryAddressListener = pickupAddressListener;
            deliveryAddressCallback = deliveryAddressUpdater;
        }
        if ((dirtyFlags & 0x182L) != 0) {
            autoRenewFlag = pickupAddressVisible;
        }
        if ((dirtyFlags & 0x180L) != 0) {
            summaryFlag = viewModelPricingVisible;
            enabledFlag = requiresDeliveryAddress;
            loadingFlag = viewModelVehicleSelectionVisible;
        }
        if ((dirtyFlags & 0x184L) != 0) {
            oldBillingAddress = pickupAddress2;
            billingAddressListener = billingListener;
            billingAddressCallback = billingAddressUpdater;
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            hasSelectedCars = viewModelHasVehicleError;
        }
        // Runs the included binding's pending work after setItem above, within the same pass.
        ViewDataBinding.executeBindingsOn(contentBinding);
    }
    // === Listeners ===
    @Override
    public final void onAction(final int callbackId) {
        // Ids set in the constructor: 1 clearVehicleError from the vehicle spinner's listener, 2
        // clearAddressError from secondaryAddressSelector's listener, 3 clearDeliveryAddressError
        // from pickupAddressSelector's listener. Nothing happens without a view model.
        switch(callbackId) {
            case 1: {
                // viewModel
                com.bravabex.ui.subscription.SubscriptionConfigureDetailsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                   viewModel.clearVehicleError();
                }
                break;
            }
            case 2: {
                // viewModel
                com.bravabex.ui.subscription.SubscriptionConfigureDetailsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                   viewModel.clearAddressError();
                }
                break;
            }
            case 3: {
                // viewModel
                com.bravabex.ui.subscription.SubscriptionConfigureDetailsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                   viewModel.clearDeliveryAddressError();
                }
                break;
            }
        }
    }
    /**
     * The submit button is the only ItemClickListener source (id 4), so the id is not checked.
     * Without a view model the click is ignored.
     */
    @Override
    public final void onItemClick(final int callbackId, View view) {
        // viewModel
        com.bravabex.ui.subscription.SubscriptionConfigureDetailsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
           viewModel.submitConfiguration();
        }
    }
}
