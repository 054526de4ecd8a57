/*
 * Binds a vehicle-right-and-address purchase view model to a screen with a vehicle spinner, a
 * progress bar, status texts, two buttons, an address selector and an included status sub-layout.
 * The view model exposes twelve observables. executeBindings reads each observable whose dirty bit
 * is set and registers it under a local field id, so its changes return through onFieldChange; it
 * then pushes the values into the views. Two inverse listeners write spinner and address
 * selections back into the view model, while click and dismiss callbacks forward to its action
 * methods. The included status binding follows this one for invalidation, pending checks,
 * lifecycle and execution.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.input.ChangeCallback;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import app.binding.input.BottomSheetSpinnerBindings;
import app.binding.input.UserAddressSelectorBindings;
import app.ui.listener.DismissListener;
import app.ui.listener.ItemClickListener;
import app.right.ui.RightStatusPresentation;
import com.bravabex.ui.util.databinding.SpinnerItem;
import com.bravabex.ui.view.BottomSheetSpinner;
import com.bravabex.ui.view.UserAddressSelector;

public class RightAddressBinding extends VehicleRightAddressBinding implements ItemClickListener.Callback, DismissListener.Callback {
/**
 * Eleven slots, matching the count given to mapBindings; only slot 3 carries an include.
 */
private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
private static final SparseIntArray sViewsWithIds;
static {
    // The include sits inside the view at slot 3 and its binding lands in slot 10, which the
    // constructor casts to RightFileStatusBinding.
    sIncludes.setIncludes(3, new String[]{"view_right_file_status"}, new int[]{10},
            new int[]{com.bravabex.live.R.layout.view_right_file_status});
    // No id-only views are mapped, so every slot comes from a tagged view or from the include.
    sViewsWithIds = null;
}
/**
 * Bits 0 to 11 are set by the twelve field handlers, bit 12 marks a new view model and bit 13 a
 * full rebind. Each group test below combines its own bits with 0x1000 and 0x2000.
 */
private long mDirtyFlags = -1L;
/**
 * The mOld fields hold what was last passed to each view-state or selector adapter, so the next
 * call can hand over old and new values together.
 */
private boolean mOldSpinnerHidden;
private java.lang.String mOldSpinnerVisibility;
private boolean mOldProgressVisible;
private com.bravabex.domain.user.model.UserPostalAddress mOldAddress;
private androidx.databinding.InverseBindingListener mOldAddressListener;
private boolean mOldPrimaryEnabled;
private boolean mOldSwitchChecked;
private final LinearLayout rootLayout;
private final BottomSheetSpinner rightSpinner;
private final ProgressBar progressBar;
/**
 * Included file-status binding. It is registered with setContainedBinding and executed at the end
 * of every pass.
 */
private final RightFileStatusBinding includedStatus;
private final TextView statusText;
private final Button primaryButton;
private final UserAddressSelector addressSelector;
private final Button secondaryButton;
private final View.OnClickListener mCallback1;
private final View.OnClickListener mCallback2;
/**
 * Dismiss callback given to the spinner, source id 1, routed to onDismiss.
 */
