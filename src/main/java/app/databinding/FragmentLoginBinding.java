/*
 * Binds a login screen's views to a LoginViewModel through the Android data binding library:
 * executeBindings reads the model's observable fields into two text inputs, an error layout and a
 * loading button, and two inverse listeners write edited text back. One long dirtyFlags bitmask,
 * guarded by synchronizing on this, records what must be refreshed. An observable change, a new
 * view model or invalidateAll sets bits and requests a rebind, and executeBindings later snapshots
 * and clears them. Clicks and the editor action come back by numeric id into onItemClick and
 * provide, which call the view model and do nothing while it is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ButtonBindingAdapters;
import app.binding.EditTextBindings;
import app.ui.listener.ItemClickListener;
import app.ui.listener.LazyValueListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravabex.ui.login.LoginViewModel;
import com.bravabex.ui.login.PasswordViewModel;
import com.bravabex.ui.util.view.LoadingButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements both callback interfaces so the listener objects built in the constructor can hand
 * each click or editor action back here, tagged with the id they were created with.
 */
public class FragmentLoginBinding extends LoginBinding3 implements ItemClickListener.Callback, LazyValueListener.Callback {

    /**
     * Both stay null: there are no included layouts and no views looked up by id alone, so
     * mapBindings fills all eight array slots from the layout's binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;
    @NonNull

    private InverseBindingListener emailChangeListener;
    @NonNull
    private InverseBindingListener passwordChangeListener;

    private final TextInputLayout inputLayout;
    /**
     * Bit layout: 1 email error, 2 email, 4 sign-up enabled, 8 loading, 16 password, 32 view model
     * replaced, 64 full rebind. executeBindings tests masks such as 98 (64|32|2), so a value is
     * refreshed when its own field changes, when the model is replaced or when everything is
     * invalid.
     */
    private long dirtyFlags;
    private final Button submitButton;
    /**
     * Callback id 1, attached as the editor action of emailInput; provide does not look at the id.
     */
    @NonNull
    private final Function0 fieldListener;

