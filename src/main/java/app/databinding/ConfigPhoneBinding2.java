/*
 * Binds a ConfigPhoneViewModel to a screen with a PhoneNumberInput, four MaterialButtons, a title
 * TextView and a ProgressBar. Setting the model, or a change in one of five registered observables
 * (confirmed, phone number, getTosFlag(), and getLoading() registered twice), ORs a bit into
 * mDirtyFlags. executeBindings later takes those bits and updates only the views they cover. The
 * phone input is bound both ways: the number and the confirmed value go in, and two
 * InverseBindingListeners write the entered number and the completion state back. Clicks reach
 * onItemClick through five ItemClickListener instances, each tied to one model action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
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
import com.google.android.material.button.MaterialButton;
import com.bravabex.live.R;
import com.bravabex.ui.account.subscription.ConfigPhoneViewModel;
import com.bravabex.ui.view.PhoneNumberInput;

public class ConfigPhoneBinding2 extends ConfigPhoneBinding implements ItemClickListener.Callback {
    
    /** Visibility values last passed to the view binding adapters. */
    private boolean cachedFlagOne;
    /**
     * Each cached field holds the last value passed to bindViewState. cachedFlagOne serves
     * optionOneButton and optionTwoButton, cachedFlagTwo serves progressBar, and cachedFlagThree
     * serves optionThreeButton and optionFourButton.
     */
    private boolean cachedFlagTwo;
    private boolean cachedFlagThree;

    /**
     * Each listener is built with the id of the onItemClick case it triggers, and all five are
     * attached only when bit 0x40 is dirty.
     */
    private final View.OnClickListener clickCallback5;
    private final View.OnClickListener clickCallback4;
    private final View.OnClickListener clickCallback3;
    private final View.OnClickListener clickCallback2;
    private final View.OnClickListener clickCallback1;

    /** Layout includes. */
    private static final ViewDataBinding.IncludedLayouts PHONE_INCLUDES;

    /** Other view ids. */
    private static final SparseIntArray PHONE_VIEW_IDS;

    /**
     * Button and title clicks
     */
    @Override
    public final void onItemClick(int flagId, View view) {
        // Ids as wired in executeBindings: optionOneButton 3, optionTwoButton 4, optionThreeButton
        // 2, optionFourButton 1 and titleView 5, so each button reaches the action whose name
        // matches it. With a null model a click does nothing, and an unknown id matches no case.
        final ConfigPhoneViewModel model = viewModel;
        switch (flagId) {
            case 1:
                if (model != null) {
                    model.onOptionFourClicked();
                }
                break;
            case 2:
                if (model != null) {
                    model.onOptionThreeClicked();
                }
                break;
            case 3:
                if (model != null) {
                    model.onOptionOneClicked();
                }
                break;
            case 4:
                if (model != null) {
                    model.onOptionTwoClicked();
                }
                break;
            case 5:
                if (model != null) {
                    model.onTitleClicked();
                }
                break;
        }
    }

    /**
     * 'PhoneNumberInput' inverse binding listeners.
     */
    private InverseBindingListener tosCheckedInverseListener = new InverseBindingListener() {
        // Copies PhoneNumberInputBindings.isComplete(phoneInput) into model.getConfirmed(), the
        // observable whose value executeBindings hands back to the input as tosState. With no
        // model or no observable, the value is dropped.
        @Override
        public void onChange() {
            // Writes the completion state of `phoneInput` back to the model
            final boolean newValue = PhoneNumberInputBindings
                    .isComplete(ConfigPhoneBinding2.this.phoneInput);
            // If the stored value changes, slot 0 fires onChangeModelFlag, which sets bit 0x1 so
            // the next pass rebinds the input with the value just written.
            final ConfigPhoneViewModel model = ConfigPhoneBinding2.this.viewModel;
            if (model != null) {
                final ObservableBoolean confirmedVariable
                        = model.getConfirmed();
                if (confirmedVariable != null) {
                    confirmedVariable.set(newValue);
                }
            }
        }
    };
    /**
     * Counterpart for the number: it copies getPhoneNumber(phoneInput) into
     * model.getPhoneNumber(), and a change there sets bit 0x2 through onChangePhoneField.
     */
    private InverseBindingListener phoneTextInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the phone number of `phoneInput` back to the model
            final String newValue = PhoneNumberInputBindings
                    .getPhoneNumber(ConfigPhoneBinding2.this.phoneInput);
            final ConfigPhoneViewModel model = ConfigPhoneBinding2.this.viewModel;
            if (model != null) {
                final ObservableField<String> phoneNumberVariable
                        = model.getPhoneNumber();
                if (phoneNumberVariable != null) {
                    phoneNumberVariable.set(newValue);
                }
            }
        }
    };

    @Override
    protected void executeBindings() {
        final long dirtyFlags;

        // Load dirty flags
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // View-model watch - model
        final ConfigPhoneViewModel model = this.viewModel;
        // These are the values used when model is null. tosState and loadingState stay false and
        // phoneNumber stays null, while buttonsEnabled becomes true because a missing loading flag
        // counts as false.
        boolean tosState = false;
        String phoneNumber = null;
        boolean tosFlag = false;
        boolean purgeFlagOne = false;
        boolean buttonsEnabled = false;
        boolean loadingState = false;

        // 0x7f is every bit from 0x1 to 0x40. The sub-masks are 0x63 (bits 0x1, 0x2), 0x64 (0x4),
        // 0x68 (0x8) and 0x70 (0x10), and each also includes 0x20 (new model) and 0x40
        // (invalidateAll). So a new model or invalidateAll rereads everything, while a single
        // observable change rereads only its own group.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x63L) != 0) {
                final ObservableBoolean confirmedVariable;
                final ObservableField<String> phoneNumberVariable;
                if (model != null) {
                    confirmedVariable = model.getConfirmed();
                    phoneNumberVariable = model.getPhoneNumber();
                }
                else {
                    confirmedVariable = null;
                    phoneNumberVariable = null;
                }
                // Both slots are re-registered together because one mask covers them. A null
                // argument drops the previous registration, so a replaced model stops reporting.
                updateRegistration(0, confirmedVariable);
                updateRegistration(1, phoneNumberVariable);
                // tosState carries the getConfirmed() value, not getTosFlag(), and it is what
                // bindPhoneNumberInput receives.
                tosState = confirmedVariable != null ? confirmedVariable.get() : false;
                if (phoneNumberVariable != null) {
                    phoneNumber = phoneNumberVariable.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                final ObservableBoolean tosVariable;
                if (model != null) {
                    tosVariable = model.getTosFlag();
                }
                else {
                    tosVariable = null;
                }
                updateRegistration(2, tosVariable);
                if (tosVariable != null) {
                    tosFlag = tosVariable.get();
                }
                // purgeFlagOne is the inverse of tosFlag. For example, with tosFlag true,
                // optionThreeButton and optionFourButton get true and optionOneButton and
                // optionTwoButton get false; with a null model it is the reverse.
                purgeFlagOne = !tosFlag;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                final ObservableBoolean loadingVariable;
                if (model != null) {
                    loadingVariable = model.getLoading();
                }
                else {
                    loadingVariable = null;
                }
                // getLoading() is registered in slot 3 here and again in slot 4 below. Each slot
                // reports through its own onFieldChange case, so one change of that flag sets both
                // 0x8 and 0x10.
                updateRegistration(3, loadingVariable);
                buttonsEnabled = !(loadingVariable != null ? loadingVariable.get() : false);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                final ObservableBoolean loadingVariable;
                if (model != null) {
                    loadingVariable = model.getLoading();
                }
                else {
                    loadingVariable = null;
                }
                updateRegistration(4, loadingVariable);
                if (loadingVariable != null) {
                    loadingState = loadingVariable.get();
                }
            }
        }

        // binding state
        if ((dirtyFlags & 0x68L) != 0) {
            this.optionOneButton
                    .setEnabled(buttonsEnabled);
            this.optionTwoButton
                    .setEnabled(buttonsEnabled);
            this.optionThreeButton
                    .setEnabled(buttonsEnabled);
            this.optionFourButton
                    .setEnabled(buttonsEnabled);
        }
        
        // event binding
        if ((dirtyFlags & 0x40L) != 0) {
            this.optionOneButton
                    .setOnClickListener(clickCallback3);
            this.optionTwoButton
                    .setOnClickListener(clickCallback4);
            this.optionThreeButton
                    .setOnClickListener(clickCallback2);
            this.optionFourButton
                    .setOnClickListener(clickCallback1);
            this.titleView
                    .setOnClickListener(clickCallback5);
        }
        // binding state
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdapters
                    .bindViewState(this.optionOneButton, cachedFlagOne,
                            null, null, null,
                            null, null, purgeFlagOne, null, null,
                            null, null, null);
            ViewBindingAdapters
                    .bindViewState(this.optionTwoButton, cachedFlagOne,
                            null, null, null,
                            null, null, purgeFlagOne, null, null,
                            null, null, null);
            ViewBindingAdapters
                    .bindViewState(this.optionThreeButton, cachedFlagThree,
                            null, null, null,
                            null, null, tosFlag, null, null,
                            null, null, null);
            ViewBindingAdapters
                    .bindViewState(this.optionFourButton, cachedFlagThree,
                            null, null, null,
                            null, null, tosFlag, null, null,
                            null, null, null);
        }
        // binding state
        if ((dirtyFlags & 0x70L) != 0) {
            // progressBar follows the slot 4 reading of getLoading(), while the enabled state
            // above follows slot 3.
            ViewBindingAdapters
                    .bindViewState(this.progressBar, cachedFlagTwo,
                            null, null, null,
                            null, null, loadingState, null, null,
                            null, null, null);
        }
        // binding text
        if ((dirtyFlags & 0x63L) != 0) {
            // Runs when the confirmed value, the number, the model or everything is dirty. Both
            // inverse listeners are passed on every call together with the current values.
            PhoneNumberInputBindings
                    .bindPhoneNumberInput(this.phoneInput,
                            phoneNumber, tosState,
                            phoneTextInverseListener,
                            tosCheckedInverseListener);
        }

        // Update(overwriting) flags
        if ((dirtyFlags & 0x64L) != 0) {
            // Cached values change only after every bindViewState call in this pass has received
            // the old ones. cachedFlagTwo has its own mask because it tracks slot 4.
            cachedFlagOne = purgeFlagOne;
            cachedFlagThree = tosFlag;
        }
        if ((dirtyFlags & 0x70L) != 0) {
            cachedFlagTwo = loadingState;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x40, which lies inside every mask in executeBindings,
            // so the next pass updates all views and attaches the listeners.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this binding's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localId, Object object, int fieldId) {
        // localId is the slot given to updateRegistration: 0 getConfirmed(), 1 getPhoneNumber(), 2
        // getTosFlag(), and 3 and 4 getLoading(). Go by the bit each handler sets, 1 << localId
        // (0x1 to 0x10), only when fieldId is 0; otherwise it returns false.
        switch (localId) {
            case 0:
                return onChangeModelFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangePhoneField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeFirstFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeSecondFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeFifthFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 4, the second registration of getLoading(). Bit 0x10 drives only progressBar.
     */
    private boolean onChangeFifthFlag(ObservableBoolean purgeFlag,
                                         int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, getLoading() again. Bit 0x8 drives only the setEnabled calls on the four buttons.
     */
    private boolean onChangeSecondFlag(ObservableBoolean confirmedFlag,
                                         int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, getTosFlag(). Bit 0x4 drives the bindViewState calls on the four option buttons.
     */
    private boolean onChangeFirstFlag(ObservableBoolean loadingState,
                                         int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, getConfirmed(). Bit 0x1 rebinds the phone input.
     */
    private boolean onChangeModelFlag(ObservableBoolean confirmedFlag,
                                         int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, getPhoneNumber(). Bit 0x2 also rebinds the phone input.
     */
    private boolean onChangePhoneField(ObservableField<String> phoneNumber,
                                         int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch(variableId) {
            // 11 is the only variable id accepted here. The cast throws ClassCastException for
            // another type, and other ids return false.
            case 11:
                setViewModel((com.bravabex.ui.account.subscription.ConfigPhoneViewModel) variable);
                break;
            default:
                handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(ConfigPhoneViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            // Bit 0x20 lies in all four sub-masks, so a new model rereads and re-registers all
            // five observables.
            mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public ConfigPhoneBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine view slots are mapped, and PHONE_INCLUDES is null because this layout has no
        // includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, PHONE_INCLUDES, PHONE_VIEW_IDS));
    }
    
    private ConfigPhoneBinding2(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings) {
        // 5 is the number of observed slots, matching updateRegistration ids 0 to 4.
        super(bindingComponent, root, 5,
                (MaterialButton) bindings[5],
                (MaterialButton) bindings[6],
                (MaterialButton) bindings[4],
                (MaterialButton) bindings[3],
                (TextView) bindings[7],
                (TextView) bindings[8]);
        this.optionOneButton.setTag(null);
        this.optionTwoButton.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.phoneInput = (PhoneNumberInput) bindings[2];
        this.phoneInput.setTag(null);
        this.optionThreeButton.setTag(null);
        this.optionFourButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Listeners
        clickCallback3 = new ItemClickListener(this,
                3);
        clickCallback1 = new ItemClickListener(this,
                1);
        clickCallback5 = new ItemClickListener(this,
                5);
        clickCallback2 = new ItemClickListener(this,
                2);
        clickCallback4 = new ItemClickListener(this,
                4);
        // Called last, after every field and listener exists, because it requests a rebind that
        // uses them.
        invalidateAll();
    }
    
    /**
     * bindings[2]. Both inverse listeners read it, and bindPhoneNumberInput writes to it.
     */
    private final PhoneNumberInput phoneInput;

    private final NestedScrollView scrollView;

    private final ProgressBar progressBar;

    // Dirty flags of pending bindings
    private long mDirtyFlags = -1L;
    
    static {
        PHONE_INCLUDES = null;
    
        // Only tos_retract is found by id, filling slot 8, which the superclass constructor
        // receives as its last TextView.
        PHONE_VIEW_IDS = new SparseIntArray();
        /* View-Ids */
        PHONE_VIEW_IDS.put(R.id.tos_retract, 8);
    }
    
}