private final ChangeCallback spinnerItemListener;
public RightAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
}
private RightAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
// A local field count of 12 gives one registration slot to each observable read in
// executeBindings, ids 0 to 11. Slots 7, 3 and 6 are handed to the superclass constructor.
super(bindingComponent, root, 12, (TextView) bindings[7], (LinearLayout) bindings[3], (LinearLayout) bindings[6]);
this.titleLabel.setTag(null);
this.rootLayout = (LinearLayout) bindings[0];
this.rootLayout.setTag(null);
this.rightSpinner = (BottomSheetSpinner) bindings[1];
this.rightSpinner.setTag(null);
this.progressBar = (ProgressBar) bindings[2];
this.progressBar.setTag(null);
this.includedStatus = (RightFileStatusBinding) bindings[10];
// Links the include to this binding so that its rebind requests are routed through this one.
setContainedBinding(this.includedStatus);
this.statusText = (TextView) bindings[4];
this.statusText.setTag(null);
this.primaryButton = (Button) bindings[5];
this.primaryButton.setTag(null);
this.addressSelector = (UserAddressSelector) bindings[8];
this.addressSelector.setTag(null);
this.secondaryButton = (Button) bindings[9];
this.secondaryButton.setTag(null);
this.rightLayout.setTag(null);
this.addressLayout.setTag(null);
setRootTag(root);
// Source ids 2 and 3 let onItemClick tell the primary button from the secondary one.
mCallback1 = new ItemClickListener(this, 2);
mCallback2 = new ItemClickListener(this, 3);
spinnerItemListener = new DismissListener(this, 1);
// Sets the mask to 0x2000, which every group test contains, so the first pass reads every
// observable and attaches the button listeners.
invalidateAll();
}
@Override
protected void executeBindings() {
long dirtyFlags = 0;
// The mask is copied and cleared under the lock; changes that arrive during the pass set bits for
// the next one.
synchronized(this) {
dirtyFlags = mDirtyFlags;
mDirtyFlags = 0;
}
RightStatusPresentation rightSummaryGetValue = null;
com.bravabex.domain.user.model.UserPostalAddress postalAddressGetValue = null;
com.bravabex.ui.subscription.InPurchaseVehicleRightAndAddressViewModel
viewModel = this.mViewModel;
SpinnerItem selectedSpinnerItemGetValue = null;
int rightStatusLabelGetValue = 0;
int vehicleRightCountGetValue = 0;
java.lang.String startDateTextGetValue = null;
java.lang.String startDateTextGetValue1 = null;
boolean rightActiveGetValue = false;
androidx.databinding.ObservableField<SpinnerItem> selectedSpinnerItem = null;
boolean rightNotActiveGetValue = false;
androidx.databinding.ObservableField<com.bravabex.domain.user.model.UserPostalAddress> postalAddress = null;
androidx.databinding.ObservableField<java.util.List<com.bravabex.ui.subscription.VehicleAndRightSpinnerItem>> vehicleItems = null;
java.util.List<com.bravabex.ui.subscription.VehicleAndRightSpinnerItem> vehicleItemsGetValue = null;
androidx.databinding.ObservableField<java.lang.String> startDateText = null;
androidx.databinding.ObservableInt rightStatusLabel = null;
androidx.databinding.ObservableField<RightStatusPresentation> rightSummary = null;
boolean vehiclesLoadedGetValue1 = false;
androidx.databinding.ObservableInt vehicleRightCount1 = null;
androidx.databinding.ObservableBoolean loading = null;
androidx.databinding.ObservableField<java.lang.String[]> startDateArgs = null;
boolean loadingGetValue = false;
androidx.databinding.ObservableBoolean rightActive = null;
androidx.databinding.ObservableBoolean rightNotActive = null;
androidx.databinding.ObservableBoolean vehiclesLoaded = null;
java.lang.String[] startDateArgsGetValue = null;

// 0x3fff covers bits 0 to 13, so the read phase is skipped only when nothing is dirty.
if ((dirtyFlags & 0x3fffL) != 0) {


// 0x3201 is bits 0 and 9 plus the view-model and full-rebind bits. startDateArgs and
// rightStatusLabel are read together because statusText needs both. Example: a change to
// rightStatusLabel (field 9) sets 0x200, which re-reads both observables and reformats only
// statusText.
if ((dirtyFlags & 0x3201L) != 0) {


    if (viewModel != null) {
        // read InPurchaseVehicleRightAndAddressViewModel.startDateArgs
        startDateArgs = viewModel.getStartDateArgs();
        // read InPurchaseVehicleRightAndAddressViewModel.rightStatusLabel
        rightStatusLabel = viewModel.getRightStatusLabel();
    }
    // updateRegistration attaches a listener to the given observable under this id and removes the
    // one on any previous object, so after a view-model swap only the new model's fields trigger
    // rebinds. Passing null simply drops the registration.
    updateRegistration(0, startDateArgs);
    updateRegistration(9, rightStatusLabel);


    if((dirtyFlags & 0x3201L) != 0) {
        if(startDateArgs != null) {
            // read InPurchaseVehicleRightAndAddressViewModel.startDateArgs.getValue()
            startDateArgsGetValue = startDateArgs.get();
        }
    if(rightStatusLabel != null) {
        // read InPurchaseVehicleRightAndAddressViewModel.rightStatusLabel.getValue()
        rightStatusLabelGetValue = rightStatusLabel.get();
    }
}
}


// 0x3102 groups vehicleItems (bit 1) with selectedSpinnerItem (bit 8), since the spinner adapter
// takes the list and the selection in a single call.
if ((dirtyFlags & 0x3102L) != 0) {


    if (viewModel != null) {
        // read InPurchaseVehicleRightAndAddressViewModel.vehicleItems
        vehicleItems = viewModel.getVehicleItems();
        // read InPurchaseVehicleRightAndAddressViewModel.selectedSpinnerItem
        selectedSpinnerItem = viewModel.getSelectedSpinnerItem();
    }
    updateRegistration(1, vehicleItems);
    updateRegistration(8, selectedSpinnerItem);


    if((dirtyFlags & 0x3102L) != 0) {
        if(vehicleItems != null) {
            // read InPurchaseVehicleRightAndAddressViewModel.vehicleItems.getValue()
            vehicleItemsGetValue = vehicleItems.get();
        }
    if(selectedSpinnerItem != null) {
        // read InPurchaseVehicleRightAndAddressViewModel.selectedSpinnerItem.getValue()
        selectedSpinnerItemGetValue = selectedSpinnerItem.get();
    }
}
}


// vehicleRightCount (bit 2) feeds only the primary button's text.
if ((dirtyFlags & 0x3004L) != 0) {



        if (viewModel != null) {
            // read InPurchaseVehicleRightAndAddressViewModel.vehicleRightCount
            vehicleRightCount1 = viewModel.getVehicleRightCount();
        }
        updateRegistration(2, vehicleRightCount1);


        if((dirtyFlags & 0x3004L) != 0) {
            if(vehicleRightCount1 != null) {
                // read InPurchaseVehicleRightAndAddressViewModel.vehicleRightCount.getValue()
                vehicleRightCountGetValue = vehicleRightCount1.get();
            }
        }
}


// startDateText (bit 3) is formatted into the title. A null observable or model leaves the format
// argument null.
if ((dirtyFlags & 0x3008L) != 0) {



        if (viewModel != null) {
            // read InPurchaseVehicleRightAndAddressViewModel.startDateText
            startDateText = viewModel.getStartDateText();
        }
        updateRegistration(3, startDateText);


        if (startDateText != null) {
            // read InPurchaseVehicleRightAndAddressViewModel.startDateText.getValue()
            startDateTextGetValue = startDateText.get();
        }


        // read @string/vehicle_right_authorized_until
        startDateTextGetValue1 = this.titleLabel.getResources().getString(com.bravabex.live.R.string.vehicle_right_authorized_until, startDateTextGetValue);
}


// rightActive (bit 4) controls the address layout's view state.
if ((dirtyFlags & 0x3010L) != 0) {



        if (viewModel != null) {
            // read InPurchaseVehicleRightAndAddressViewModel.rightActive
            rightActive = viewModel.getRightActive();
        }
        updateRegistration(4, rightActive);


        if (rightActive != null) {
            // read InPurchaseVehicleRightAndAddressViewModel.rightActive.getValue()
            rightActiveGetValue = rightActive.get();
        }
}


// postalAddress (bit 5) is shown by the selector and also written back by
// addressSelectionListener.
if ((dirtyFlags & 0x3020L) != 0) {



        if (viewModel != null) {
            // read InPurchaseVehicleRightAndAddressViewModel.postalAddress
            postalAddress = viewModel.getPostalAddress();
        }
        updateRegistration(5, postalAddress);


        if (postalAddress != null) {
            // read InPurchaseVehicleRightAndAddressViewModel.postalAddress.getValue()
            postalAddressGetValue = postalAddress.get();
        }
}


// vehiclesLoaded (bit 6) drives the spinner's view state, together with a fixed "invisible"
// argument.
if ((dirtyFlags & 0x3040L) != 0) {



        if (viewModel != null) {
            // read InPurchaseVehicleRightAndAddressViewModel.vehiclesLoaded
            vehiclesLoaded = viewModel.getVehiclesLoaded();
        }
        updateRegistration(6, vehiclesLoaded);


        if (vehiclesLoaded != null) {
            // read InPurchaseVehicleRightAndAddressViewModel.vehiclesLoaded.getValue()
            vehiclesLoadedGetValue1 = vehiclesLoaded.get();
        }
}


// loading (bit 7) drives the progress bar's view state.
if ((dirtyFlags & 0x3080L) != 0) {



        if (viewModel != null) {
            // read InPurchaseVehicleRightAndAddressViewModel.loading
            loading = viewModel.getLoading();
        }
        updateRegistration(7, loading);


        if (loading != null) {
            // read InPurchaseVehicleRightAndAddressViewModel.loading.getValue()
            loadingGetValue = loading.get();
        }
}


// rightNotActive (bit 10) drives the right layout's view state.
if ((dirtyFlags & 0x3400L) != 0) {



        if (viewModel != null) {
            // read InPurchaseVehicleRightAndAddressViewModel.rightNotActive
            rightNotActive = viewModel.getRightNotActive();
        }
        updateRegistration(10, rightNotActive);


        if (rightNotActive != null) {
            // read InPurchaseVehicleRightAndAddressViewModel.rightNotActive.getValue()
            rightNotActiveGetValue = rightNotActive.get();
        }
}


// rightSummary (bit 11) becomes the included status binding's view model.
if ((dirtyFlags & 0x3800L) != 0) {



        if (viewModel != null) {
            // read InPurchaseVehicleRightAndAddressViewModel.rightSummary
            rightSummary = viewModel.getRightSummary();
        }
        updateRegistration(11, rightSummary);


        if (rightSummary != null) {
            // read InPurchaseVehicleRightAndAddressViewModel.rightSummary.getValue()
            rightSummaryGetValue = rightSummary.get();
        }
}
}
// batch finished
if ((dirtyFlags & 0x3008L) != 0) {

    TextViewBindingAdapter.setText(this.titleLabel, startDateTextGetValue1);
}
if ((dirtyFlags & 0x3102L) != 0) {

    // Passes both the inverse listener, which copies a user selection into the view model, and the
    // dismiss callback.
    BottomSheetSpinnerBindings.bindBottomSheetSpinner(this.rightSpinner, vehicleItemsGetValue, selectedSpinnerItemGetValue, spinnerSelectionListener, spinnerItemListener);
}
if ((dirtyFlags & 0x3040L) != 0) {

    // The old flag and old visibility string go in next to the new ones, so the adapter sees the
    // previous state.
    ViewBindingAdapters.bindViewState(this.rightSpinner, mOldSpinnerHidden, mOldSpinnerVisibility, null, null, null, null, vehiclesLoadedGetValue1, "invisible", null, null, null, null);
}
if ((dirtyFlags & 0x3080L) != 0) {

    ViewBindingAdapters.bindViewState(this.progressBar, mOldProgressVisible, null, null, null, null, null, loadingGetValue, null, null, null, null, null);
}
if ((dirtyFlags & 0x3800L) != 0) {

    // With no view model or a null summary, the include receives null.
    this.includedStatus.setViewModel(rightSummaryGetValue);
}
if ((dirtyFlags & 0x3201L) != 0) {

    // An int label plus its format arguments. When either one changes, both are re-read, so the
    // text is always built from a matching pair.
    TextViewBindings.setTextOrRes(this.statusText, rightStatusLabelGetValue, startDateArgsGetValue, null);
}
// Only bit 13 attaches these listeners, so setViewModel (bit 12) leaves them in place. The
// listeners read mViewModel when clicked.
if ((dirtyFlags & 0x2000L) != 0) {

    this.primaryButton.setOnClickListener(this.mCallback1);
    this.secondaryButton.setOnClickListener(this.mCallback2);
}
if ((dirtyFlags & 0x3004L) != 0) {

    TextViewBindings.setTextOrRes(this.primaryButton, vehicleRightCountGetValue, null, null);
}
if ((dirtyFlags & 0x3020L) != 0) {

    // Receives the old and new address and the old and new inverse listener, so the adapter can
    // compare both pairs.
    UserAddressSelectorBindings.bindUserAddressSelector(this.addressSelector, mOldAddress, false, null, mOldAddressListener, postalAddressGetValue, false, null, addressSelectionListener);
}
if ((dirtyFlags & 0x3400L) != 0) {

    ViewBindingAdapters.bindViewState(this.rightLayout, mOldPrimaryEnabled, null, null, null, null, null, rightNotActiveGetValue, null, null, null, null, null);
}
if ((dirtyFlags & 0x3010L) != 0) {

    ViewBindingAdapters.bindViewState(this.addressLayout, mOldSwitchChecked, null, null, null, null, null, rightActiveGetValue, null, null, null, null, null);
}
// Old values are saved only after every adapter has run, and only for the groups handled in this
// pass, so each mOld field equals what its adapter last received.
if ((dirtyFlags & 0x3040L) != 0) {
    mOldSpinnerHidden = vehiclesLoadedGetValue1;
    mOldSpinnerVisibility = "invisible";
}
if ((dirtyFlags & 0x3080L) != 0) {
    mOldProgressVisible = loadingGetValue;
}
if ((dirtyFlags & 0x3020L) != 0) {
    mOldAddress = postalAddressGetValue;
    mOldAddressListener = addressSelectionListener;
}
if ((dirtyFlags & 0x3400L) != 0) {
    mOldPrimaryEnabled = rightNotActiveGetValue;
}
if ((dirtyFlags & 0x3010L) != 0) {
    mOldSwitchChecked = rightActiveGetValue;
}
// Runs the include's pending bindings now, so it shows the summary set above within the same pass.
ViewDataBinding.executeBindingsOn(this.includedStatus);
}
@Override
public boolean hasPendingBindings() {
synchronized(this) {
if (mDirtyFlags != 0) {
return true;
}
}
// Pending work in the include also counts, because this binding executes it at the end of its own
// pass.
if (this.includedStatus.hasPendingBindings()) {
return true;
}
return false;
}
@Override
public void invalidateAll() {
synchronized(this) {
// 8192 is 0x2000, the full-rebind bit that appears in every group mask.
mDirtyFlags = 8192L;
}
// The include keeps its own dirty mask, so it is invalidated separately.
this.includedStatus.invalidateAll();
requestRebind();
}
@Override
protected boolean onFieldChange(int localFieldId, Object _observable, int _mutableFieldId) {
// Ids match the updateRegistration calls. Example: id 7 is loading and reaches
// onProgressVisibleChanged, which sets 0x80, so the next pass re-reads loading and updates only
// the progress bar.
switch (localFieldId) {
case 0: {
return onTitlesChanged((androidx.databinding.ObservableField<java.lang.String[]>) _observable, _mutableFieldId);
}
case 1: {
return onVehiclesChanged((androidx.databinding.ObservableField<java.util.List<com.bravabex.ui.subscription.VehicleAndRightSpinnerItem>>) _observable, _mutableFieldId);
}
case 2: {
return onCountChanged((androidx.databinding.ObservableInt) _observable, _mutableFieldId);
}
case 3: {
return onExpiryTextChanged((androidx.databinding.ObservableField<java.lang.String>) _observable, _mutableFieldId);
}
case 4: {
return onVisibleChanged((androidx.databinding.ObservableBoolean) _observable, _mutableFieldId);
}
case 5: {
return onAddressChanged((androidx.databinding.ObservableField<com.bravabex.domain.user.model.UserPostalAddress>) _observable, _mutableFieldId);
}
case 6: {
return onSpinnerVisibleChanged((androidx.databinding.ObservableBoolean) _observable, _mutableFieldId);
}
case 7: {
return onProgressVisibleChanged((androidx.databinding.ObservableBoolean) _observable, _mutableFieldId);
}
case 8: {
return onSpinnerItemChanged((androidx.databinding.ObservableField<SpinnerItem>) _observable, _mutableFieldId);
}
case 9: {
return onSelectedIndexChanged((androidx.databinding.ObservableInt) _observable, _mutableFieldId);
}
case 10: {
return onSecondaryEnabledChanged((androidx.databinding.ObservableBoolean) _observable, _mutableFieldId);
}
case 11: {
return onGuidanceChanged((androidx.databinding.ObservableField<RightStatusPresentation>) _observable, _mutableFieldId);
}
}
// Unknown ids report no change and cause no rebind.
return false;
}
@Override
public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
super.setLifecycleOwner(lifecycleOwner);
// Passes the owner on so the include can observe it too.
this.includedStatus.setLifecycleOwner(lifecycleOwner);
}
/**
 * Field 5, postalAddress. A user pick written back by addressSelectionListener also arrives here
 * and schedules a rebind of the selector.
 */
