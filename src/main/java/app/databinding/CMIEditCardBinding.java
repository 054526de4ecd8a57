/*
 * Binds a card edit form to a CMIEditCardViewModel in both directions. The card number text,
 * expiry date picker and two switches are filled from the model's observables.
 * InverseBindingListeners write user edits back into those same observables. Eight observable
 * slots, the model variable and a full invalidate each own a bit in dirtyFlags. executeBindings
 * takes and clears the bits under the lock and re-runs only the bindings whose mask overlaps them;
 * the full-invalidate bit also attaches the click, text and switch listeners. Clicks and date
 * selections come back through onItemClick and onDateSelected and are routed to model actions.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import app.binding.ButtonBindingAdapters;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.TextViewBindings;
import app.binding.input.DateSelectionListener;
import app.binding.input.LocalDatePickerBindings;
import app.ui.listener.DateSelectListener;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravabex.ui.account.cmi.CMIEditCardViewModel;
import com.bravabex.ui.util.view.LoadingButton;
import com.bravabex.ui.view.LocalDatePickerButton;

import org.threeten.bp.LocalDate;

public class CMIEditCardBinding extends CardEditBindingBase implements ItemClickListener.Callback, DateSelectListener.Callback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Last showExpiryDateError handed to bindViewState for errorText, passed back as the previous
     * value.
     */
    private boolean cardNumberEnabled;
    /**
     * Previous value for the paired string argument of the errorText binding; null before the
     * first pass, then the constant passed there.
     */
    private String visibilityTag;
    /**
     * Last editing flag handed to bindViewState for cancelButton.
     */
    private boolean saveCardEnabled;
    /**
     * Last hasExpiryDate handed to bindViewState; shared by expiryDatePicker and titleText since
     * both get the same value.
     */
    private boolean cvvVisible;
    /**
     * Copies the input's current text into the model's card number field. Does nothing without a
     * model or field. The set then comes back through slot 2 as bit 0x4 on a later pass.
     */
    private InverseBindingListener cardNumberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CMIEditCardBinding.this.cardNumberInput);
            CMIEditCardViewModel viewModel = CMIEditCardBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> cardNumber = viewModel.getCardNumber();
                if (cardNumber != null) {
                    cardNumber.set(text);
                }
            }
        }
    };
    /**
     * Copies the picker's current date into the model's expiry date field, which slot 6 observes.
     */
    private InverseBindingListener expiryDateWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            LocalDate date = LocalDatePickerBindings.getDate(CMIEditCardBinding.this.expiryDatePicker);
            CMIEditCardViewModel viewModel = CMIEditCardBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<LocalDate> expiryDate = viewModel.getExpiryDate();
                if (expiryDate != null) {
                    expiryDate.set(date);
                }
            }
        }
    };
    /**
     * enabledSwitch's checked state is written to the no-expiry flag, the same flag its checked
     * state is bound from.
     */
    private InverseBindingListener saveCardChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = CMIEditCardBinding.this.enabledSwitch.isChecked();
            CMIEditCardViewModel viewModel = CMIEditCardBinding.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean noExpiryDate = viewModel.getNoExpiryDate();
                if (noExpiryDate != null) {
                    noExpiryDate.set(checked);
                }
            }
        }
    };
    /**
     * secondSwitch's checked state is written to the terms-accepted flag, which slot 0 observes.
     */
    private InverseBindingListener primarySwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = CMIEditCardBinding.this.secondSwitch.isChecked();
            CMIEditCardViewModel viewModel = CMIEditCardBinding.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean tosAccepted = viewModel.getTosAccepted();
                if (tosAccepted != null) {
                    tosAccepted.set(checked);
                }
            }
        }
    };
    /**
     * Bits: 0x1 terms accepted, 0x2 expiry date error, 0x4 card number, 0x8 card number error,
     * 0x10 save success, 0x20 delete success, 0x40 expiry date, 0x80 no-expiry flag, 0x100 new
     * model, 0x200 full invalidate. 0x800 and 0x400 are set inside executeBindings for the error
     * and no-error cases. Starts with all bits set, but the constructor's invalidateAll replaces
     * that with 0x200.
     */
    private long dirtyFlags = -1L;
    private final NestedScrollView scrollView;
    private final TextView titleText;
    /**
     * Click and date listeners are built in the constructor with source ids, which onItemClick
     * uses to tell them apart.
     */
    private final View.OnClickListener onCardNumberClick;
    private final View.OnClickListener onSubmitClick;
    private final View.OnClickListener onBackClick;
    private final DateSelectionListener dateSelectionCallback;

    public CMIEditCardBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the number of tagged views collected into the bindings array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Slot 2, the card number text. Field id 0 sets 0x4 so the input text is set again.
     */
    private boolean onChangeCardNumberField(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 holds the card number error resource; 0x8 re-applies the error on cardNumberLayout.
     */
    private boolean onChangeYearField(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 holds the expiry date; 0x40 rebinds the picker.
     */
    private boolean onChangeExpiryField(ObservableField<LocalDate> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 holds the expiry date error resource; 0x2 recomputes errorText's text and its
     * bindViewState flag.
     */
    private boolean onChangeMonthField(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 holds the terms-accepted flag; 0x1 re-applies secondSwitch's checked state.
     */
    private boolean onChangeSaveField(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 holds the save-success flag; 0x10 updates saveButton loading and cancelButton
     * enabled.
     */
    private boolean onChangeLoadingField(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 holds the delete-success flag; 0x20 updates saveButton enabled and cancelButton
     * loading.
     */
    private boolean onChangeSubmitField(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 holds the no-expiry flag. 0x80 updates the picker, titleText and enabledSwitch, and
     * falls in the error mask as well.
     */
    private boolean onChangeSecureField(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits together keeps changes made during the pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CMIEditCardViewModel viewModel = this.viewModel;
        int titleRes;
        boolean saving;
        ObservableBoolean noExpiryDateField;
        boolean editing;
        int cardNumberErrorRes;
        int expiryDateErrorRes;
        LocalDate expiryDate;
        boolean notSaving;
        boolean deleting;
        boolean notDeleting;
        String cardNumber;
        boolean hasExpiryDateError;
        boolean tosAccepted;
        boolean noExpiryDate;
        boolean hasExpiryDate;
        // 0x3ff covers every bit that executeBindings acts on; when none is set, all computed
        // values default.
        if ((0x3ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x301L) != 0L) {
                ObservableBoolean tosAcceptedField;
                if (viewModel != null) {
                    tosAcceptedField = viewModel.getTosAccepted();
                } else {
                    tosAcceptedField = null;
                }
                updateRegistration(0, tosAcceptedField);
                if (tosAcceptedField != null) {
                    tosAccepted = tosAcceptedField.get();
                } else {
                    tosAccepted = false;
                }
            } else {
                tosAccepted = false;
            }
            // The error mask includes 0x80 as well as 0x2, because whether the error is shown also
            // depends on the no-expiry flag.
            long errorMask = dirtyFlags & 0x382L;
            if (errorMask != 0L) {
                ObservableInt expiryDateErrorField;
                if (viewModel != null) {
                    expiryDateErrorField = viewModel.getExpiryDateError();
                } else {
                    expiryDateErrorField = null;
                }
                hasExpiryDateError = true;
                updateRegistration(1, expiryDateErrorField);
                if (expiryDateErrorField != null) {
                    expiryDateErrorRes = expiryDateErrorField.get();
                } else {
                    expiryDateErrorRes = 0;
                }
                // A resource id of 0 means no error. Example: 0 gives hasExpiryDateError=false and
                // sets 0x400; any other id sets 0x800.
                if (expiryDateErrorRes == 0) {
                    hasExpiryDateError = false;
                }
                if (errorMask != 0L) {
                    // the no-expiry flag is only read when there is an error to show
                    if (hasExpiryDateError) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                hasExpiryDateError = false;
                expiryDateErrorRes = 0;
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                ObservableField<String> cardNumberField;
                if (viewModel != null) {
                    cardNumberField = viewModel.getCardNumber();
                } else {
                    cardNumberField = null;
                }
                updateRegistration(2, cardNumberField);
                if (cardNumberField != null) {
                    cardNumber = cardNumberField.get();
                } else {
                    cardNumber = null;
                }
            } else {
                cardNumber = null;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                ObservableInt cardNumberErrorField;
                if (viewModel != null) {
                    cardNumberErrorField = viewModel.getCardNumberError();
                } else {
                    cardNumberErrorField = null;
                }
                updateRegistration(3, cardNumberErrorField);
                if (cardNumberErrorField != null) {
                    cardNumberErrorRes = cardNumberErrorField.get();
                } else {
                    cardNumberErrorRes = 0;
                }
            } else {
                cardNumberErrorRes = 0;
            }
            // editing and titleRes are plain getters, not observed, so they are read only for a
            // new model or a full invalidate.
            if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
                editing = viewModel.getEditing();
                titleRes = viewModel.getTitleRes();
            } else {
                editing = false;
                titleRes = 0;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                ObservableBoolean savingField;
                if (viewModel != null) {
                    savingField = viewModel.getSaveSuccess();
                } else {
                    savingField = null;
                }
                updateRegistration(4, savingField);
                if (savingField != null) {
                    saving = savingField.get();
                } else {
                    saving = false;
                }
                // A missing save-success field reads as false, leaving cancelButton enabled.
                notSaving = !saving;
            } else {
                saving = false;
                notSaving = false;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                ObservableBoolean deletingField;
                if (viewModel != null) {
                    deletingField = viewModel.getDeleteSuccess();
                } else {
                    deletingField = null;
                }
                updateRegistration(5, deletingField);
                if (deletingField != null) {
                    deleting = deletingField.get();
                } else {
                    deleting = false;
                }
                notDeleting = !deleting;
            } else {
                deleting = false;
                notDeleting = false;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                ObservableField<LocalDate> expiryDateField;
                if (viewModel != null) {
                    expiryDateField = viewModel.getExpiryDate();
                } else {
                    expiryDateField = null;
                }
                updateRegistration(6, expiryDateField);
                if (expiryDateField != null) {
                    expiryDate = expiryDateField.get();
                } else {
                    expiryDate = null;
                }
            } else {
                expiryDate = null;
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                if (viewModel != null) {
                    noExpiryDateField = viewModel.getNoExpiryDate();
                } else {
                    noExpiryDateField = null;
                }
                updateRegistration(7, noExpiryDateField);
                if (noExpiryDateField != null) {
                    noExpiryDate = noExpiryDateField.get();
                } else {
                    noExpiryDate = false;
                }
                hasExpiryDate = !noExpiryDate;
            } else {
                noExpiryDateField = null;
                hasExpiryDate = false;
                noExpiryDate = false;
            }
        } else {
            notSaving = false;
            cardNumber = null;
            deleting = false;
            notDeleting = false;
            expiryDate = null;
            hasExpiryDateError = false;
            expiryDateErrorRes = 0;
            cardNumberErrorRes = 0;
            titleRes = 0;
            saving = false;
            tosAccepted = false;
            editing = false;
            noExpiryDate = false;
            noExpiryDateField = null;
            hasExpiryDate = false;
        }
        // In the error case the no-expiry flag is needed even when its own bit did not change, so
        // it is read here. Slot 7 is registered again so the flag stays observed. With no model,
        // the field fetched earlier is reused.
        if ((dirtyFlags & 0x800L) != 0L) {
            ObservableBoolean field = viewModel != null ? viewModel.getNoExpiryDate() : noExpiryDateField;
            updateRegistration(7, field);
            if (field != null) {
                noExpiryDate = field.get();
            }
            hasExpiryDate = !noExpiryDate;
        }
        long errorMask = dirtyFlags & 0x382L;
        boolean showExpiryDateError;
        if (errorMask != 0L) {
            // Example: error resource non-zero and no-expiry false gives true. With no-expiry true
            // the result is false, the same value given to the picker.
            showExpiryDateError = hasExpiryDateError ? hasExpiryDate : false;
        } else {
            showExpiryDateError = false;
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            TextViewBindingAdapter.setText(cardNumberInput, cardNumber);
        }
        // Listeners are attached only on a full invalidate. They read this.viewModel when they
        // fire, so a new model needs no reattachment.
        if ((dirtyFlags & 0x200L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(cardNumberInput, null, null, null, cardNumberWatcher);
            saveButton.setOnClickListener(onSubmitClick);
            cancelButton.setOnClickListener(onBackClick);
            CompoundButtonBindingAdapter.setListeners(enabledSwitch, null, saveCardChangeListener);
            hintText.setOnClickListener(onCardNumberClick);
            CompoundButtonBindingAdapter.setListeners(secondSwitch, null, primarySwitchListener);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            // Passes 0 when there is no card number error.
            ButtonBindingAdapters.setError(cardNumberLayout, null, cardNumberErrorRes, null, null);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            // While the save-success flag is true, saveButton shows loading and cancelButton is
            // disabled.
            saveButton.setLoading(saving);
            cancelButton.setEnabled(notSaving);
        }
        if ((0x320L & dirtyFlags) != 0L) {
            // The delete-success flag mirrors this: saveButton is disabled and cancelButton shows
            // loading.
            saveButton.setEnabled(notDeleting);
            cancelButton.setLoading(deleting);
        }
        long headerMask = 0x300L & dirtyFlags;
        if (headerMask != 0L) {
            // saveButton's text comes from the model's title resource; cancelButton's state
            // follows editing, with saveCardEnabled as its previous value.
            TextViewBindings.setTextOrRes(saveButton, titleRes, null, null);
            ViewBindingAdapters.bindViewState(cancelButton, saveCardEnabled, null, null, null, null, null, editing, null, null, null, null, null);
        }
        if (errorMask != 0L) {
            // Gets the previous and new error flag plus the previous and new value of the paired
            // string argument.
            ViewBindingAdapters.bindViewState(errorText, cardNumberEnabled, visibilityTag, null, null, null, null, showExpiryDateError, "gone", null, null, null, null);
        }
        if ((0x302L & dirtyFlags) != 0L) {
            TextViewBindings.setTextOrRes(errorText, expiryDateErrorRes, null, null);
        }
        if ((0x340L & dirtyFlags) != 0L) {
            // Along with the date, the picker gets the selection callback (routed to
            // onDateSelected) and the watcher that writes picks back.
            LocalDatePickerBindings.bindLocalDatePicker(expiryDatePicker, expiryDate, null, null, null, dateSelectionCallback, expiryDateWatcher);
        }
        long expiryMask = 0x380L & dirtyFlags;
        if (expiryMask != 0L) {
            ViewBindingAdapters.bindViewState(expiryDatePicker, cvvVisible, null, null, null, null, null, hasExpiryDate, null, null, null, null, null);
            ViewBindingAdapters.bindViewState(titleText, cvvVisible, null, null, null, null, null, hasExpiryDate, null, null, null, null, null);
            // enabledSwitch is checked from the no-expiry flag, so it is the inverse of
            // hasExpiryDate given to the two views above.
            CompoundButtonBindingAdapter.setChecked(enabledSwitch, noExpiryDate);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(secondSwitch, tosAccepted);
        }
        // Caches are refreshed only after all adapter calls, so each call saw the previous pass's
        // value.
        if (errorMask != 0L) {
            cardNumberEnabled = showExpiryDateError;
            visibilityTag = "gone";
        }
        if (headerMask != 0L) {
            saveCardEnabled = editing;
        }
        if (expiryMask != 0L) {
            cvvVisible = hasExpiryDate;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 lies in every mask, so the next pass rebinds every view and attaches all
            // listeners.
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 terms accepted, 1 expiry error, 2
        // card number, 3 card number error, 4 save success, 5 delete success, 6 expiry date, 7
        // no-expiry flag.
        switch (localFieldId) {
            case 0:
                return onChangeSaveField((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeMonthField((ObservableInt) object, fieldId);
            case 2:
                return onChangeCardNumberField((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeYearField((ObservableInt) object, fieldId);
            case 4:
                return onChangeLoadingField((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeSubmitField((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeExpiryField((ObservableField<LocalDate>) object, fieldId);
            case 7:
                return onChangeSecureField((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onDateSelected(int sourceId, LocalDate date) {
        // The chosen date itself is ignored here; it reaches the model through expiryDateWatcher.
        // Any selection clears the expiry date error.
        CMIEditCardViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.clearExpiryDateError();
        }
    }

    @Override
    public void setViewModel(CMIEditCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x100 is in every mask except the listener block, so a new model rebinds all values
            // without reattaching listeners.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The source ids are those given to the ItemClickListener objects in the constructor: 2 hint
        // text, 3 save button, 4 cancel button.
        switch (sourceId) {
            case 2: {
                CMIEditCardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openPolicies();
                }
                break;
            }
            case 3: {
                CMIEditCardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.validate();
                }
                break;
            }
            case 4: {
                CMIEditCardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The button wired with source id 4 calls removeCard.
                    viewModel.removeCard();
                }
                break;
            }
            default:
                break;
        }
    }

    private CMIEditCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots; the views are handed to the base class by their
        // bindings-array index.
        super(bindingComponent, root, 8, (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (LoadingButton) bindings[9], (TextView) bindings[6],
                (LoadingButton) bindings[10], (LocalDatePickerButton) bindings[5], (SwitchCompat) bindings[3], (TextView) bindings[8],
                (SwitchCompat) bindings[7]);
        cardNumberInput.setTag(null);
        cardNumberLayout.setTag(null);
        saveButton.setTag(null);
        errorText.setTag(null);
        cancelButton.setTag(null);
        expiryDatePicker.setTag(null);
        scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);
        titleText = (TextView) bindings[4];
        titleText.setTag(null);
        enabledSwitch.setTag(null);
        hintText.setTag(null);
        secondSwitch.setTag(null);
        setRootTag(root);
        // Source ids 2, 3 and 4 select the onItemClick cases; id 1 goes to onDateSelected, which
        // does not check it.
        onCardNumberClick = new ItemClickListener(this, 2);
        onSubmitClick = new ItemClickListener(this, 3);
        onBackClick = new ItemClickListener(this, 4);
        dateSelectionCallback = new DateSelectListener(this, 1);
        // Schedules the first full pass, which also attaches the listeners built just above.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (11 == variableId) {
            setViewModel((CMIEditCardViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
