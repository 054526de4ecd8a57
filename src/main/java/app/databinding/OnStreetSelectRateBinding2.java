/*
 * Binds an on-street rate selection screen to its view model. Ten observable slots, nine
 * view-model fields plus the contained header binding in slot 1, feed two item lists, two vehicle
 * spinners, a progress bar, view-state flags and three child bindings. Two inverse listeners write
 * spinner selections back to the view model, and the car spinner's action callback asks it to
 * refresh. Changes set bits in mDirtyFlags. executeBindings reads the selected fields, updates the
 * matching views, stores each view-state flag as the previous value for the next pass, and runs
 * the child bindings last. Invalidation, pending state and lifecycle owner are forwarded to those
 * children.
 */
package app.databinding;

import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

import com.bravabex.domain.account.car.Car;
import com.bravabex.domain.onstreet.VehicleType;
import com.bravabex.live.R;
import com.bravabex.ui.onstreet.OnStreetSelectRateViewModel;
import com.bravabex.ui.util.databinding.DiffItem;
import com.bravabex.ui.view.UserVehiclesSpinner;
import com.bravabex.ui.view.VehicleTypeFilterSpinner;

import java.util.List;

import app.binding.CarSpinnerListener;
import app.binding.ListBindingAdapter;
import app.binding.ToggleBindings;
import app.binding.input.VehicleSpinnerBindings;
import app.binding.input.VehicleTypeFilterBindings;
import app.onstreet.OnStreetPollutionDescription;
import app.onstreet.ZoneColorInfo;
import app.ui.listener.ActionListener;
import app.util.Maybe;
import ui.commons.InfoActionItem;

public class OnStreetSelectRateBinding2 extends OnStreetSelectRateBinding implements ActionListener.Callback {