private boolean onAddressChanged(androidx.databinding.ObservableField<com.bravabex.domain.user.model.UserPostalAddress> ObservableField, int fieldId) {
// Property id 0 means the whole value changed. Returning true lets the base class schedule a
// rebind; any other id returns false and nothing is redone.
if (fieldId == 0) {
synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
}
/**
 * Field 8, selectedSpinnerItem. This also fires when spinnerSelectionListener stores a user
 * choice, which rebinds the spinner with that selection.
 */
private boolean onSpinnerItemChanged(androidx.databinding.ObservableField<SpinnerItem> ObservableField, int fieldId) {
if (fieldId == 0) {
synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
}
/**
 * Field 2, vehicleRightCount, which sets the primary button text.
 */
private boolean onCountChanged(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
if (fieldId == 0) {
synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
}
/**
 * Field 0, startDateArgs, which sets the status text.
 */
private boolean onTitlesChanged(androidx.databinding.ObservableField<java.lang.String[]> ObservableField, int fieldId) {
if (fieldId == 0) {
synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
}
/**
 * Field 9, rightStatusLabel, which sets the status text.
 */
private boolean onSelectedIndexChanged(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
if (fieldId == 0) {
synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
}
/**
 * Field 1, vehicleItems, which rebinds the spinner.
 */
private boolean onVehiclesChanged(androidx.databinding.ObservableField<java.util.List<com.bravabex.ui.subscription.VehicleAndRightSpinnerItem>> ObservableField, int fieldId) {
if (fieldId == 0) {
synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
}
/**
 * Field 10, rightNotActive, which sets the right layout state.
 */
private boolean onSecondaryEnabledChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
if (fieldId == 0) {
synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
}
/**
 * Field 4, rightActive, which sets the address layout state.
 */
private boolean onVisibleChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
if (fieldId == 0) {
synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
}
/**
 * Field 3, startDateText, which sets the title.
 */
private boolean onExpiryTextChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
if (fieldId == 0) {
synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
}
/**
 * Field 7, loading, which sets the progress bar state.
 */
private boolean onProgressVisibleChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
if (fieldId == 0) {
synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
}
/**
 * Field 6, vehiclesLoaded, which sets the spinner state.
 */
private boolean onSpinnerVisibleChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
if (fieldId == 0) {
synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
}
/**
 * Field 11, rightSummary, which sets the include's model.
 */
private boolean onGuidanceChanged(androidx.databinding.ObservableField<RightStatusPresentation> ObservableField, int fieldId) {
if (fieldId == 0) {
synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
}
/**
 * Inverse binding for the spinner. It reads the current selection and stores it in the view
 * model's selectedSpinnerItem; if the model or that field is null, the selection is dropped.
 */
private final androidx.databinding.InverseBindingListener spinnerSelectionListener = new androidx.databinding.InverseBindingListener(){
    @Override
    public void onChange() {
        SpinnerItem value = BottomSheetSpinnerBindings.getSelectedItem(rightSpinner);
        // localize variables for thread safety
        // viewModel
        com.bravabex.ui.subscription.InPurchaseVehicleRightAndAddressViewModel viewModel = RightAddressBinding.this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getSelectedSpinnerItem()
        androidx.databinding.ObservableField value1 = null;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel.getSelectedSpinnerItem() != null
        boolean value1JavaLangObjectNull = false;
        if (viewModelJavaLangObjectNull) {


            // viewModel.getSelectedSpinnerItem()
            value1 = viewModel.getSelectedSpinnerItem();

            value1JavaLangObjectNull = (value1) != (null);
            if (value1JavaLangObjectNull) {




                value1.set(value);
            }
        }
    }
};
/**
 * Inverse binding for the address selector. It copies the selected address into postalAddress,
 * with the same null handling as the spinner listener.
 */
private final androidx.databinding.InverseBindingListener addressSelectionListener = new androidx.databinding.InverseBindingListener(){
    @Override
    public void onChange() {
        com.bravabex.domain.user.model.UserPostalAddress value = UserAddressSelectorBindings.getSelectedAddress(addressSelector);
        // localize variables for thread safety
        // viewModel
        com.bravabex.ui.subscription.InPurchaseVehicleRightAndAddressViewModel viewModel = RightAddressBinding.this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getPostalAddress()
        androidx.databinding.ObservableField value1 = null;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel.getPostalAddress() != null
        boolean value1JavaLangObjectNull = false;
        if (viewModelJavaLangObjectNull) {


            // viewModel.getPostalAddress()
            value1 = viewModel.getPostalAddress();

            value1JavaLangObjectNull = (value1) != (null);
            if (value1JavaLangObjectNull) {




                value1.set(value);
            }
        }
    }
};
@Override
public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
// Source 2, the primary button, calls onVehicleDetailsClicked; source 3, the secondary button,
// calls onContinueClicked. With no view model the click does nothing.
switch(sourceId) {
case 2: {
// viewModel
com.bravabex.ui.subscription.InPurchaseVehicleRightAndAddressViewModel viewModel = this.mViewModel;
// viewModel != null
boolean viewModelJavaLangObjectNull = false;



viewModelJavaLangObjectNull = (viewModel) != (null);
if (viewModelJavaLangObjectNull) {




viewModel.onVehicleDetailsClicked();
}
break;
}
case 3: {
// viewModel
com.bravabex.ui.subscription.InPurchaseVehicleRightAndAddressViewModel viewModel = this.mViewModel;
// viewModel != null
boolean viewModelJavaLangObjectNull = false;



viewModelJavaLangObjectNull = (viewModel) != (null);
if (viewModelJavaLangObjectNull) {




viewModel.onContinueClicked();
}
break;
}
}
}
/**
 * There is only one dismiss source, so sourceId is not checked. Each dismissal opens address
 * search on the view model, if one is set.
 */
@Override
public final void onDismiss(int sourceId) {

        // localize variables for thread safety
        // viewModel
        com.bravabex.ui.subscription.InPurchaseVehicleRightAndAddressViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openAddressSearchClicked();
        }
}
@Override
public void setViewModel(com.bravabex.ui.subscription.InPurchaseVehicleRightAndAddressViewModel ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
        // Bit 12 is in every group mask, so the next pass re-reads and re-registers all twelve
        // observables from the new model. The button listeners are not reattached, because bit 13
        // stays clear.
        mDirtyFlags |= 0x1000L;
      }
      // Announces variable id 11, the only id that setVariable accepts.
      notifyPropertyChanged(11);
      super.requestRebind();
    }
@Override
public boolean setVariable(int variableId, Object variable) {
  boolean variableSet = true;
    if (11 == variableId) {
      setViewModel((com.bravabex.ui.subscription.InPurchaseVehicleRightAndAddressViewModel) variable);
    }
    else {
      // Any other variable id is rejected with false.
      variableSet = false;
    }
    return variableSet;
}

}
// flag mapping
//   bitflag 0 (0x1L)titles
//   bitflag 1 (0x2L)vehicles
//   bitflag 2 (0x4L)count
//   bitflag 3 (0x8L)expiryText
//   bitflag 4 (0x10L)visible
//   bitflag 5 (0x20L)address
//   bitflag 6 (0x40L)spinnerVisible
//   bitflag 7 (0x80L)progressVisible
//   bitflag 8 (0x100L)spinnerItem
//   bitflag 9 (0x200L)selectedIndex
//   bitflag 10 (0x400L)secondaryEnabled
//   bitflag 11 (0x800L)guidance
//   bitflag 12 (0x1000L)viewModel
//   bitflag 13 (0x2000L)null
// flag mapping end
