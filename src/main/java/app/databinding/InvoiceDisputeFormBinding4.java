/*
 * Connects an invoice dispute form's views to its view model in both directions. Four observable
 * fields (reason, details, loading flag and reason error) are pushed into two text inputs, an
 * input layout's error and the submit button's loading state. Text edits flow back through two
 * inverse listeners, and clicks reach the view model through onItemClick. Observers and setters
 * set bits in mDirtyFlags under the object lock and request a rebind. executeBindings then takes
 * and clears those bits and updates only the views they select. The constructor maps views and
 * creates the listeners before invalidateAll, because that first pass is what installs them.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravabex.live.R;
import com.bravabex.ui.support.forms.InvoiceDisputeIndigoFormViewModel;
import com.bravabex.ui.util.view.LoadingButton;

import app.binding.ButtonBindingAdapters;
import app.ui.listener.ItemClickListener;

public class InvoiceDisputeFormBinding4 extends InvoiceDisputeFormBinding3 implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids title and comment to binding slots 5 and 6, so that mapBindings places those
     * views in the array the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.comment, 6);
    }
    private final ConstraintLayout mboundView0;
    private final TextInputEditText mboundView2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback0;
    /**
     * Runs when the user edits inputText and copies its text into the view model's details field.
     * With no view model, or a null details field, the edit is dropped. A changed value reaches
     * onFieldChange through the slot 1 registration and sets bit 0x2.
     */
    private InverseBindingListener inputTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textVal = TextViewBindingAdapter.getTextString(inputText);
            InvoiceDisputeIndigoFormViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelDetails = viewModel.getDetails();
                if (viewModelDetails != null) {
                    viewModelDetails.set(((String) (textVal)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView2: its text goes into the reason field, which is registered in
     * slot 0 and sets bit 0x1 when it changes.
     */
    private InverseBindingListener amountInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textVal = TextViewBindingAdapter.getTextString(mboundView2);
            InvoiceDisputeIndigoFormViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelReason = viewModel.getReason();
                if (viewModelReason != null) {
                    viewModelReason.set(((String) (textVal)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 reason, 0x2 details, 0x4 loading, 0x8 reason error, 0x10 view model replaced, 0x20
     * full rebind. Starting at -1 sets every bit until the constructor's invalidateAll narrows it
     * to 0x20.
     */
    private long mDirtyFlags = -1L;

    public InvoiceDisputeFormBinding4(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6, matching the casts in the private constructor and the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private InvoiceDisputeFormBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots used with updateRegistration: reason 0, details 1,
        // loading 2, reason error 3.
        super(bindingComponent, root, 4
            , (TextInputLayout) bindings[6]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[1]
            , (LoadingButton) bindings[4]
            , (TextView) bindings[5]
            );
        this.inputText.setTag(null);
        this.layoutAmount.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.buttonSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 2);
        mCallback0 = new ItemClickListener(this, 1);
        // The first pass runs with 0x20 set, which installs the text watchers and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x20 is part of every mask in executeBindings and so on
        // its own reruns every view update.
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, since it holds no child bindings.
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the only variable id accepted; any other id returns false and changes nothing.
        if (11 == variableId) {
            setViewModel((InvoiceDisputeIndigoFormViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(InvoiceDisputeIndigoFormViewModel ViewModel) {
        // The field is written outside the lock. Bit 0x10 is in every field mask, so the next pass
        // rereads all four fields from the new model and moves the registrations to its
        // observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReason((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDetails((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelReasonError((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReason(ObservableField<String> ViewModelReason, int fieldId) {
        // ObservableField.set reports property id 0, so only that id sets the bit; any other id
        // returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetails(ObservableField<String> ViewModelDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReasonError(ObservableField<Integer> ViewModelReasonError, int fieldId) {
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
        // Bits are copied and cleared under the lock, so a change that arrives mid-pass sets fresh
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelReasonGet = null;
        com.bravabex.ui.support.forms.InvoiceDisputeIndigoFormViewModel viewModel = mViewModel;
        java.lang.String viewModelDetailsGet = null;
        java.lang.Integer viewModelReasonErrorGet = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelReasonError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelReason = null;
        boolean viewModelLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelDetails = null;

        // 0x3f covers all six bits, so any flag enters the read block.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 combines reason 0x1, view model 0x10 and full rebind 0x20. Example:
                // setViewModel sets 0x10, and 0x10 & 0x31 is non-zero, so reason is reread and
                // written to mboundView2.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.reason
                        viewModelReason = viewModel.getReason();
                    }
                    // Registration runs even when the field is null, which drops the observer held
                    // on a previous model's field.
                    updateRegistration(0, viewModelReason);


                    if (viewModelReason != null) {
                        // read viewModel.reason.get()
                        viewModelReasonGet = viewModelReason.get();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.details
                        viewModelDetails = viewModel.getDetails();
                    }
                    updateRegistration(1, viewModelDetails);


                    if (viewModelDetails != null) {
                        // read viewModel.details.get()
                        viewModelDetailsGet = viewModelDetails.get();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateRegistration(2, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.reasonError
                        viewModelReasonError = viewModel.getReasonError();
                    }
                    updateRegistration(3, viewModelReasonError);


                    if (viewModelReasonError != null) {
                        // read viewModel.reasonError.get()
                        viewModelReasonErrorGet = viewModelReasonError.get();
                    }
                }
        }
        // With no model or no details field, null is passed to setText.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.inputText, viewModelDetailsGet);
        }
        // Only a full rebind installs the watchers and click listeners. A new view model (0x10)
        // leaves them in place, since they read mViewModel each time they fire.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, inputTextandroidTextAttrChanged);
            ButtonBindingAdapters.setEndIconClickListener(this.layoutAmount, this.mCallback0);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, amountInputandroidTextAttrChanged);
            this.buttonSubmit.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Shows the reason error on layoutAmount; a null Integer is passed when the model or
            // the field is missing.
            ButtonBindingAdapters.setError(this.layoutAmount, null, viewModelReasonErrorGet, null, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelReasonGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Falls back to false when the model or its loading field is missing.
            this.buttonSubmit.setLoading(viewModelLoadingGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Ids come from the two ItemClickListener instances built in the constructor; with no view
        // model the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.bravabex.ui.support.forms.InvoiceDisputeIndigoFormViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source 1 is the end icon on layoutAmount.
                    viewModel.notifyCancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.bravabex.ui.support.forms.InvoiceDisputeIndigoFormViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source 2 is buttonSubmit.
                    viewModel.submit();
                }
                break;
            }
        }
    }
}
