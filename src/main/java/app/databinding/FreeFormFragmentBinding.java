/*
 * Keeps a form layout in step with a FreeFormViewModel in both directions. executeBindings reads
 * seven observables into two text inputs, two error layouts, a loading button and a spinner, and
 * three inverse listeners write user edits back into observables. Observable changes arrive
 * through onFieldChange, which maps each local slot to one dirty bit. setViewModel and
 * invalidateAll set higher bits that force every observable to be re-read and re-registered. All
 * dirty state lives in mDirtyFlags under the object lock, and the spinner adapter also gets the
 * previous values kept in four fields.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ButtonBindingAdapters;
import app.binding.SpinnerBindingAdapter2;

import com.google.android.material.textfield.TextInputEditText;
import com.bravabex.live.R;
import com.bravabex.ui.support.forms.FreeFormViewModel;

import java.util.List;

/**
 * Data-binding class for the free-form layout. Each observable read from the view model owns one
 * dirty bit, and executeBindings touches only the views whose bits are set. It also receives the
 * two button clicks through ItemClickListener.Callback2.
 */
public class FreeFormFragmentBinding extends FreeFormBinding3 implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // title and cardview take slots 8 and 9. The root is slot 0 and the other tagged views
        // fill slots 1 to 7, which gives the ten slots asked of mapBindings.
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.cardview, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextInputEditText inputEdit;
    @NonNull
    private final View.OnClickListener primaryClickListener;
    @NonNull
    private final View.OnClickListener secondaryClickListener;
    /**
     * Two-way path for inputText: each text change reads the field's string and stores it in the
     * view model's description observable. If there is no view model, or the observable is null,
     * the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener plateTextListener =
            new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                    String textString = TextViewBindingAdapter.getTextString(inputText);
                    FreeFormViewModel viewModel = FreeFormFragmentBinding.this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        androidx.databinding.ObservableField<java.lang.String> changedVariable = viewModel.getDescription();
                        boolean fieldObservableFieldPojoNull = false;
                        fieldObservableFieldPojoNull = (changedVariable) != (null);
                        if (fieldObservableFieldPojoNull) {
                            changedVariable.set(textString);
                        }
                    }
                }
            };

    /**
     * Same pattern for inputEdit, but the text goes to the title observable, which executeBindings
     * pushes back into inputEdit under bit 0x8.
     */
    private androidx.databinding.InverseBindingListener textChangedListener =
            new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                    String textString = TextViewBindingAdapter.getTextString(inputEdit);
                    FreeFormViewModel viewModel = FreeFormFragmentBinding.this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);

                    if (viewModelJavaLangObjectNull) {
                        androidx.databinding.ObservableField<java.lang.String> changedVariable = viewModel.getTitle();
                        boolean fieldObservableFieldPojoNull = false;
                        fieldObservableFieldPojoNull = (changedVariable) != (null);
                        if (fieldObservableFieldPojoNull) {
                            changedVariable.set(textString);
                        }
                    }
                }
            };

    /**
     * Called by the spinner adapter when the selection changes. The selected item is cast to
     * String and stored in the contact-number observable, so the spinner's items must be Strings.
     */
    private androidx.databinding.InverseBindingListener vehicleSelectedListener =
            new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                    Object vehicle = SpinnerBindingAdapter2.getSelectedItem(topicSpinner);
                    FreeFormViewModel viewModel = FreeFormFragmentBinding.this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        ObservableField<java.lang.String> changedVariable = viewModel.getContactNumber();
                        boolean fieldObservableFieldPojoNull = false;
                        fieldObservableFieldPojoNull = (changedVariable) != (null);
                        if (fieldObservableFieldPojoNull) {
                            changedVariable.set((String) vehicle);
                        }
                    }
                }
            };

    // values last handed to the spinner adapter
    private androidx.databinding.InverseBindingListener vehicleListener;
    @Nullable
    private List<String> vehicleOptions;

    @Nullable
    private String selectedVehicle;

    @Nullable
    private String placeholderText;
    // pending-change bits, cleared by executeBindings
    private long mDirtyFlags = -1L;

    public FreeFormFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FreeFormFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observable slots this binding registers, matching cases 0 to 6 in
        // onFieldChange.
        super(bindingComponent, root, 7
                , (androidx.cardview.widget.CardView) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.bravabex.ui.util.view.LoadingButton) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.Spinner) bindings[3]
        );
        // The tags that were used to find each view in the layout are cleared once the view is
        // captured in a field.
        this.inputLayout.setTag(null);
        this.inputText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputEdit = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.inputEdit.setTag(null);
        this.submitButton.setTag(null);
        this.secondInputLayout.setTag(null);
        this.hintView.setTag(null);
        this.topicSpinner.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 come back as callbackId in onItemClick and select submit or
        // openPolicies.
        primaryClickListener = new ItemClickListener(this, 1);
        secondaryClickListener = new ItemClickListener(this, 2);
        // Replaces the all-ones starting flags with the 0x100 bit alone. The first pass still
        // reads everything and wires the listeners, because 0x100 lies inside every mask in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags rather than OR-ing them in. Bits already set are covered
            // anyway, because 0x100 selects every block of executeBindings.
            mDirtyFlags = 0x100L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slots 0 to 6
        // map, in order, to dirty bits 0x1 to 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVehicleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVehicleOptions((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
            case 3 :
                return onChangeDisplayText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeErrorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedIndex(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        // fieldId 0 means the observable as a whole changed. A change reported for any other
        // property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVehicleText(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVehicleOptions(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: setting the title observable arrives here as slot 3 and sets 0x8. On the next pass
     * 0x8 & 0x188 is nonzero, so inputEdit's text is rebound, while 0x8 & 0x181 is zero, so that
     * error block is skipped.
     */
    private boolean onChangeDisplayText(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorText(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the only variable id this layout accepts. Any other id returns false, so the
        // caller can tell that nothing was set.
        if (11 == variableId) {
            setViewModel((FreeFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FreeFormViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            // 0x80 is part of every read mask, 0x181 through 0x1c0. A new view model therefore
            // makes each observable be fetched and re-registered on the next pass.
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding are notified under the same id 11. A pass is then scheduled
        // instead of binding immediately.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that lands while the views
            // are being updated sets fresh bits for a following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, so a missing view model or observable binds empty
        // values rather than stale ones.
        java.lang.String viewModelVehicleText = null;
        FreeFormViewModel viewModel = this.viewModel;
        boolean viewModelLoading = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorText = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelErrorResObservableFieldErrorRes = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVehicleTextObservableFieldVehicleText = null;
        androidx.databinding.ObservableBoolean viewModelLoadingObservableIntLoading = null;
        androidx.databinding.ObservableField<java.util.List<java.lang.String>> viewModelVehicleOptions = null;
        android.content.res.Resources topicSpinnerResources = null;
        java.lang.Integer viewModelErrorResObservableFieldErrorResGet = null;
        java.lang.Integer viewModelCountObservableFieldCountGet = null;
        java.lang.String viewModelErrorTextObservableFieldErrorTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisplayText = null;
        java.lang.String viewModelDisplayTextObservableFieldDisplayTextGet = null;
        java.util.List<java.lang.String> viewModelVehicleOptionsObservableFieldVehicleOptionsGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCount = null;


        // 0x1ff is the union of all nine bits. When nothing is dirty, no view model getter is
        // called, and since every later mask lies within 0x1ff, no view is touched either.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Mask 0x181 is the titleError bit plus the view-model bit and the full-refresh bit.
            // Each read block below has the same shape with its own bit.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorRes
                        viewModelErrorResObservableFieldErrorRes = viewModel.getTitleError();
                    }
                    // Ties slot 0 to whichever observable was just read, null included, so changes
                    // from a previous view model's observable no longer reach onFieldChange.
                    updateRegistration(0, viewModelErrorResObservableFieldErrorRes);


                    if (viewModelErrorResObservableFieldErrorRes != null) {
                        // read viewModel.errorRes.get()
                        viewModelErrorResObservableFieldErrorResGet = viewModelErrorResObservableFieldErrorRes.get();
                    }
            }
            // Contact number and vehicle names share one block and one mask, 0x186, so a change to
            // either re-reads both for the single bindItems call.
            if ((dirtyFlags & 0x186L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehicleText
                        viewModelVehicleTextObservableFieldVehicleText = viewModel.getContactNumber();
                        // read viewModel.vehicleOptions
                        viewModelVehicleOptions = viewModel.getVehicleNames();
                    }
                    updateRegistration(1, viewModelVehicleTextObservableFieldVehicleText);
                    updateRegistration(2, viewModelVehicleOptions);


                    if (viewModelVehicleTextObservableFieldVehicleText != null) {
                        // read viewModel.vehicleText.get()
                        viewModelVehicleText = viewModelVehicleTextObservableFieldVehicleText.get();
                    }
                    if (viewModelVehicleOptions != null) {
                        // read viewModel.vehicleOptions.get()
                        viewModelVehicleOptionsObservableFieldVehicleOptionsGet = viewModelVehicleOptions.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayText
                        viewModelDisplayText = viewModel.getTitle();
                    }
                    updateRegistration(3, viewModelDisplayText);


                    if (viewModelDisplayText != null) {
                        // read viewModel.displayText.get()
                        viewModelDisplayTextObservableFieldDisplayTextGet = viewModelDisplayText.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoadingObservableIntLoading = viewModel.getLoading();
                    }
                    updateRegistration(4, viewModelLoadingObservableIntLoading);


                    if (viewModelLoadingObservableIntLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoading = viewModelLoadingObservableIntLoading.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorText
                        viewModelErrorText = viewModel.getDescription();
                    }
                    updateRegistration(5, viewModelErrorText);


                    if (viewModelErrorText != null) {
                        // read viewModel.errorText.get()
                        viewModelErrorTextObservableFieldErrorTextGet = viewModelErrorText.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getDescriptionError();
                    }
                    updateRegistration(6, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCountObservableFieldCountGet = viewModelCount.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The Integer from descriptionError goes to inputLayout. The adapter's other
            // parameters receive null.
            ButtonBindingAdapters.setError(this.inputLayout, null, viewModelCountObservableFieldCountGet, null, null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.inputText, viewModelErrorTextObservableFieldErrorTextGet);
        }
        // The text watchers and click listeners are attached only when 0x100 is set, which happens
        // on invalidateAll, not on every change.
        if ((dirtyFlags & 0x100L) != 0) {

            // Each listener passed last here is called on text changes in its field, which starts
            // the inverse path into the view model.
            TextViewBindingAdapter.setTextWatcher(this.inputText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, plateTextListener);
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textChangedListener);
            this.submitButton.setOnClickListener(primaryClickListener);
            this.hintView.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // TextViewBindingAdapter.setText compares contents before setting, so text that came
            // from the user and round-tripped through the title observable is not set again.
            TextViewBindingAdapter.setText(this.inputEdit, viewModelDisplayTextObservableFieldDisplayTextGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.submitButton.setLoading(viewModelLoading);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            ButtonBindingAdapters.setError(this.secondInputLayout, null, viewModelErrorResObservableFieldErrorResGet, null, null);
        }
        if ((dirtyFlags & 0x186L) != 0) {

            // The Resources are fetched here and reused in the next block. That block runs under
            // the same 0x186 mask, so the value is never null there.
            topicSpinnerResources = this.topicSpinner.getResources();
            // The previous list, selection, placeholder and listener come first, then the new
            // list, the selection, the placeholder string and vehicleSelectedListener, in
            // old-then-new order.
            SpinnerBindingAdapter2.bindItems(this.topicSpinner, this.vehicleOptions, this.selectedVehicle, null, this.placeholderText, this.vehicleListener, viewModelVehicleOptionsObservableFieldVehicleOptionsGet, viewModelVehicleText, null, topicSpinnerResources.getString(R.string.vehicle_picker_place_holder), vehicleSelectedListener);
        }
        if ((dirtyFlags & 0x186L) != 0) {

                // These are stored after bindItems, so the next pass hands them over as the
                // previous values. On the first pass those previous values are all null.
                this.vehicleOptions = viewModelVehicleOptionsObservableFieldVehicleOptionsGet;
                this.selectedVehicle = viewModelVehicleText;
                this.placeholderText = topicSpinnerResources.getString(R.string.vehicle_picker_place_holder);
                this.vehicleListener = vehicleSelectedListener;
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // The view model is read at click time, so one set after the listeners were attached is
        // still used. With none set, the click does nothing.
        FreeFormViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        FreeFormViewModel viewModel1 = viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;



        switch(callbackId) {
            // Id 1 comes from primaryClickListener on submitButton.
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.submit();
                }
                break;
            }
            // Id 2 comes from secondaryClickListener on hintView.
            case 2: {

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel1.openPolicies();
                }
                break;
            }
        }
    }
}
