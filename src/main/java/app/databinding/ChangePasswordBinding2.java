/*
 * Binds a change-password screen to a view model. The password input is two-way bound to an
 * observable string, two observable booleans drive the submit button's loading and enabled state,
 * and clicks on two buttons are forwarded to the view model. An included binding receives the view
 * model's password view model and is invalidated, checked for pending work, given the lifecycle
 * owner and executed together with this one. setViewModel and the field-change handlers OR bits
 * into mDirtyFlags and request a rebind. executeBindings then reads only the values whose bits are
 * set, pushes them to the views and finally runs the included binding's pass.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;


public class ChangePasswordBinding2 extends ChangePasswordBinding implements ItemClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has six slots, and the included password_creation layout sits inside
        // the view at index 0 with its binding stored at index 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"password_creation"},
            new int[] {4},
            new int[] {com.bravabex.live.R.layout.password_creation});
        sViewsWithIds = new android.util.SparseIntArray();
        // The text input layout has an id but no expression, so it is listed here to receive slot
        // 5.
        sViewsWithIds.put(com.bravabex.live.R.id.textInputLayout4, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ChangePasswordBinding2(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
    }
    private ChangePasswordBinding2(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching the four cases in onFieldChange;
        // the slots passed on are the included binding (4), the loading button (2), the text input
        // (1) and the input layout (5).
        super(_bindingComponent, _root, 4
            , (PasswordChipsBinding) bindings[4], (com.bravabex.ui.util.view.LoadingButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1], (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        // Makes this binding the container of the included one, so a rebind the child requests is
        // routed through this binding.
        setContainedBinding(this.toolbarLayout);
        this.submitButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.passwordInput.setTag(null);
        setRootTag(_root);
        // listeners
        mCallback2 = new ItemClickListener(this, 2);
        mCallback1 = new ItemClickListener(this, 1);
        // This runs after the field initializers, so the all-ones start value of mDirtyFlags is
        // replaced by the initial-binding bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x20, so a full invalidation
                // rereads all values and reattaches the listeners and the text watcher.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, because its own values are not covered by
        // these flags.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding also counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the viewModel variable
        if (11 == variableId) {
            setViewModel((com.bravabex.ui.password.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bravabex.ui.password.ChangePasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every read mask, so a new view model rereads all its observables and
            // moves the registrations onto them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes lifecycle-aware data with the same owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 match the updateRegistration calls in executeBindings, and each handler sets
        // its field's dirty bit; a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePasswordField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoadingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeEnabledFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSubmitFlag((PasswordChipsBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onChangePasswordField(androidx.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        // Notifications for any other property id are ignored and return false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeLoadingFlag(androidx.databinding.ObservableBoolean LoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeEnabledFlag(androidx.databinding.ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeSubmitFlag(PasswordChipsBinding SubmitFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravabex.ui.password.ChangePasswordViewModel viewModel = this.viewModel;
        java.lang.String passwordJavaLangStringGet;
        boolean loadingFlagGet;
        com.bravabex.ui.login.PasswordViewModel submitAndreModelosComBravabexUiLoginPasswordViewModel;
        boolean enabledFlagGet;

        // 0x37 covers every bit except the included binding's 0x8, so when only that bit is set no
        // view-model value is read and only the child pass at the end runs.
        if ((dirtyFlags & 0x37L) != 0) {
            // For example, a change to the password observable alone sets 0x1, so this branch runs
            // but the loading (0x32) and enabled (0x34) branches do not, and their locals stay at
            // an unused false.
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> passwordAndroidxDatabindingObservableFieldJavaLangString = null;
                if (viewModel != null) {
                    // read viewModel.password
                    passwordAndroidxDatabindingObservableFieldJavaLangString = viewModel.getOldPassword();
                }
                // Moves the local field 0 listener onto the current observable, or drops it when
                // the view model or its field is null, so onChangePasswordField only hears from
                // the field now bound.
                updateRegistration(0, passwordAndroidxDatabindingObservableFieldJavaLangString);
                if (passwordAndroidxDatabindingObservableFieldJavaLangString != null) {
                    // read viewModel.password.get()
                    passwordJavaLangStringGet = passwordAndroidxDatabindingObservableFieldJavaLangString.get();
                } else {
                    // A missing field ends with null text being set on the input.
                    passwordJavaLangStringGet = null;
                }
            } else {
                passwordJavaLangStringGet = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableBoolean loadingFlagAndroidxDatabindingObservableBoolean = null;
                if (viewModel != null) {
                    // read viewModel.loadingFlag
                    loadingFlagAndroidxDatabindingObservableBoolean = viewModel.getLoading();
                }
                updateRegistration(1, loadingFlagAndroidxDatabindingObservableBoolean);
                if (loadingFlagAndroidxDatabindingObservableBoolean != null) {
                    // read viewModel.loadingFlag.get()
                    loadingFlagGet = loadingFlagAndroidxDatabindingObservableBoolean.get();
                } else {
                    loadingFlagGet = false;
                }
            } else {
                loadingFlagGet = false;
            }
            // read viewModel.submit
            submitAndreModelosComBravabexUiLoginPasswordViewModel = (dirtyFlags & 0x30L) != 0 && viewModel != null ? viewModel.getPasswordViewModel() : null;
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableBoolean enabledFlagAndroidxDatabindingObservableBoolean = null;
                if (viewModel != null) {
                    // read viewModel.enabledFlag
                    enabledFlagAndroidxDatabindingObservableBoolean = viewModel.getSubmitEnabled();
                }
                updateRegistration(2, enabledFlagAndroidxDatabindingObservableBoolean);
                if (enabledFlagAndroidxDatabindingObservableBoolean != null) {
                    // read viewModel.enabledFlag.get()
                    enabledFlagGet = enabledFlagAndroidxDatabindingObservableBoolean.get();
                } else {
                    enabledFlagGet = false;
                }
            } else {
                enabledFlagGet = false;
            }
        } else {
            passwordJavaLangStringGet = null;
            submitAndreModelosComBravabexUiLoginPasswordViewModel = null;
            enabledFlagGet = false;
            loadingFlagGet = false;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.toolbarLayout.setPasswordViewModel(submitAndreModelosComBravabexUiLoginPasswordViewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The guard uses the same mask as the read above, so the default false is applied only
            // when the flag was actually read or its source is gone.
            this.submitButton.setLoading(loadingFlagGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners and the text watcher are attached once, on the initial pass; the watcher's
            // inverse callback carries typed text back to the view model.
            this.submitButton.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordCallback);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.submitButton.setEnabled(enabledFlagGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The mask matches the read of the password field, so the text is replaced only after
            // that field, the view model or the initial state changed.
            TextViewBindingAdapter.setText(this.passwordInput, passwordJavaLangStringGet);
        }
        // Runs the included binding's pending work after this binding's values are applied,
        // including the password view model just set on it.
        executeBindingsOn(toolbarLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 submits the change and source 2 requests loadEmail; with no view model set,
        // either click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.bravabex.ui.password.ChangePasswordViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChangePassword();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.bravabex.ui.password.ChangePasswordViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.loadEmail();
                }
                break;
            }
        }
    }
    /**
     * On each edit, copies the input's current text into the view model's observable string, and
     * storing a new value there notifies field 0, which sets bit 0x1 again.
     */
    private androidx.databinding.InverseBindingListener passwordCallback = new androidx.databinding.InverseBindingListener(){
            @Override
            public void onChange() {
                // Inverse of viewModel.password
                java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(passwordInput);
                // viewModel
                com.bravabex.ui.password.ChangePasswordViewModel viewModel = ChangePasswordBinding2.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.password
                    androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.getOldPassword();
                    // viewModel.password != null
                    boolean viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                    if (viewModelPasswordJavaLangObjectNull) {
                        viewModelPassword.set(callbackArg0);
                    }
                }
            }
        };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel.loadingFlag
        flag 2 (0x4L): viewModel.enabledFlag
        flag 3 (0x8L): toolbarLayout
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): initial binding
    flag mapping end*/
}
