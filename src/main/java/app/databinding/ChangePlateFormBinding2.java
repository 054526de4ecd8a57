/*
 * Binds a form for changing a vehicle's plate. The plate text field and the vehicle spinner are
 * bound both ways to the view model, a status text shows the error message, a label shows the
 * title resource, and the submit button shows the loading state and calls onValidForm when
 * clicked. A change to any of four observables (error message, loading, plate, selected car), a
 * new view model or a full invalidation sets a bit in mDirtyFlags. executeBindings clears the bits
 * and redoes only the matching view updates. User edits come back through two inverse listeners
 * that write into the view model, whose change marks this binding dirty again.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import app.binding.input.VehicleSpinnerBindings;
import app.ui.listener.ItemClickListener;
import com.bravabex.domain.account.car.Car;
import com.bravabex.ui.support.forms.ChangePlateFormViewModel;
import com.bravabex.ui.util.view.LoadingButton;
import com.bravabex.ui.view.UserVehiclesSpinner;

public class ChangePlateFormBinding2 extends ChangePlateFormBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The commentary layout, bound to slot 6, is located by its view id instead of a binding
        // tag, which is why the constructor never clears a tag on it.
        sViewsWithIds.put(com.bravabex.live.R.id.commentary, 6);
    }
    // views
    private final LinearLayout root;
    private final UserVehiclesSpinner vehicleSpinner;
    private final TextView statusText;
    private final LoadingButton submitButton;
    // values last passed to the visibility adapter of statusText
    private boolean mPlateValid;
    /**
     * These start as false and null, so the first pass hands the adapter those as the previous
     * values.
     */
    private String mVisibility;
    // listeners
    private final View.OnClickListener mCallback;
    // Inverse Binding Event Handlers
    private InverseBindingListener mPlateTextListener = new InverseBindingListener() {
        // Runs when the plateInput text changes: copies the current text into viewModel.plate, and
        // does nothing when the model or its plate field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.plate.get()
            String viewModelPlateGet = TextViewBindingAdapter.getTextString(ChangePlateFormBinding2.this.plateInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ChangePlateFormViewModel viewModel = ChangePlateFormBinding2.this.mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.plate != null
                boolean viewModelPlateJavaLangObjectNull = false;
                // viewModel.plate
                ObservableField<String> viewModelPlate = viewModel.getPlate();



                viewModelPlateJavaLangObjectNull = (viewModelPlate) != (null);
                if (viewModelPlateJavaLangObjectNull) {




                    // This set fires onChangeModelPlate, and the next pass calls
                    // TextViewBindingAdapter.setText with the same string, which that adapter
                    // skips when the text is unchanged, so typing does not loop.
                    viewModelPlate.set(((String) (viewModelPlateGet)));
                }
            }
        }
    };
    private InverseBindingListener mCarListener = new InverseBindingListener() {
        // Reached through the listener passed to bindVehicleSpinner; writes the spinner's current
        // selection into viewModel.selectedCar under the same null checks as the plate listener.
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedCar.get()
            Car viewModelSelectedCarGet = VehicleSpinnerBindings.getSelectedVehicle(ChangePlateFormBinding2.this.vehicleSpinner);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ChangePlateFormViewModel viewModel = ChangePlateFormBinding2.this.mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.selectedCar != null
                boolean viewModelSelectedCarJavaLangObjectNull = false;
                // viewModel.selectedCar
                ObservableField<Car> viewModelSelectedCar = viewModel.getSelectedCar();



                viewModelSelectedCarJavaLangObjectNull = (viewModelSelectedCar) != (null);
                if (viewModelSelectedCarJavaLangObjectNull) {




                    viewModelSelectedCar.set(((Car) (viewModelSelectedCarGet)));
                }
            }
        }
    };

    /**
     * Pending work as bits: 0x1 error message, 0x2 loading, 0x4 plate, 0x8 selected car, 0x10 view
     * model replaced, 0x20 everything; the constructor replaces the initial -1 with 0x20.
     */
    private long mDirtyFlags = -1L;
    public ChangePlateFormBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 root, 1 plate label, 2 spinner, 3 status text, 4 plate input, 5 submit
        // button, 6 the id-located commentary layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChangePlateFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable ids; slots 6, 4 and 1 become the inherited input
        // layout, plateInput and plateLabel.
        super(bindingComponent, root, 4
            , (TextInputLayout) bindings[6]
            , (TextInputEditText) bindings[4]
            , (TextView) bindings[1]
            );
        plateInput.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.vehicleSpinner = (UserVehiclesSpinner) bindings[2];
        this.vehicleSpinner.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.submitButton = (LoadingButton) bindings[5];
        this.submitButton.setTag(null);
        plateLabel.setTag(null);

        this.setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this, 1);
        // Invalidate All
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x20 alone redoes every block, since every mask in executeBindings
            // contains it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // No included bindings here, so only this binding's own flags count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match updateRegistration in executeBindings: 0 error message, 1 loading, 2
        // plate, 3 selected car; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelErrorCode((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeModelLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelPlate((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelCar((ObservableField<Car>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelErrorCode(ObservableField<Integer> ModelErrorCode, int fieldId) {
        // Only field id 0, a whole-value change, marks the binding dirty; other ids return false
        // and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(ObservableBoolean ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPlate(ObservableField<String> ModelPlate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCar(ObservableField<Car> ModelCar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags under the lock so changes arriving during this pass set new
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Car viewModelGetSelectedCarGet = null;
        Integer viewModelGetErrorMessageGet = null;
        String viewModelGetPlateGet = null;
        ChangePlateFormViewModel viewModel = this.mViewModel;
        int viewModelGetTitleRes = 0;
        boolean viewModelGetErrorMessageGetNotNull = false;
        boolean viewModelGetLoadingGet = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Integer> viewModelGetErrorMessage = null;
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelGetErrorMessage = viewModel.getErrorMessage();
                }
                updateRegistration(0, viewModelGetErrorMessage);
                if (viewModelGetErrorMessage != null) {
                    // read viewModel.errorMessage.get()
                    viewModelGetErrorMessageGet = viewModelGetErrorMessage.get();
                }
                // Only whether an error code exists is derived here; the code itself goes to
                // setTextOrRes below.
                viewModelGetErrorMessageGetNotNull = viewModelGetErrorMessageGet != null;
            }
            // titleRes is not observed, so it is read only when the model is replaced or
            // everything is invalidated; it stays 0 without a model.
            if ((dirtyFlags & 0x30L) != 0) {

                    // read viewModel.titleRes
                    if (viewModel != null) {
                    viewModelGetTitleRes = viewModel.getTitleResId();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean viewModelGetLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelGetLoading = viewModel.getLoading();
                }
                updateRegistration(1, viewModelGetLoading);
                if (viewModelGetLoading != null) {
                    viewModelGetLoadingGet = viewModelGetLoading.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> viewModelGetPlate = null;
                if (viewModel != null) {
                    // read viewModel.plate
                    viewModelGetPlate = viewModel.getPlate();
                }
                updateRegistration(2, viewModelGetPlate);
                if (viewModelGetPlate != null) {
                    viewModelGetPlateGet = viewModelGetPlate.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<Car> viewModelGetSelectedCar = null;
                if (viewModel != null) {
                    // read viewModel.selectedCar
                    viewModelGetSelectedCar = viewModel.getSelectedCar();
                }
                updateRegistration(3, viewModelGetSelectedCar);
                if (viewModelGetSelectedCar != null) {
                    viewModelGetSelectedCarGet = viewModelGetSelectedCar.get();
                }
            }
        }
        // Example: when only the plate fires, the flags are 0x4; 0x4 & 0x34 is nonzero, so the
        // text is set, while 0x4 & 0x38 and 0x4 & 0x31 are 0, so the spinner and status text are
        // left alone.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.plateInput, viewModelGetPlateGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The text watcher and the click listener are attached only on a full invalidation;
            // the watcher's only non-null argument is the inverse plate listener.
            TextViewBindingAdapter.setTextWatcher(this.plateInput, null, null, null
                    , mPlateTextListener);
            this.submitButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Every run of this block passes both the selected car (null without a model) and the
            // inverse car listener.
            VehicleSpinnerBindings.bindVehicleSpinner(this.vehicleSpinner, viewModelGetSelectedCarGet, null, null, mCarListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The previous values mPlateValid and mVisibility are passed ahead of the new ones
            // (whether an error exists, and the constant "invisible"), so the adapter sees both
            // old and new values in one call.
            ViewBindingAdapters.bindViewState(this.statusText, mPlateValid, mVisibility, null, null, null, null, viewModelGetErrorMessageGetNotNull, "invisible", null, null, null, null);
            // The Integer error code, possibly null, is what the status text is given.
            TextViewBindings.setTextOrRes(this.statusText, viewModelGetErrorMessageGet, null, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.submitButton.setLoading(viewModelGetLoadingGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The plate label gets the int resource from titleRes, which is 0 when there is no
            // model.
            TextViewBindings.setTextOrRes(this.plateLabel, viewModelGetTitleRes, null, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Stored only after the adapter call above, so the next pass hands these as the
            // previous values.
            mPlateValid = viewModelGetErrorMessageGetNotNull;
            mVisibility = "invisible";
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the variable id of viewModel
        if (11 == variableId) {
            setViewModel((ChangePlateFormViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ChangePlateFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 makes the next pass reread every field and re-register every observable against
            // the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ChangePlateFormViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Neither sourceId nor the clicked view is used; without a model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onValidForm();
        }
    }
}
