/*
 * Binds a forgot-password form. A text field (passwordInput) is bound both ways to the view
 * model's email, a text input layout shows the email error, and a loading submit button is enabled
 * by emailValid and calls requestNewPassword when clicked. A change to any of four observables
 * (emailValid, sending, emailError, email), a new view model or a full invalidation sets a bit in
 * mDirtyFlags. executeBindings clears the bits and reapplies only the matching views, and typed
 * text flows back through mPasswordListener into viewModel.email.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.binding.ButtonBindingAdapters;
import app.ui.listener.ItemClickListener;
import com.bravabex.ui.password.ForgotPasswordFormViewModel;
import com.bravabex.ui.util.view.LoadingButton;

public class ForgotPasswordFormBinding2 extends ForgotPasswordFormBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no id-located views, so all four slots are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    private final CardView cardView;
    /**
     * Receives the error from emailError through ButtonBindingAdapters.setError.
     */
    private final TextInputLayout emailLayout;
    // listeners
    private final View.OnClickListener mCallback;
    // Inverse Binding Event Handlers
    private InverseBindingListener mPasswordListener = new InverseBindingListener() {
        // Runs when the passwordInput text changes: copies that text into viewModel.email, and
        // does nothing when the model or its email field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            String viewModelEmailGet = TextViewBindingAdapter.getTextString(ForgotPasswordFormBinding2.this.passwordInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ForgotPasswordFormViewModel viewModel = ForgotPasswordFormBinding2.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.email != null
                boolean viewModelEmailJavaLangObjectNull = false;
                // viewModel.email
                ObservableField<String> viewModelEmail = viewModel.getEmail();



                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // This set fires onChangeModelEmail, and the next pass sets the same string
                    // back through TextViewBindingAdapter.setText, which skips unchanged text, so
                    // typing does not loop.
                    viewModelEmail.set(((String) (viewModelEmailGet)));
                }
            }
        }
    };

    /**
     * Pending work as bits: 0x1 emailValid, 0x2 sending, 0x4 emailError, 0x8 email, 0x10 view
     * model replaced, 0x20 everything; the constructor replaces the initial -1 with 0x20.
     */
    private long mDirtyFlags = -1L;
    public ForgotPasswordFormBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 card, 1 email layout, 2 text field, 3 submit button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable ids; slots 3 and 2 become the inherited
        // submitButton and passwordInput.
        super(bindingComponent, root, 4
            , (LoadingButton) bindings[3]
            , (TextInputEditText) bindings[2]
            );
        submitButton.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.emailLayout = (TextInputLayout) bindings[1];
        this.emailLayout.setTag(null);
        passwordInput.setTag(null);

        this.setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this, 1);
        // Invalidate All
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone redoes every block, since every mask in executeBindings contains it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match updateRegistration in executeBindings: 0 emailValid, 1 sending, 2
        // emailError, 3 email; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelValid((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelErrorCode((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeModelEmail((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelValid(ObservableBoolean ModelValid, int fieldId) {
        // Only field id 0, a whole-value change, marks the binding dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(ObservableBoolean ModelSending, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelErrorCode(ObservableField<Integer> ModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(ObservableField<String> ModelEmail, int fieldId) {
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
        // Take and clear the flags under the lock so changes during this pass set bits for another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer viewModelGetEmailErrorGet = null;
        ForgotPasswordFormViewModel viewModel = this.viewModel;
        String viewModelGetEmailGet = null;
        boolean viewModelEmailValidGet = false;
        boolean viewModelSendingGet = false;

        // 0x3f covers all six bits, so the model is read whenever anything is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean viewModelEmailValid = null;
                if (viewModel != null) {
                    // read viewModel.emailValid
                    viewModelEmailValid = viewModel.getEmailValid();
                }
                // Points local id 0 at the current emailValid observable, or clears it when there
                // is no model.
                updateRegistration(0, viewModelEmailValid);
                if (viewModelEmailValid != null) {
                    viewModelEmailValidGet = viewModelEmailValid.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean viewModelSending = null;
                if (viewModel != null) {
                    // read viewModel.sending
                    viewModelSending = viewModel.getSending();
                }
                updateRegistration(1, viewModelSending);
                if (viewModelSending != null) {
                    viewModelSendingGet = viewModelSending.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<Integer> viewModelEmailError = null;
                if (viewModel != null) {
                    // read viewModel.emailError
                    viewModelEmailError = viewModel.getEmailError();
                }
                updateRegistration(2, viewModelEmailError);
                if (viewModelEmailError != null) {
                    // read viewModel.emailError.get()
                    viewModelGetEmailErrorGet = viewModelEmailError.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> viewModelGetEmail = null;
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelGetEmail = viewModel.getEmail();
                }
                updateRegistration(3, viewModelGetEmail);
                if (viewModelGetEmail != null) {
                    viewModelGetEmailGet = viewModelGetEmail.get();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Without a model or emailValid field the value stays false, so the button is
            // disabled.
            this.submitButton.setEnabled(viewModelEmailValidGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The click listener and text watcher are attached only on a full invalidation, which
            // the constructor always triggers.
            this.submitButton.setOnClickListener(mCallback);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null
                    , mPasswordListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.submitButton.setLoading(viewModelSendingGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The error code may be null and is passed with Boolean.FALSE and nulls in the other
            // positions.
            ButtonBindingAdapters.setError(this.emailLayout, null, viewModelGetEmailErrorGet, Boolean.FALSE, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Example: typing sets email, giving flags 0x8; 0x8 & 0x38 is nonzero, so the same
            // text is set back, while 0x8 & 0x31, 0x32 and 0x34 are all 0, so the button and error
            // are left alone.
            TextViewBindingAdapter.setText(this.passwordInput, viewModelGetEmailGet);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the variable id of viewModel
        if (11 == variableId) {
            setViewModel((ForgotPasswordFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ForgotPasswordFormViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 makes the next pass reread all four observables and re-register them against
            // the new model; notifyPropertyChanged(11) informs listeners of this binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ForgotPasswordFormViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Neither sourceId nor the clicked view is used; without a model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.requestNewPassword();
        }
    }
}
