/*
 * Binds a ParkingSessionViewModel's six ObservableField<String> values to the text views of a
 * session layout and computes boolean states for the duration text, total text and vehicle
 * container. setViewModel (variable id 11) and invalidateAll set dirty bits and request a rebind,
 * and onFieldChange maps a change on each registered field to its own bit. executeBindings
 * snapshots and clears the bits, re-reads and re-registers only the fields whose masks are hit,
 * then pushes text through TextViewBindingAdapter and states through
 * ViewBindingAdapters.bindViewState. Each last boolean is kept in an mOld field for the next pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.bravabex.live.R;
import com.bravabex.ui.session.ParkingSessionViewModel;
import com.bravabex.ui.view.LineSeparatorView;

public class ParkingSessionBinding2 extends ParkingSessionBinding {

    private final ConstraintLayout mboundView0;

    private final LinearLayout vehicleContainer;

    private final TextView mboundView1;

    private final TextView mboundView2;

    /**
     * Bit layout: 0x1 order detail, 0x2 car plate, 0x4 gate name, 0x8 order name, 0x10 plate, 0x20
     * car description (local field ids 0 to 5), 0x40 new view model, 0x80 full invalidation; 0x100
     * and 0x200 are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * Previous values given to bindViewState as its old argument; each is written only after the
     * new value has been bound.
     */
    private boolean mOldVehicleContainerViewModelOrderDetail;

    private boolean mOldDurationTextViewModelOrderName;

    private boolean mOldTotalTextViewModelOrderDetail;

    private static final IncludedLayouts PARKING_INCLUDES = null;

    private static final SparseIntArray PARKING_VIEW_IDS;

    static {
        // Views without a binding expression are looked up by id: separator1 lands at index 8 and
        // vehicle at index 9 of the bindings array.
        PARKING_VIEW_IDS = new SparseIntArray();
        PARKING_VIEW_IDS.put(R.id.separator1, 8);
        PARKING_VIEW_IDS.put(R.id.vehicle, 9);
    }
    public ParkingSessionBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, PARKING_INCLUDES, PARKING_VIEW_IDS));
    }
    private ParkingSessionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 declares six observable local fields, matching the updateRegistration slots 0 to 5
        // used in executeBindings.
        super(bindingComponent, root, 6
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (LineSeparatorView) bindings[8]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[9]
        );
        this.startText.setTag(null);
        this.endText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vehicleContainer = (LinearLayout) bindings[1];
        this.vehicleContainer.setTag(null);
        this.mboundView1 = (TextView) bindings[6];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[7];
        this.mboundView2.setTag(null);
        this.durationText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x80 is part of every mask in executeBindings, so a full invalidation re-reads
            // every field and rebinds every view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((ParkingSessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ParkingSessionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are those passed to updateRegistration: 0 order detail, 1 car plate, 2 gate name,
        // 3 order name, 4 plate, 5 car description, whatever the handler names say.
        switch (localFieldId) {
            case 0 :
                return onSessionStartChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSessionEndChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onDurationChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onPlateChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onZoneChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onStatusChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onSessionStartChanged(ObservableField<String> ViewModelSessionStart, int fieldId) {
        // Only fieldId 0, a change of the whole field value, marks the field dirty; any other
        // property id is reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSessionEndChanged(ObservableField<String> ViewModelSessionEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDurationChanged(ObservableField<String> ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlateChanged(ObservableField<String> ViewModelPlate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onZoneChanged(ObservableField<String> ViewModelZone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(ObservableField<String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParkingSessionViewModel viewModel = this.viewModel;
        boolean vehicleContainerVisible = false;
        String viewModelCarDescriptionGet = null;
        ObservableField<String> viewModelOrderDetail = null;
        String viewModelCarPlateGet;
        String viewModelGateNameGet;
        String viewModelOrderNameGet;
        boolean viewModelOrderNameIsNotNull;
        String viewModelPlateGet;
        String viewModelOrderDetailGet;
        boolean viewModelOrderDetailIsNotNull;

        // Mask 0xff covers all per-field bits plus the view model and invalidation bits; if none
        // are set, every read is skipped and all values stay null or false.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                // Re-reading a field also re-registers it, so replacing the view model moves the
                // listener to the new field object, and passing null to updateRegistration clears
                // slot 0.
                viewModelOrderDetail = viewModel != null ? viewModel.getOrderDetail() : null;
                updateRegistration(0, viewModelOrderDetail);
                viewModelOrderDetailGet = viewModelOrderDetail != null ? viewModelOrderDetail.get() : null;
                viewModelOrderDetailIsNotNull = viewModelOrderDetailGet != null;
            }
            else {
                viewModelOrderDetailIsNotNull = false;
                viewModelOrderDetail = null;
                viewModelOrderDetailGet = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> viewModelCarPlate = viewModel != null ? viewModel.getCarPlate() : null;
                updateRegistration(1, viewModelCarPlate);
                viewModelCarPlateGet = viewModelCarPlate != null ? viewModelCarPlate.get() : null;
            }
            else {
                viewModelCarPlateGet = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> viewModelGateName = viewModel != null ? viewModel.getGateName() : null;
                updateRegistration(2, viewModelGateName);
                viewModelGateNameGet = viewModelGateName != null ? viewModelGateName.get() : null;
            }
            else {
                viewModelGateNameGet = null;
            }
            // Mask 0xc9 includes the order detail bit 0x1 as well as the order name bit 0x8,
            // because the container state depends on both.
            long orderNameDirty = dirtyFlags & 0xc9L;
            if (orderNameDirty != 0) {
                ObservableField<String> viewModelOrderName = viewModel != null ? viewModel.getOrderName() : null;
                updateRegistration(3, viewModelOrderName);
                viewModelOrderNameGet = viewModelOrderName != null ? viewModelOrderName.get() : null;
                // Example: order name "A" sets 0x200 and the container flag comes from the name
                // alone; a null name sets 0x100 so the order detail is read again below.
                viewModelOrderNameIsNotNull = viewModelOrderNameGet != null;
                if (orderNameDirty != 0) {
                    // without an order name the order detail decides the container visibility
                    dirtyFlags |= viewModelOrderNameIsNotNull ? 0x200L : 0x100L;
                }
            }
            else {
                viewModelOrderNameIsNotNull = false;
                viewModelOrderNameGet = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> viewModelPlate = viewModel != null ? viewModel.getPlate() : null;
                updateRegistration(4, viewModelPlate);
                viewModelPlateGet = viewModelPlate != null ? viewModelPlate.get() : null;
            }
            else {
                viewModelPlateGet = null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> viewModelCarDescription = viewModel != null ? viewModel.getCarDescription() : null;
                updateRegistration(5, viewModelCarDescription);
                if (viewModelCarDescription != null) {
                    viewModelCarDescriptionGet = viewModelCarDescription.get();
                }
            }
        }
        else {
            viewModelOrderNameIsNotNull = false;
            viewModelOrderDetailIsNotNull = false;
            viewModelCarDescriptionGet = null;
            viewModelGateNameGet = null;
            viewModelPlateGet = null;
            viewModelOrderNameGet = null;
            viewModelCarPlateGet = null;
            viewModelOrderDetailGet = null;
        }
        // Runs only when the order name was found null in this pass. Order detail is fetched,
        // registered and tested again, so if only the order name changed (bit 0x8, detail flag
        // still false from the else branch) a detail of "X" turns the container flag true.
        if ((dirtyFlags & 0x100L) != 0) {
            ObservableField<String> orderDetailField = viewModel != null ? viewModel.getOrderDetail() : viewModelOrderDetail;
            updateRegistration(0, orderDetailField);
            if (orderDetailField != null) {
                viewModelOrderDetailGet = orderDetailField.get();
            }
            viewModelOrderDetailIsNotNull = viewModelOrderDetailGet != null;
        }
        long containerDirty = dirtyFlags & 0xc9L;
        if (containerDirty != 0) {
            // True when either the order name or the order detail is non-null; both null gives
            // false.
            vehicleContainerVisible = viewModelOrderNameIsNotNull ? true : viewModelOrderDetailIsNotNull;
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.startText, viewModelGateNameGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.endText, viewModelPlateGet);
        }
        if (containerDirty != 0) {
            ViewBindingAdapters.bindViewState(this.vehicleContainer, mOldVehicleContainerViewModelOrderDetail, null, null, null, null, null, vehicleContainerVisible, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelCarPlateGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelCarDescriptionGet);
        }
        // Mask 0xc8: the duration text takes the order name as text and its non-null test as
        // state; the order detail bit does not touch it.
        long durationDirty = dirtyFlags & 0xc8L;
        if (durationDirty != 0) {
            TextViewBindingAdapter.setText(this.durationText, viewModelOrderNameGet);
            ViewBindingAdapters.bindViewState(this.durationText, mOldDurationTextViewModelOrderName, null, null, null, null, null, viewModelOrderNameIsNotNull, null, null, null, null, null);
        }
        // Mask 0xc1: the total text takes the order detail as text and its non-null test as state.
        long totalDirty = dirtyFlags & 0xc1L;
        if (totalDirty != 0) {
            TextViewBindingAdapter.setText(this.totalText, viewModelOrderDetailGet);
            ViewBindingAdapters.bindViewState(this.totalText, mOldTotalTextViewModelOrderDetail, null, null, null, null, null, viewModelOrderDetailIsNotNull, null, null, null, null, null);
        }
        // Old values are stored after all adapter calls, each under the mask that triggered its
        // binding, so a skipped binding keeps its previous value.
        if (containerDirty != 0) {
            mOldVehicleContainerViewModelOrderDetail = vehicleContainerVisible;
        }
        if (durationDirty != 0) {
            mOldDurationTextViewModelOrderName = viewModelOrderNameIsNotNull;
        }
        if (totalDirty != 0) {
            mOldTotalTextViewModelOrderDetail = viewModelOrderDetailIsNotNull;
        }
    }
}
