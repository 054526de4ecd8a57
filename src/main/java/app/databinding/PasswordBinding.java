/*
 * Binds a password form to its view model: the input text, the layout hint, and six chips whose
 * enabled state or text reflects password checks from the view model. Eight observable fields are
 * watched in slots 0 to 7, and each change sets that slot's dirty bit; a new view model sets 0x100
 * and a full rebind sets 0x200. executeBindings re-reads only the fields whose masks match the set
 * bits, re-registers their listeners and updates the matching views. Edits in the input flow back
 * through passwordWatcher into the view model's password field, which in turn triggers a rebind of
 * the input text.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding.ViewBindingAdapters;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravabex.ui.login.PasswordViewModel;

public class PasswordBinding extends PasswordChipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts STATIC_INCLUDES = null;

    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS = null;

    /**
     * Last value given to bindViewState for the second chip; it starts false and is updated at the
     * end of executeBindings.
     */
    private boolean previousEnabled;

    // writes edited text back into the view model (two-way binding)
    private InverseBindingListener passwordWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            String password = TextViewBindingAdapter.getTextString(passwordInput);
            PasswordViewModel viewModel = passwordViewModel;
            boolean isNotNull = viewModel != null;
            if (isNotNull) {
                ObservableField<String> passwordObj = viewModel.getPassword();
                if (passwordObj != null) passwordObj.set(password);
            }
        }
    };

    // one bit per observed field and variable, plus one for a full rebind
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout passwordContainer;
    @NonNull
    private final TextInputLayout passwordLayout;

    public PasswordBinding(DataBindingComponent dataBindingComponent, View root) {
        // Nine slots, with no extra view ids.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 9, STATIC_INCLUDES, SPARSE_VIEW_IDS));
    }

    private PasswordBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The base class tracks eight observable slots; the chips come from slots 3 to 8 in the
        // order its constructor takes them, and the text input from slot 2.
        super(dataBindingComponent, root, 8, (Chip) bindings[6], (Chip) bindings[8], (Chip) bindings[5], (Chip) bindings[3], (Chip) bindings[7], (Chip) bindings[4], (TextInputEditText) bindings[2]);
        this.chipFirst.setTag(null);
        this.chipSecond.setTag(null);
        this.chipThird.setTag(null);
        this.chipFourth.setTag(null);
        this.chipFifth.setTag(null);
        this.chipSixth.setTag(null);
        this.passwordContainer = (LinearLayout) bindings[0];
        this.passwordContainer.setTag(null);
        this.passwordLayout = (TextInputLayout) bindings[1];
        this.passwordLayout.setTag(null);
        this.passwordInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is the full-rebind bit; 0x100 marks a new view model and 0x1 to 0x80 mark
            // slots 0 to 7. Every mask in executeBindings includes 0x200.
            this.dirtyFlags = 0x200;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 char error, 1 lowercase, 2 length, 3 digit,
        // 4 password, 5 symbol, 6 invalid char, 7 uppercase. Each case sets the bit for its slot
        // whatever the handler is called, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onPasswordChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onShowPasswordChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onRememberChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onSubmitEnabledChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onHintChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onErrorVisibleChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 7 :
                return onBusyChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onPasswordChanged(ObservableField<String> item, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowPasswordChanged(ObservableBoolean item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onRememberChanged(ObservableBoolean item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubmitEnabledChanged(ObservableBoolean item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onHintChanged(ObservableField<String> item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorVisibleChanged(ObservableBoolean item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onBusyChanged(ObservableBoolean item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setPasswordViewModel((PasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPasswordViewModel(@Nullable PasswordViewModel passwordViewModel) {
        this.passwordViewModel = passwordViewModel;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x100;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String passwordCharError = null;
        ObservableBoolean uppercaseValid = null;
        String passwordGet = null;
        String hintGet = null;
        boolean enabledState = false;
        boolean errorVisibleGet = false;
        boolean lowercaseValidGet = false;
        boolean invalidCharValidGet = false;
        boolean digitValid = false;
        boolean symbolValidGet = false;


        long dirtyFlagsTemp = 0L;
        synchronized (this) {
            // Copies and clears the flags under the lock, so bits set during binding are kept for
            // the next pass.
            dirtyFlagsTemp = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PasswordViewModel passwordViewModel = this.passwordViewModel;

        // 0x3ff covers all ten bits. Each block below re-reads one field when its own bit, the
        // view model bit or the full-rebind bit is set.
        if ((dirtyFlagsTemp & 0x3ffL) != 0) {
            // Example: 0x301 is 0x200|0x100|0x1, so the char-error text is read on a full rebind,
            // a new view model or a change in slot 0.
            if ((dirtyFlagsTemp & 0x301L) != 0) {
                ObservableField<String> charError = passwordViewModel != null ? passwordViewModel.getCharError() : null;
                updateRegistration(0, charError);
                if (charError != null) passwordCharError = charError.get();
            }
            if ((dirtyFlagsTemp & 0x302L) != 0) {
                ObservableBoolean lowercaseValid = passwordViewModel != null ? passwordViewModel.getLowercaseValid() : null;
                updateRegistration(1, lowercaseValid);
                if (lowercaseValid != null) lowercaseValidGet = lowercaseValid.get();
            }
            if ((dirtyFlagsTemp & 0x304L) != 0) {
                ObservableBoolean lengthValid = passwordViewModel != null ? passwordViewModel.getLengthValid() : null;
                updateRegistration(2, lengthValid);
                // The length check result goes to the fourth chip below.
                if (lengthValid != null) digitValid = lengthValid.get();
            }
            if ((dirtyFlagsTemp & 0x308L) != 0) {
                ObservableBoolean digitValid1 = passwordViewModel != null ? passwordViewModel.getDigitValid() : null;
                updateRegistration(3, digitValid1);
                // The digit check result drives the first chip's enabled state.
                if (digitValid1 != null) enabledState = digitValid1.get();
            }
            if ((dirtyFlagsTemp & 0x310L) != 0) {
                ObservableField<String> password = passwordViewModel != null ? passwordViewModel.getPassword() : null;
                updateRegistration(4, password);
                if (password != null) passwordGet = password.get();
            }
            if ((dirtyFlagsTemp & 0x320L) != 0) {
                ObservableBoolean symbolValid = passwordViewModel != null ? passwordViewModel.getSymbolValid() : null;
                updateRegistration(5, symbolValid);
                if (symbolValid != null) symbolValidGet = symbolValid.get();
            }
            if ((dirtyFlagsTemp & 0x340L) != 0) {
                ObservableBoolean invalidCharValid = passwordViewModel != null ? passwordViewModel.getInvalidCharValid() : null;
                updateRegistration(6, invalidCharValid);
                // The invalid-char result controls the second chip's view state, not an enabled
                // flag.
                if (invalidCharValid != null) errorVisibleGet = invalidCharValid.get();
            }
            if ((dirtyFlagsTemp & 0x300L) != 0) {
                // The title is not observable and has no slot, so a changed title shows only after
                // a new view model or a full rebind.
                hintGet = passwordViewModel != null ? passwordViewModel.getTitle() : null;
            }
            if ((dirtyFlagsTemp & 0x380L) != 0) {
                uppercaseValid = passwordViewModel != null ? passwordViewModel.getUppercaseValid() : null;
                updateRegistration(7, uppercaseValid);
                // The uppercase result goes to the sixth chip.
                if (uppercaseValid != null) invalidCharValidGet = uppercaseValid.get();
            }
        }

        if ((dirtyFlagsTemp & 0x308L) != 0) {
            // Without a view model every boolean stays false, so all chips are disabled.
            this.chipFirst.setEnabled(enabledState);
        }
        if ((dirtyFlagsTemp & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.chipSecond, passwordCharError);
        }
        if ((dirtyFlagsTemp & 0x340L) != 0) {
            // The previous value is passed with the new one so the adapter can compare them; it is
            // saved below once binding is done.
            ViewBindingAdapters.bindViewState((View) this.chipSecond, this.previousEnabled, null, null, null, null, null, errorVisibleGet, null, null, null, null, null);
        }
        if ((dirtyFlagsTemp & 0x302L) != 0) {
            this.chipThird.setEnabled(lowercaseValidGet);
        }
        if ((dirtyFlagsTemp & 0x304L) != 0) {
            this.chipFourth.setEnabled(digitValid);
        }
        if ((dirtyFlagsTemp & 0x320L) != 0) {
            this.chipFifth.setEnabled(symbolValidGet);
        }
        if ((dirtyFlagsTemp & 0x380L) != 0) {
            this.chipSixth.setEnabled(invalidCharValidGet);
        }
        if ((dirtyFlagsTemp & 0x300L) != 0) {
            this.passwordLayout.setHint(hintGet);
        }
        if ((dirtyFlagsTemp & 0x310L) != 0) {
            // Typing writes the password field through the watcher, and that change rebinds this
            // same text. The library's setText adapter leaves the view unchanged when the text is
            // equal, which keeps this from looping.
            TextViewBindingAdapter.setText(this.passwordInput, passwordGet);
        }
        if ((dirtyFlagsTemp & 0x200L) != 0) {
            // The watcher is attached only on a full rebind; the three null arguments add no
            // before, on or after text callbacks.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordWatcher);
        }
        if ((dirtyFlagsTemp & 0x340L) != 0) {
            this.previousEnabled = errorVisibleGet;
        }
    }
}
