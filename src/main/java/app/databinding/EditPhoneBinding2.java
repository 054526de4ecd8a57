/*
 * Binds a phone-editing screen to an EditPhoneViewModel in both directions. Four observables on
 * the view model (submitEnabled, deleteLoading, phone and submitLoading) feed the phone input and
 * two loading buttons, while two inverse listeners write the typed number and its completeness
 * back into the view model. Each observable change or view-model swap ORs a bit into dirtyFlags
 * and requests a rebind, and executeBindings takes and clears the bits and updates only the views
 * those bits cover. The bits are 0x1 submitEnabled, 0x2 deleteLoading, 0x4 phone, 0x8
 * submitLoading, 0x10 view model and 0x20 full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding.ViewBindingAdapters;
import app.binding.input.PhoneNumberInputBindings;
import app.ui.listener.ItemClickListener;

import com.bravabex.ui.account.EditPhoneViewModel;
import com.bravabex.ui.util.view.LoadingButton;
import com.bravabex.ui.view.PhoneNumberInput;

public class EditPhoneBinding2 extends EditPhoneBinding implements ItemClickListener.Callback {

    /**
     * Both are null: there are no includes or id-only views, so mapBindings gathers five views at
     * indexes 0 to 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final NestedScrollView scrollView;
    /**
     * This input both receives the phone number and the completeness flag from the view model and
     * reports them back through the two inverse listeners.
     */
    private final PhoneNumberInput phoneInput;
    private final LoadingButton loadingButton;
    // listeners
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener tertiaryClickListener;
    // writes the entered number back into mViewModel.phone
    private InverseBindingListener phoneTextListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Runs when the user edits the input; pushes the number back into mViewModel.phone,
            // whose change then sets bit 0x4 and rebinds the input.
            String phoneInputGetViewModelPhoneGet = PhoneNumberInputBindings.getPhoneNumber(EditPhoneBinding2.this.phoneInput);

            // localize variables for thread safety
            EditPhoneViewModel mViewModel = EditPhoneBinding2.this.mViewModel;

            if (mViewModel != null) {
                // read mViewModel.phone
                ObservableField<String> viewModelPhone = mViewModel.getPhone();

                if (viewModelPhone != null) {
                    viewModelPhone.set(phoneInputGetViewModelPhoneGet);
                }
            }
        }
    };
    // writes the input's completeness back into mViewModel.submitEnabled
    private InverseBindingListener phoneStateListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // This is read before the view-model lookup, so a null view model only skips the
            // write.
            boolean phoneInputPhoneNumberIsComplete = PhoneNumberInputBindings.isComplete(EditPhoneBinding2.this.phoneInput);

            // localize variables for thread safety
            EditPhoneViewModel mViewModel = EditPhoneBinding2.this.mViewModel;

            if (mViewModel != null) {
                // read mViewModel.submitEnabled
                ObservableBoolean viewModelSubmitEnabled = mViewModel.getSubmitEnabled();

                if (viewModelSubmitEnabled != null) {
                    viewModelSubmitEnabled.set(phoneInputPhoneNumberIsComplete);
                }
            }
        }
    };
    // old value
    private boolean previousEnabled;
    /**
     * The constructor's invalidateAll overwrites this with 0x20 before any binding runs.
     */
    private long dirtyFlags = -1;

    public EditPhoneBinding2(
        DataBindingComponent bindings,
        View root) {
        this(bindings, root, mapBindings(bindings, root, 5,
                sIncludes, sViewsWithIds));
    }

    private EditPhoneBinding2(
        DataBindingComponent bindings,
        View root,
        Object[] bindings1) {
        // There are 4 observable slots: 0 submitEnabled, 1 deleteLoading, 2 phone and 3
        // submitLoading, as registered in executeBindings. Index 3 becomes the parent's button and
        // index 4 its textView.
        super(bindings, root, 4
            , (LoadingButton) bindings1[3]
            , (TextView) bindings1[4]
            );
        this.button.setTag(null);
        this.scrollView = (NestedScrollView) bindings1[0];
        this.scrollView.setTag(null);
        this.phoneInput = (PhoneNumberInput) bindings1[1];
        this.phoneInput.setTag(null);
        this.loadingButton = (LoadingButton) bindings1[2];
        this.loadingButton.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        this.primaryClickListener = new ItemClickListener(this, 2);
        this.secondaryClickListener = new ItemClickListener(this, 3);
        this.tertiaryClickListener = new ItemClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so this single bit refreshes
                // every view and attaches the three click listeners.
                this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true if the variable was set and false if the variable is not in the Layout file
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 11 is the only accepted variable; any other id returns false.
        if (11 == variableId) {
            setViewModel((EditPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EditPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every data mask, so a new view model re-reads all four observables and
            // moves each registration over to it.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * @param localFieldId The local id of the observed field.
     * @param object       The observable that is being listened to.
     * @param fieldId      The property that changed.
     * @return true if the change marks the bindings dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to the observables as registered in executeBindings. Slot 1 holds
        // deleteLoading, so its handler sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeSubmitFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeValidFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePhoneText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubmitFlag(ObservableBoolean submitFlag, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-value change, marks the binding dirty; other property ids
            // return false.
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeValidFlag(ObservableBoolean validFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePhoneText(ObservableField<String> phoneText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoadingFlag(ObservableBoolean loadingFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that a change arriving during the update sets
            // new bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // read viewModel
        EditPhoneViewModel mViewModel = this.mViewModel;
        String viewModelPhoneGet = null;
        boolean viewModelSubmitEnabledGet = false;
        boolean viewModelDeleteLoadingGet = false;
        boolean viewModelHasPhone = false;
        boolean viewModelSubmitLoadingGet = false;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x35 is 0x20, 0x10, 0x4 and 0x1. submitEnabled and phone are read together because
            // bindPhoneNumberInput takes both, so a change to either refreshes the input with both
            // values.
            if ((dirtyFlags & 0x35L) != 0) {
                ObservableBoolean viewModelSubmitEnabled = null;
                ObservableField<String> viewModelPhone = null;

                if (mViewModel != null) {
                    // read mViewModel.submitEnabled
                    viewModelSubmitEnabled = mViewModel.getSubmitEnabled();
                    // read mViewModel.phone
                    viewModelPhone = mViewModel.getPhone();
                }
                // Both registrations are refreshed even if only one observable changed. With a
                // null view model, null is passed and the slots observe nothing.
                updateRegistration(0, viewModelSubmitEnabled);
                updateRegistration(2, viewModelPhone);


                if (viewModelSubmitEnabled != null) {
                    // read mViewModel.submitEnabled.get()
                    viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                }


                if (viewModelPhone != null) {
                    // read mViewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            // 0x32 covers deleteLoading changes plus a full invalidation or a view-model swap.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean viewModelDeleteLoading = null;

                if (mViewModel != null) {
                    // read mViewModel.deleteLoading
                    viewModelDeleteLoading = mViewModel.getDeleteLoading();
                }
                updateRegistration(1, viewModelDeleteLoading);


                if (viewModelDeleteLoading != null) {
                    // read mViewModel.deleteLoading.get()
                    viewModelDeleteLoadingGet = viewModelDeleteLoading.get();
                }
            }
            // hasPhone comes from a plain getter, not an observable, and nothing in this class
            // observes it. It is re-read only on a full invalidation or a new view model (0x30).
            if ((dirtyFlags & 0x30L) != 0 && mViewModel != null) {
                viewModelHasPhone = mViewModel.getHasPhone();
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read mViewModel.submitLoading
                ObservableBoolean viewModelSubmitLoading = mViewModel != null ? mViewModel.getSubmitLoading() : null;
                updateRegistration(3, viewModelSubmitLoading);


                if (viewModelSubmitLoading != null) {
                    // read mViewModel.submitLoading.get()
                    viewModelSubmitLoadingGet = viewModelSubmitLoading.get();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The parent's button shows deleteLoading, and it is also the button whose tap deletes
            // the phone.
            this.button.setLoading(viewModelDeleteLoadingGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.button.setOnClickListener(this.primaryClickListener);
            this.loadingButton.setOnClickListener(this.tertiaryClickListener);
            this.textView.setOnClickListener(this.secondaryClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Example: on a first pass with hasPhone true, this gets previousEnabled false and
            // then true, and the stored value becomes true.
            ViewBindingAdapters.bindViewState(this.button, previousEnabled, null, null, null, null, null, viewModelHasPhone, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // The two inverse listeners are passed in with the values, which lets user edits flow
            // back into phone and submitEnabled.
            PhoneNumberInputBindings.bindPhoneNumberInput(this.phoneInput, viewModelPhoneGet, viewModelSubmitEnabledGet, phoneTextListener, phoneStateListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.loadingButton.setLoading(viewModelSubmitLoadingGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Saved last, so the next pass sees it as the previous value.
            previousEnabled = viewModelHasPhone;
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        EditPhoneViewModel viewModel = null;

        switch(callbackArg_0) {
            case 2: {
                mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.deletePhone();
                }
                break;
            }
            case 3: {
                mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.openPolicy();
                }
                break;
            }
            case 1: {
                mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.submit();
                }
                break;
            }
        }
    }
}