    /**
     * Ids 5, 4, 2 and 3 are dispatched in onItemClick to Apple sign-in, Google sign-in, signIn2
     * and forgot-password respectively.
     */
    @NonNull
    private final View.OnClickListener clickListener5;
    @NonNull
    private final View.OnClickListener clickListener4;
    @NonNull
    private final View.OnClickListener clickListener2;
    @NonNull
    private final View.OnClickListener submitListener;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the layout's 8 views in an array whose slots the private constructor
        // casts to concrete types, so the slot order has to match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, FragmentLoginBinding.sIncludes, FragmentLoginBinding.sViewsWithIds));
    }

    {
        // Starts fully dirty; the constructor's invalidateAll then narrows this to the single 64
        // bit, which every mask in executeBindings includes.
        this.dirtyFlags = -1L;
        // Attached to emailInput in executeBindings: copies that view's current text into the
        // password field of the nested PasswordViewModel, skipping silently when the model, the
        // sub-model or the field is null.
        this.passwordChangeListener = new InverseBindingListener() {
            @Override  // androidx.databinding.InverseBindingListener
            public void onChange() {
                String s = TextViewBindingAdapter.getTextString(FragmentLoginBinding.this.emailInput);
                if(FragmentLoginBinding.this.viewModel != null) {
                    PasswordViewModel passwordViewModel = FragmentLoginBinding.this.viewModel.getPasswordViewModel();
                    if(passwordViewModel != null) {
                        ObservableField<String> passwordField = passwordViewModel.getPassword();
                        if(passwordField != null) {
                            passwordField.set(s);
                        }
                    }
                }
            }
        };
        // Attached to passwordInput: copies its text into the view model's email field, with the
        // same skipping on null.
        this.emailChangeListener = new InverseBindingListener() {
            @Override  // androidx.databinding.InverseBindingListener
            public void onChange() {
                String s = TextViewBindingAdapter.getTextString(FragmentLoginBinding.this.passwordInput);
                if(FragmentLoginBinding.this.viewModel != null) {
                    ObservableField<String> emailField = FragmentLoginBinding.this.viewModel.getEmail();
                    if(emailField != null) {
                        emailField.set(s);
                    }
                }
            }
        };
    }

    private FragmentLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of observable slots this binding uses with
        // updateRegistration, ids 0 to 4.
        super(bindingComponent, root, 5, ((TextInputEditText)bindings[3]), ((TextInputEditText)bindings[2]), ((LoadingButton)bindings[4]), ((MaterialButton)bindings[7]), ((MaterialButton)bindings[6]));
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.inputLayout = (TextInputLayout)bindings[1];
        this.inputLayout.setTag(null);
        this.submitButton = (Button)bindings[5];
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.loginButton.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.setRootTag(root);
        // Each listener carries the id that onItemClick or provide switches on; they are created
        // once here and attached only on a full rebind.
        this.clickListener5 = new ItemClickListener(this, 5);
        this.submitListener = new ItemClickListener(this, 3);
        this.fieldListener = new LazyValueListener(this, 1);
        this.clickListener4 = new ItemClickListener(this, 4);
        this.clickListener2 = new ItemClickListener(this, 2);
        // Sets dirtyFlags to 64 and schedules the first executeBindings, which attaches listeners
        // and reads every value.
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            // Snapshot and clear under the lock so that a field change arriving while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginViewModel loginViewModel = this.viewModel;
        PasswordViewModel passwordViewModel = null;
        Integer emailError = null;
        String password = null;
        ObservableBoolean signUpEnabledField = null;
        ObservableBoolean loadingField = null;
        ObservableField<String> emailField = null;
        ObservableField<String> passwordField = null;
        ObservableField<Integer> emailErrorField = null;
        boolean loading = false;
        boolean signUpEnabled = false;
        String email = null;
        // 0x7F covers all seven bits; with none set, no model value is read.
        if((0x7FL & flags) == 0L) {
            email = null;
        }
        else {
            // 97 = 64|32|1: reread the email error when it changed, when the model changed or on a
            // full rebind.
            if((flags & 97L) != 0L) {
                if(loginViewModel == null) {
                    emailErrorField = null;
                }
                else {
                    emailErrorField = loginViewModel.getEmailError();
                }
                // Points slot 0 at the current observable, or clears it for null, so later changes
                // to it arrive in onFieldChange with localFieldId 0.
                this.updateRegistration(0, emailErrorField);
                if(emailErrorField != null) {
                    emailError = emailErrorField.get();
                }
            }
            // 98 = 64|32|2 for the email field, registered in slot 1.
            if((flags & 98L) == 0L) {
                email = null;
            }
            else {
                if(loginViewModel == null) {
                    emailField = null;
                }
                else {
                    emailField = loginViewModel.getEmail();
                }
                this.updateRegistration(1, emailField);
                if(emailField != null) {
                    email = emailField.get();
                }
            }
            // 100 = 64|32|4 for signUpEnabled, registered in slot 2.
            if((flags & 100L) != 0L) {
                if(loginViewModel == null) {
                    signUpEnabledField = null;
                }
                else {
                    signUpEnabledField = loginViewModel.getSignUpEnabled();
                }
                this.updateRegistration(2, signUpEnabledField);
                if(signUpEnabledField != null) {
                    signUpEnabled = signUpEnabledField.get();
                }
            }
            // 104 = 64|32|8 for loading, registered in slot 3.
            if((flags & 104L) != 0L) {
                if(loginViewModel == null) {
                    loadingField = null;
                }
                else {
                    loadingField = loginViewModel.getLoading();
                }
                this.updateRegistration(3, loadingField);
                if(loadingField != null) {
                    loading = loadingField.get();
                }
            }
            // 0x70 = 64|32|16 for the password held by the nested PasswordViewModel in slot 4; a
            // null model or sub-model clears the slot and leaves password null.
            if((flags & 0x70L) == 0L) {
                password = null;
            }
            else {
                if(loginViewModel != null) {
                    passwordViewModel = loginViewModel.getPasswordViewModel();
                }
                if(passwordViewModel == null) {
                    passwordField = null;
                }
                else {
                    passwordField = passwordViewModel.getPassword();
                }
                this.updateRegistration(4, passwordField);
                if(passwordField != null) {
                    password = passwordField.get();
                }
            }
        }
        if((97L & flags) != 0L) {
            TextInputLayout errorLayout = this.inputLayout;
            // Hands the email error, null when the model or field is null, to the layout adapter;
            // the other arguments are fixed.
            ButtonBindingAdapters.setError(errorLayout, null, emailError, Boolean.FALSE, null);
        }
        // Only on a full rebind (64): listeners are attached once, and a new view model alone (32)
        // does not re-attach them because they read viewModel at the moment they fire.
        if((flags & 0x40L) != 0L) {
            this.submitButton.setOnClickListener(this.submitListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.passwordChangeListener);
            EditTextBindings.setEditorAction(this.emailInput, this.fieldListener, null);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.emailChangeListener);
            this.loginButton.setOnClickListener(this.clickListener2);
            this.firstButton.setOnClickListener(this.clickListener5);
            this.secondButton.setOnClickListener(this.clickListener4);
        }
        if((flags & 0x70L) != 0L) {
            // emailInput shows the password value and passwordInput the email value, matching the
            // field each inverse listener writes.
            TextViewBindingAdapter.setText(this.emailInput, password);
        }
        if((flags & 98L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, email);
        }
        if((flags & 0x68L) != 0L) {
            // loading is false when the model or field is null.
            this.loginButton.setLoading(loading);
        }
        if((flags & 100L) != 0L) {
            // signUpEnabled is false when the model or field is null, which disables the button.
            this.loginButton.setEnabled(signUpEnabled);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including before the first executeBindings.
            return this.dirtyFlags == 0L ? false : true;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing: 64 alone is enough because every mask in executeBindings
            // contains it.
            this.dirtyFlags = 0x40L;
        }
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch goes by slot, and each handler sets the dirty bit read for that slot's value,
        // e.g. slot 3 calls onChangeEnabled, which sets 8, tested by mask 104 for loading.
        switch(localFieldId) {
            case 0: {
                return this.onChangeErrorField(((ObservableField)object), fieldId);
            }
            case 1: {
                return this.onChangePasswordField(((ObservableField)object), fieldId);
            }
            case 2: {
                return this.onChangeLoading(((ObservableBoolean)object), fieldId);
            }
            case 3: {
                return this.onChangeEnabled(((ObservableBoolean)object), fieldId);
            }
            case 4: {
                return this.onChangeEmailField(((ObservableField)object), fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Called for slot 4, the password field: sets bit 16 for mask 0x70. Only fieldId 0 counts; any
     * other id returns false and requests no rebind.
     */
    private boolean onChangeEmailField(ObservableField<String> field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 3, loading: sets bit 8.
     */
    private boolean onChangeEnabled(ObservableBoolean field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 0, email error: sets bit 1.
     */
    private boolean onChangeErrorField(ObservableField<Integer> field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 2, signUpEnabled: sets bit 4.
     */
    private boolean onChangeLoading(ObservableBoolean field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 1, email: sets bit 2.
     */
    private boolean onChangePasswordField(ObservableField<String> field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final Unit provide(int callbackId) {
        if(this.viewModel != null) {
            this.viewModel.signIn2();
        }
        return null;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        // 11 is the viewModel variable id, the same id setViewModel passes to
        // notifyPropertyChanged; any other id is rejected with false.
        if(11 == variableId) {
            this.setViewModel(((LoginViewModel)value));
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel loginViewModel) {
        // Bit 32 makes every value be reread from the new model and re-registered, while listeners
        // stay attached. With null, the error, email and password become null and loading and
        // signUpEnabled false.
        this.viewModel = loginViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        if(callbackId != 2) {
            if(callbackId != 3) {
                if(callbackId != 4) {
                    if(callbackId == 5 && this.viewModel != null) {
                        this.viewModel.onAppleSignInClicked();
                    }
                }
                else if(this.viewModel != null) {
                    this.viewModel.onGoogleSignInClicked();
                }
            }
            else if(this.viewModel != null) {
                this.viewModel.onForgotPasswordClicked();
            }
        }
        else if(this.viewModel != null) {
            this.viewModel.signIn2();
        }
    }
}
