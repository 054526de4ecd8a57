/*
 * Binds a login screen's views to a LoginViewModel and keeps them in step with its observable
 * fields. setViewModel, invalidateAll and the on...Changed handlers only record bits in
 * mDirtyFlags. executeBindings then reads just the flagged values and pushes them into the views
 * in one pass. Text typed into the email input flows back into viewModel.email through an inverse
 * listener. Clicks on four views reach the view model through onItemClick, keyed by the id each
 * ItemClickListener was built with. An included password-creation binding gets the view model's
 * password view model and is invalidated, checked and executed along with this one.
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
import androidx.lifecycle.LifecycleOwner;

import app.binding.ButtonBindingAdapters;
import app.ui.listener.ItemClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravabex.live.R;
import com.bravabex.ui.login.LoginViewModel;
import com.bravabex.ui.login.PasswordViewModel;
import com.bravabex.ui.util.view.LoadingButton;

/**
 * Implements ItemClickListener.Callback so the four click listeners built in the constructor can
 * route back into onItemClick with their source ids.
 */
public class LoginBinding6 extends LoginBinding5 implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout rootLayout;
    /**
     * Child binding for the included layout. Invalidation, pending checks, the lifecycle owner and
     * each execution pass are all forwarded to it.
     */
    private final PasswordChipsBinding passwordCreationBinding;
    private final com.google.android.material.textfield.TextInputLayout passwordLayout;
    // listeners
    private final android.view.View.OnClickListener onSecondaryClickListener;
    /**
     * Each listener carries the source id it was built with (primary 1, action 2, secondary 3,
     * tertiary 4). onItemClick switches on that number, not on the field, so go by the id when
     * rewiring.
     */
    private final android.view.View.OnClickListener onPrimaryClickListener;
    private final android.view.View.OnClickListener onTertiaryClickListener;
    private final android.view.View.OnClickListener onActionClickListener;
    // writes the text typed into emailInput back to viewModel.email
    private InverseBindingListener passwordTextAttrChanged = new InverseBindingListener() {
        // Reads the input's current text first, then stores it only if both the view model and its
        // email field are non-null, so text typed before a view model is set is not kept.
        @Override
        public void onChange() {
            // text of emailInput
            java.lang.String emailInputText = TextViewBindingAdapter.getTextString(emailInput);
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // (viewModel) != null
            boolean viewModelJavaLangObjectNull_1 = false;
            // viewModel
            LoginViewModel viewModel_ = viewModel;


            // (viewModel) != null
            viewModelJavaLangObjectNull_1 = (viewModel_) != (null);
            if (viewModelJavaLangObjectNull_1) {


                viewModelEmail = viewModel_.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmail.set(emailInputText);
                }
            }
        }
    };
    // bit flags of the bindings that have to be evaluated again
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 0, the root, contains the password_creation layout, and its binding lands in slot 7
        // of the eight-entry array.
        sIncludes.setIncludes(0, new String[]{"password_creation"}, new int[]{7}, new int[]{R.layout.password_creation});
        sViewsWithIds = null;
    }

    public LoginBinding6(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills an eight-entry array with the views and the
        // included binding, which the private constructor then casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LoginBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding can register, matching
        // localFieldIds 0 to 3 in onFieldChange. Indices 2 to 6 are the views held by the
        // superclass.
        super(bindingComponent, root, 4
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.bravabex.ui.util.view.LoadingButton) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.TextView) bindings[6]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate the view. The same is
        // done for each bound view below.
        this.rootLayout.setTag(null);
        this.passwordCreationBinding = (PasswordChipsBinding) bindings[7];
        // Makes this binding the container of the included one, so rebind requests from the child
        // go through this binding.
        setContainedBinding(this.passwordCreationBinding);
        this.passwordLayout = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.passwordLayout.setTag(null);
        this.emailInput.setTag(null);
        this.loadingButton.setTag(null);
        this.loginButton.setTag(null);
        this.signUpButton.setTag(null);
        this.errorView.setTag(null);
        setRootTag(root);
        // listeners
        this.onSecondaryClickListener = new ItemClickListener(this, 3);
        this.onPrimaryClickListener = new ItemClickListener(this, 1);
        this.onTertiaryClickListener = new ItemClickListener(this, 4);
        this.onActionClickListener = new ItemClickListener(this, 2);
        // The field initializer already set every bit (-1). invalidateAll replaces that with 0x20
        // alone, which every mask in executeBindings includes, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when any bit is set here or in the included binding. The lock is the same one
        // every writer of mDirtyFlags takes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (passwordCreationBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x20 is in every mask executeBindings checks, so it alone
            // forces every value to be re-read and the watcher and listeners to be installed
            // again.
            mDirtyFlags = 0x20L;
        }
        passwordCreationBinding.invalidateAll();
        // Only schedules executeBindings; no view is updated synchronously here.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 11 is the same variable id setViewModel announces. Any other id is reported as not
        // handled.
        if (11 == variableId) {
            setViewModel((com.bravabex.ui.login.LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is part of every field mask (0x31, 0x32, 0x34, 0x38) and of 0x30, so a new
            // view model has all its fields re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included binding so both share one lifecycle owner.
        passwordCreationBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 emailError, 1
        // email, 2 loading, 3 signInEnabled. Returning true asks the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onErrorCodeChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1:
                return onPasswordChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onPasswordChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        // fieldId 0 is the whole-object change that set() on an ObservableField or
        // ObservableBoolean reports; other property ids are ignored. Bit 0x2 is the email field's
        // bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorCodeChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelEmailError, int fieldId) {
        // Bit 0x1 belongs to emailError in slot 0. Like the other handlers, it only ORs a bit and
        // leaves reading the value to executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean viewModelSignInEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            // Id 1 is onPrimaryClickListener on loadingButton, so that button calls signUp2. While
            // the view model is null, every click does nothing.
            case 1: {
                // viewModel
                LoginViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.signUp2();
                }
                break;
            }
            // Id 2 is onActionClickListener, attached to signUpButton.
            case 2: {
                // viewModel
                LoginViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onGoogleSignInClicked();
                }
                break;
            }
            // Id 3 is onSecondaryClickListener, attached to loginButton.
            case 3: {
                // viewModel
                LoginViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAppleSignInClicked();
                }
                break;
            }
            // Id 4 is onTertiaryClickListener, attached to errorView.
            case 4: {
                // viewModel
                LoginViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPoliticsClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change arriving while the views are being
        // updated then sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelEmailErrorValue = null;
        java.lang.String viewModelEmailGet = null;
        boolean viewModelLoadingGet = false;
        PasswordViewModel viewModelPasswordViewModel = null;
        boolean viewModelSignInEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelEmailError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        androidx.databinding.ObservableBoolean viewModelSignInEnabled = null;
        LoginViewModel viewModel = this.viewModel;

        // 0x3f covers all six bits. Each inner mask is one field's bit plus 0x10 (new view model)
        // and 0x20 (everything). Example: setting emailError alone gives 0x1, so only the 0x31
        // block runs and only the error is rebound.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.emailError
                viewModelEmailError = (viewModel != null) ? viewModel.getEmailError() : null;
                // Moves slot 0 onto the current observable and drops the previous one when the
                // view model changed. With null, nothing is observed and the value stays null.
                updateRegistration(0, viewModelEmailError);
                if (viewModelEmailError != null) {
                    // read viewModel.emailError.get()
                    viewModelEmailErrorValue = viewModelEmailError.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.email
                viewModelEmail = (viewModel != null) ? viewModel.getEmail() : null;
                updateRegistration(1, viewModelEmail);
                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    viewModelEmailGet = viewModelEmail.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.loading
                viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
                updateRegistration(2, viewModelLoading);
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
            // passwordViewModel is a plain getter and is not observed, so it is refreshed only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.passwordViewModel
                viewModelPasswordViewModel = viewModel.getPasswordViewModel();
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.signInEnabled
                viewModelSignInEnabled = (viewModel != null) ? viewModel.getSignInEnabled() : null;
                updateRegistration(3, viewModelSignInEnabled);
                if (viewModelSignInEnabled != null) {
                    // read viewModel.signInEnabled.get()
                    viewModelSignInEnabledGet = viewModelSignInEnabled.get();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Passes null when no view model is set.
            this.passwordCreationBinding.setPasswordViewModel(viewModelPasswordViewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Only the error value varies between calls; the other arguments are fixed. A null
            // view model or error field passes a null error.
            ButtonBindingAdapters.setError(this.passwordLayout, null, viewModelEmailErrorValue, Boolean.FALSE, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Each keystroke is written to viewModel.email by the inverse listener, which sets 0x2
            // and leads back here. TextViewBindingAdapter.setText leaves the view alone when the
            // text already matches, so the cursor is not reset.
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full invalidate. The watcher and click listeners depend on no view
            // model value, so they are installed once instead of on every pass.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.passwordTextAttrChanged);
            this.loadingButton.setOnClickListener(this.onPrimaryClickListener);
            this.loginButton.setOnClickListener(this.onSecondaryClickListener);
            this.signUpButton.setOnClickListener(this.onActionClickListener);
            this.errorView.setOnClickListener(this.onTertiaryClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // With no view model, loading and enabled both fall back to false.
            this.loadingButton.setLoading(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.loadingButton.setEnabled(viewModelSignInEnabledGet);
        }
        // Runs the included binding's pending work after this binding's own views are set.
        executeBindingsOn(passwordCreationBinding);
    }
}