    /**
     * Layout slot 1 holds two included layouts placed in binding slots 12 and 14, and slot 3 holds
     * one placed in slot 13. The size 16 matches the mapBindings call below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[] {"onstreet_pollution_day", "commons_empty_state_light"},
            new int[] {12, 14}, new int[] {R.layout.onstreet_pollution_day, R.layout.commons_empty_state_light});
        sIncludes.setIncludes(3, new String[] {"view_onstreet_zone_summary"},
            new int[] {13}, new int[] {R.layout.view_onstreet_zone_summary});
        // rates is the only view located by id, at slot 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rates, 15);
    }
    /**
     * Single action listener with source id 1. onAction does not read the id and refreshes the
     * view model whenever one is set.
     */
    private final CarSpinnerListener mCallback1;
    // views
    private final NestedScrollView mboundView0;
    private final ConstraintLayout mboundView1;
    private final ProgressBar mboundView11;
    /**
     * Child binding from slot 14. It receives getErrorState's value as its settings and is
     * invalidated, checked and executed together with this binding.
     */
    private final BaseLinearBinding mboundView14;
    private final LinearLayout mboundView3;
    /**
     * Child binding from slot 13. It receives getZoneHeader's value as its model.
     */
    private final ContentBinding2 mboundView13;
    private final LinearLayout mboundView7;
    // variables
    private boolean mOldRateLoading;
    /**
     * The mOld flags are the previous values handed to bindViewState, so each call gets both the
     * old and the new state. They are written only after all views of a pass are bound.
     */
    private boolean mOldZoneListIsNotEmpty;
    /**
     * Null until the rate warning is first bound; from then on it always holds the literal
     * "invisible".
     */
    private java.lang.String mOldRateWarningVisibilityInvisibleVisible;
    private boolean mOldRateWarningVisibilityVisible;
    private boolean mOldVehicleTypesMoreThanOne;
    private boolean mOldStreetListIsNotEmpty;
    // Inverse Binding Event Handlers
    private InverseBindingListener vehicleTypeSpinnerandroidVehicleFilterAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vehicleFilter
            Maybe<VehicleType> callbackArg_0 = VehicleTypeFilterBindings.getSelectedFilter(spinnerVehicleTypes);
            // localize variables for thread safety
            OnStreetSelectRateViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<Maybe<VehicleType>> viewModelVehicleFilter = viewModel.getVehicleFilter();
                if (viewModelVehicleFilter != null) {
                    viewModelVehicleFilter.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for the car spinner: the chosen vehicle goes into getSelectedCar's field (slot
     * 6, bit 0x40), which bindVehicleSpinner later pushes back.
     */
    private InverseBindingListener spinnerVehiclesandroidSelectedCarAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedCar
            Car callbackArg_0 = VehicleSpinnerBindings.getSelectedVehicle(spinnerVehicles);
            // localize variables for thread safety
            OnStreetSelectRateViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<Car> viewModelSelectedCar = viewModel.getSelectedCar();
                if (viewModelSelectedCar != null) {
                    viewModelSelectedCar.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 getRateItems, 0x2 header binding, 0x4 getPollutionInfo, 0x8 getVehicleFilter, 0x10
     * getSubscriptionItems, 0x20 getErrorState, 0x40 getSelectedCar, 0x80 getLoading, 0x100
     * getZoneHeader, 0x200 getVehicleTypes, 0x400 view model replaced, 0x800 full rebind. Starting
     * at -1 sets all of them until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public OnStreetSelectRateBinding2(DataBindingComponent bindingComponent, View root) {
        // 16 binding slots, indices 0 to 15, matching the casts in the private constructor and the
        // include and id tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OnStreetSelectRateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots, ids 0 to 9, including layoutHeader at slot 1.
        super(bindingComponent, root, 10
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (Button) bindings[8]
            , (VehicleTypeFilterSpinner) bindings[5]
            , (ParkingCardBinding) bindings[12]
            , (CardView) bindings[15]
            , (TextView) bindings[6]
            , (UserVehiclesSpinner) bindings[4]
            , (CardView) bindings[2]
            );
        this.container.setTag(null);
        this.textView.setTag(null);
        this.buttonSelect.setTag(null);
        this.spinnerVehicleTypes.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (BaseLinearBinding) bindings[14];
        // Included layouts are bindings rather than plain views. They are registered as contained
        // bindings, so they take part in this binding's lifecycle instead of having a tag cleared.
        setContainedBinding(this.mboundView14);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView13 = (ContentBinding2) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        // The header is registered like the two includes, so it is invalidated, checked and
        // executed with this binding.
        setContainedBinding(this.layoutHeader);
        this.textTitle.setTag(null);
        this.spinnerVehicles.setTag(null);
        this.cardViewSecond.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ActionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x800 on its own covers every mask in executeBindings. The three children keep their
            // own flags, so each is invalidated separately.
            mDirtyFlags = 0x800L;
        }
        layoutHeader.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any of the three children has changes not yet bound.
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the only variable id accepted; any other id returns false and changes nothing.
        if (11 == variableId) {
            setViewModel((OnStreetSelectRateViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(OnStreetSelectRateViewModel ViewModel) {
        // Bit 0x400 is in every field mask, so a new model makes all nine fields be reread and
        // reregistered. The toggle setup tied only to 0x800 is not repeated.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is the included layoutHeader binding itself, not a view-model field.
        switch (localFieldId) {
            // Slot numbers match the updateRegistration calls in executeBindings. Slot 3 is the
            // field returned by getVehicleFilter, and slot 1 sets bit 0x2.
            case 0 :
                return onChangeViewModelZoneList((ObservableField<List<DiffItem>>) object, fieldId);
            case 1 :
                return onChangePollutionDay((ParkingCardBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedZone((ObservableField<OnStreetPollutionDescription>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedVehicleType((ObservableField<Maybe<VehicleType>>) object, fieldId);
            case 4 :
                return onChangeViewModelStreetList((ObservableField<List<DiffItem>>) object, fieldId);
            case 5 :
                return onChangeViewModelRate((ObservableField<InfoActionItem>) object, fieldId);
            case 6 :
                return onChangeViewModelSelectedCar((ObservableField<Car>) object, fieldId);
            case 7 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelRateWarning((ObservableField<ZoneColorInfo>) object, fieldId);
            case 9 :
                return onChangeViewModelVehicleTypes((ObservableField<List<VehicleType>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelZoneList(ObservableField<List<DiffItem>> ViewModelZoneList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Returning true lets the base class request a rebind, so the header's own change is bound in
     * the next pass.
     */
    private boolean onChangePollutionDay(ParkingCardBinding PollutionDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedZone(ObservableField<OnStreetPollutionDescription> ViewModelSelectedZone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedVehicleType(ObservableField<Maybe<VehicleType>> ViewModelSelectedVehicleType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreetList(ObservableField<List<DiffItem>> ViewModelStreetList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRate(ObservableField<InfoActionItem> ViewModelRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCar(ObservableField<Car> ViewModelSelectedCar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRateWarning(ObservableField<ZoneColorInfo> ViewModelRateWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicleTypes(ObservableField<List<VehicleType>> ViewModelVehicleTypes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so changes made during the pass set new bits
        // for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnStreetSelectRateViewModel viewModel = mViewModel;
        List<DiffItem> viewModelZoneListGet = null;
        boolean viewModelZoneListIsNotEmpty = false;
        OnStreetPollutionDescription viewModelSelectedZoneGet = null;
        Maybe<VehicleType> viewModelVehicleFilterGet = null;
        List<DiffItem> viewModelStreetListGet = null;
        boolean viewModelStreetListIsNotEmpty = false;
        InfoActionItem viewModelRateGet = null;
        Car viewModelSelectedCarGet = null;
        boolean viewModelLoadingGet = false;
        ZoneColorInfo viewModelRateWarningGet = null;
        boolean viewModelRateWarningNotNull = false;
        List<VehicleType> viewModelVehicleTypesGet = null;
        boolean viewModelVehicleTypesMoreThanOne = false;

        // 0xffd is every bit except 0x2. A change reported by layoutHeader alone reads nothing
        // here, and only its own execution below runs.
        if ((dirtyFlags & 0xffdL) != 0) {

                // 0xc01 is bit 0x1 plus view model 0x400 and full rebind 0x800. Each read block
                // below tests its own bit with the same two additions, for example 0xd00 for
                // 0x100.
                if ((dirtyFlags & 0xc01L) != 0) {
                    ObservableField<List<DiffItem>> viewModelZoneList = null;
                    if (viewModel != null) {
                        // read viewModel.zoneList
                        viewModelZoneList = viewModel.getRateItems();
                    }
                    updateRegistration(0, viewModelZoneList);

                    // The value stays null when the field is missing. The emptiness flag then
                    // follows: a three-item list gives true and an empty list false.
                    if (viewModelZoneList != null) {
                        // read viewModel.zoneList.get()
                        viewModelZoneListGet = viewModelZoneList.get();
                    }

                    // a missing list counts as not empty
                    viewModelZoneListIsNotEmpty = !(viewModelZoneListGet != null ? viewModelZoneListGet.isEmpty() : false);
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                    ObservableField<OnStreetPollutionDescription> viewModelSelectedZone = null;
                    if (viewModel != null) {
                        // read viewModel.selectedZone
                        viewModelSelectedZone = viewModel.getPollutionInfo();
                    }
                    updateRegistration(2, viewModelSelectedZone);

                    if (viewModelSelectedZone != null) {
                        // read viewModel.selectedZone.get()
                        viewModelSelectedZoneGet = viewModelSelectedZone.get();
                    }
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                    ObservableField<Maybe<VehicleType>> viewModelVehicleFilter = null;
                    if (viewModel != null) {
                        // read viewModel.vehicleFilter
                        viewModelVehicleFilter = viewModel.getVehicleFilter();
                    }
                    updateRegistration(3, viewModelVehicleFilter);

                    if (viewModelVehicleFilter != null) {
                        // read viewModel.vehicleFilter.get()
                        viewModelVehicleFilterGet = viewModelVehicleFilter.get();
                    }
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                    ObservableField<List<DiffItem>> viewModelStreetList = null;
                    if (viewModel != null) {
                        // read viewModel.streetList
                        viewModelStreetList = viewModel.getSubscriptionItems();
                    }
                    updateRegistration(4, viewModelStreetList);

                    if (viewModelStreetList != null) {
                        // read viewModel.streetList.get()
                        viewModelStreetListGet = viewModelStreetList.get();
                    }

                    // a missing list counts as not empty
                    viewModelStreetListIsNotEmpty = !(viewModelStreetListGet != null ? viewModelStreetListGet.isEmpty() : false);
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                    ObservableField<InfoActionItem> viewModelRate = null;
                    if (viewModel != null) {
                        // read viewModel.rate
                        viewModelRate = viewModel.getErrorState();
                    }
                    updateRegistration(5, viewModelRate);

                    if (viewModelRate != null) {
                        // read viewModel.rate.get()
                        viewModelRateGet = viewModelRate.get();
                    }
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                    ObservableField<Car> viewModelSelectedCar = null;
                    if (viewModel != null) {
                        // read viewModel.selectedCar
                        viewModelSelectedCar = viewModel.getSelectedCar();
                    }
                    updateRegistration(6, viewModelSelectedCar);

                    if (viewModelSelectedCar != null) {
                        // read viewModel.selectedCar.get()
                        viewModelSelectedCarGet = viewModelSelectedCar.get();
                    }
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                    ObservableBoolean viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateRegistration(7, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                }
                if ((dirtyFlags & 0xd00L) != 0) {
                    ObservableField<ZoneColorInfo> viewModelRateWarning = null;
                    if (viewModel != null) {
                        // read viewModel.rateWarning
                        viewModelRateWarning = viewModel.getZoneHeader();
                    }
                    updateRegistration(8, viewModelRateWarning);

                    if (viewModelRateWarning != null) {
                        // read viewModel.rateWarning.get()
                        viewModelRateWarningGet = viewModelRateWarning.get();
                    }
                    // False when the model, the field or its value is null.
                    viewModelRateWarningNotNull = viewModelRateWarningGet != null;
                }
                if ((dirtyFlags & 0xe00L) != 0) {
                    ObservableField<List<VehicleType>> viewModelVehicleTypes = null;
                    if (viewModel != null) {
                        // read viewModel.vehicleTypes
                        viewModelVehicleTypes = viewModel.getVehicleTypes();
                    }
                    updateRegistration(9, viewModelVehicleTypes);

                    if (viewModelVehicleTypes != null) {
                        // read viewModel.vehicleTypes.get()
                        viewModelVehicleTypesGet = viewModelVehicleTypes.get();
                    }

                    // read viewModel.vehicleTypes.get().size() > 1
                    int viewModelVehicleTypesSize = viewModelVehicleTypesGet != null ? viewModelVehicleTypesGet.size() : 0;
                    // Example: a null list counts as size 0 and gives false; a list of two types
                    // gives true.
                    viewModelVehicleTypesMoreThanOne = viewModelVehicleTypesSize > 1;
                }
        }
        // Masks are kept in locals because the old-value updates at the end of the pass test them
        // again.
        long zoneListFlags = dirtyFlags & 0xc01L;
        if (zoneListFlags != 0) {
            ListBindingAdapter.setItems(this.container, viewModelZoneListGet, null);
            // textView and buttonSelect receive the same old value. mOldZoneListIsNotEmpty is
            // updated only at the end, so the second call never gets the new value passed as the
            // old one.
            ViewBindingAdapters.bindViewState(this.textView, mOldZoneListIsNotEmpty, null, null, null, null, null, viewModelZoneListIsNotEmpty, null, null, null, null, null);
            ViewBindingAdapters.bindViewState(this.buttonSelect, mOldZoneListIsNotEmpty, null, null, null, null, null, viewModelZoneListIsNotEmpty, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // The toggle between buttonSelect and container is set up only on a full rebind, not
            // when the view model is replaced.
            ToggleBindings.addToggleFeature(this.buttonSelect, this.container, null, null, null);
        }
        long vehicleTypesFlags = dirtyFlags & 0xe00L;
        if (vehicleTypesFlags != 0) {
            // When both are dirty, as on a full rebind, the filter list is set before the selected
            // filter is bound further down.
            VehicleTypeFilterBindings.setAvailableFilters(this.spinnerVehicleTypes, viewModelVehicleTypesGet);
            ViewBindingAdapters.bindViewState(this.spinnerVehicleTypes, mOldVehicleTypesMoreThanOne, null, null, null, null, null, viewModelVehicleTypesMoreThanOne, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // Passing the inverse listener lets user choices flow back into the filter field.
            VehicleTypeFilterBindings.bindSelectedFilter(this.spinnerVehicleTypes, viewModelVehicleFilterGet, vehicleTypeSpinnerandroidVehicleFilterAttrChanged);
        }
        long loadingFlags = dirtyFlags & 0xc80L;
        if (loadingFlags != 0) {
            ViewBindingAdapters.bindViewState(this.mboundView11, mOldRateLoading, null, null, null, null, null, viewModelLoadingGet, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // The child binds these settings when executeBindingsOn runs at the end of the pass.
            this.mboundView14.setSettings(viewModelRateGet);
        }
        long rateWarningFlags = dirtyFlags & 0xd00L;
        if (rateWarningFlags != 0) {
            // getZoneHeader's value becomes child 13's model. cardViewSecond's state follows
            // whether that value is non-null, with "invisible" passed beside it and the previous
            // pair passed first.
            this.mboundView13.setViewModel(viewModelRateWarningGet);
            ViewBindingAdapters.bindViewState(this.cardViewSecond, mOldRateWarningVisibilityVisible, this.mOldRateWarningVisibilityInvisibleVisible, null, null, null, null, viewModelRateWarningNotNull, "invisible", null, null, null, null);
        }
        long streetListFlags = dirtyFlags & 0xc10L;
        if (streetListFlags != 0) {
            ListBindingAdapter.setItems(this.mboundView7, viewModelStreetListGet, null);
            ViewBindingAdapters.bindViewState(this.textTitle, mOldStreetListIsNotEmpty, null, null, null, null, null, viewModelStreetListIsNotEmpty, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // getPollutionInfo's value goes to the header, which binds it at the end of the pass.
            this.layoutHeader.setSessionItem(viewModelSelectedZoneGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // mCallback1 lets the spinner reach onAction, and the inverse listener writes the
            // chosen car back into getSelectedCar's field.
            VehicleSpinnerBindings.bindVehicleSpinner(this.spinnerVehicles, viewModelSelectedCarGet, null, mCallback1, spinnerVehiclesandroidSelectedCarAttrChanged);
        }
        // Old values are recorded only for groups updated in this pass, so other groups keep their
        // earlier previous value.
        if (zoneListFlags != 0) {
            this.mOldZoneListIsNotEmpty = viewModelZoneListIsNotEmpty;
        }
        if (vehicleTypesFlags != 0) {
            this.mOldVehicleTypesMoreThanOne = viewModelVehicleTypesMoreThanOne;
        }
        if (loadingFlags != 0) {
            this.mOldRateLoading = viewModelLoadingGet;
        }
        if (streetListFlags != 0) {
            this.mOldStreetListIsNotEmpty = viewModelStreetListIsNotEmpty;
        }
        if (rateWarningFlags != 0) {
            this.mOldRateWarningVisibilityVisible = viewModelRateWarningNotNull;
            this.mOldRateWarningVisibilityInvisibleVisible = "invisible";
        }
        // Children run last so that they bind the values pushed into them earlier in this same
        // pass.
        executeBindingsOn(layoutHeader);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }
    // Listener Stub Implementations
    @Override
    public final void onAction(int sourceId ) {
        // localize variables for thread safety
        OnStreetSelectRateViewModel viewModel = mViewModel;
        // With no view model the action does nothing.
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.refresh();
        }
    }
}
