/*
 * Binds a ResetPasswordFormViewModel to a form with a title, an error text, an included
 * password-creation layout and a LoadingButton that submits. Observable callbacks and setViewModel
 * only set bits in mDirtyFlags. executeBindings reads and clears those bits, re-registers the two
 * observed booleans, and pushes the password sub-model, the email text and its visibility, and the
 * button's loading and enabled states. A tap on the button reaches onItemClick, which asks the
 * current model to reset the password.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import binding.ViewBindingAdapters;
import app.ui.listener.ItemClickListener;

import com.bravabex.ui.login.PasswordViewModel;
import com.bravabex.ui.password.ResetPasswordFormViewModel;
import com.bravabex.ui.util.view.LoadingButton;

public class ResetPasswordFormBinding extends ResetPasswordBinding implements ItemClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Value of hasEmail from the previous pass, handed to bindViewState as the old value; it
     * starts false.
     */
    private boolean errorShown;
    // Each bit marks a binding source that changed since the last executeBindings pass.
    private long mDirtyFlags;
    /**
     * Created once in the constructor with source id 1 and attached to the submit button on the
     * full pass.
     */
    private final View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        // The password creation layout is included inside the root (slot 0) and bound into slot 4,
        // which the constructor passes up as layoutPassword.
        includedLayouts.setIncludes(0, new String[]{"password_creation"}, new int[]{4}, new int[]{com.bravabex.live.R.layout.password_creation});
        sViewsWithIds = null;
    }

    public ResetPasswordFormBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Bit map: slot 0 (passwordValid) sets 1, slot 1 (resetSuccess) sets 2 and slot 2 (the
     * included binding) sets 4. setViewModel sets 8 and invalidateAll sets 16. A nonzero fieldId
     * is a property change not watched here and is left unhandled.
     */
    private boolean onPasswordCreationChanged(PasswordChipsBinding passwordChipsBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onEnabledChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onLoadingChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        boolean loading;
        boolean enabled;
        String email;
        PasswordViewModel passwordViewModel;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ResetPasswordFormViewModel resetPasswordFormViewModel = this.mViewModel;
        boolean hasEmail = false;
        // Masks: 25 for enabled, 26 for loading, 24 for the email and password sub-model, and 27
        // for any of them. When none of these bits is set, every value takes its default.
        if ((27 & dirtyFlags) == 0) {
            loading = false;
            enabled = false;
            email = null;
            passwordViewModel = null;
        } else {
            if ((25 & dirtyFlags) != 0) {
                ObservableBoolean observableBoolean;
                if (resetPasswordFormViewModel != null) {
                    // The submit button's enabled state follows the model's passwordValid flag,
                    // observed through slot 0.
                    observableBoolean = resetPasswordFormViewModel.getPasswordValid();
                } else {
                    observableBoolean = null;
                }
                updateRegistration(0, observableBoolean);
                if (observableBoolean != null) {
                    enabled = observableBoolean.get();
                } else {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
            if ((26 & dirtyFlags) != 0) {
                ObservableBoolean observableBoolean2;
                if (resetPasswordFormViewModel != null) {
                    // The button's loading state follows the model's resetSuccess flag, observed
                    // through slot 1.
                    observableBoolean2 = resetPasswordFormViewModel.getResetSuccess();
                } else {
                    observableBoolean2 = null;
                }
                updateRegistration(1, observableBoolean2);
                if (observableBoolean2 != null) {
                    loading = observableBoolean2.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            if ((24 & dirtyFlags) != 0) {
                if (resetPasswordFormViewModel != null) {
                    // The sub-model and email are read directly, without observing them. They
                    // refresh only when a new model is set or the binding is invalidated.
                    passwordViewModel = resetPasswordFormViewModel.getPasswordViewModel();
                    email = resetPasswordFormViewModel.getEmail();
                } else {
                    passwordViewModel = null;
                    email = null;
                }
                // hasEmail is true for any non-null email and drives the visibility state of both
                // the title and the error text.
                if (email != null) {
                    hasEmail = true;
                }
            } else {
                email = null;
                passwordViewModel = null;
            }
        }
        if ((dirtyFlags & 24) != 0) {
            this.layoutPassword.setPasswordViewModel(passwordViewModel);
            ViewBindingAdapters.bindViewState(this.textTitle, this.errorShown, null, null, null, null, null, hasEmail, null, null, null, null, null);
            // The email string is what the error text view displays.
            TextViewBindingAdapter.setText(this.textError, email);
            ViewBindingAdapters.bindViewState(this.textError, this.errorShown, null, null, null, null, null, hasEmail, null, null, null, null, null);
        }
        if ((dirtyFlags & 26) != 0) {
            this.buttonSubmit.setLoading(loading);
        }
        if ((dirtyFlags & 16) != 0) {
            // Bit 16 is set only by invalidateAll, so the click listener is attached on the full
            // pass rather than on every rebind.
            this.buttonSubmit.setOnClickListener(this.clickListener);
        }
        if ((25 & dirtyFlags) != 0) {
            this.buttonSubmit.setEnabled(enabled);
        }
        if ((dirtyFlags & 24) != 0) {
            // Updated only after both bindViewState calls, so they received the previous hasEmail
            // as the old value.
            this.errorShown = hasEmail;
        }
        // The included password layout is executed after its sub-model was set above, so it
        // renders it in this same pass.
        ViewDataBinding.executeBindingsOn(this.layoutPassword);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included password layout counts as pending for the form.
        return this.layoutPassword.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 16, which every mask above contains, and also invalidates the
            // included layout so both redo a full pass.
            this.mDirtyFlags = 16L;
        }
        this.layoutPassword.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        if (localFieldId == 1) {
            return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        if (localFieldId == 2) {
            return onPasswordCreationChanged((PasswordChipsBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (11 != variableId) {
            return false;
        }
        setViewModel((ResetPasswordFormViewModel) variable);
        return true;
    }

    private ResetPasswordFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 4 is the included password layout, slot 3 the submit button, and slots 1 and 2 the
        // title and error texts; slot 0 is the root.
        super(bindingComponent, view, 3, (PasswordChipsBinding) bindings[4], (LoadingButton) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.errorShown = false;
        this.mDirtyFlags = -1L;
        setContainedBinding(this.layoutPassword);
        this.buttonSubmit.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.textTitle.setTag(null);
        this.textError.setTag(null);
        setRootTag(view);
        // The listener is built after the views exist but before invalidateAll, so the first pass
        // has it to attach.
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Only the submit button uses this callback, so sourceId is not checked. With no model
        // set, a tap does nothing.
        ResetPasswordFormViewModel resetPasswordFormViewModel = this.mViewModel;
        if (resetPasswordFormViewModel != null) {
            resetPasswordFormViewModel.resetPassword();
        }
    }

    @Override
    public void setViewModel(ResetPasswordFormViewModel resetPasswordFormViewModel) {
        this.mViewModel = resetPasswordFormViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
}
