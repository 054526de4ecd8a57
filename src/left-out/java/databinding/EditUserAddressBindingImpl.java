/*
 * Keeps the edit-address form and its view model in step in both directions. The constructor takes
 * the views that mapBindings found. setViewModel and invalidateAll set bits in one shared dirty
 * mask and ask for a rebind. executeBindings copies and clears that mask, re-reads only the
 * observables whose bits are set, registers this binding on each through 23 numbered slots, and
 * pushes the values into text fields, switches, error states and the save button. User edits flow
 * back through the inverse listeners into the same observables, whose change callbacks reach
 * onFieldChange and set that slot's bit for the next pass.
 */
package databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.binding.ButtonBindingAdapters;
import app.binding.CountryPickerBindings;
import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import app.ui.listener.ItemClickListener;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.bravabex.ui.account.address.EditUserAddressViewModel;
import com.bravabex.ui.util.view.LoadingButton;

/**
 * Binding for the edit-address screen: pushes view-model observables into the views and writes
 * user edits back through the inverse listeners. Observable slot n always sets dirty bit 1 << n,
 * for n from 0 to 22.
 */
public class EditUserAddressBindingImpl extends EditUserAddressBinding implements ItemClickListener.Callback {

    /**
     * Shared by every instance and filled once in the static block below. Both are handed to
     * mapBindings from the public constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null value here means the layout has no include entries to resolve, so mapBindings
        // only has to find plain views.
        sIncludes = null;
        // Keys are view resource ids and values are indexes into the Object[] that mapBindings
        // returns.
        sViewsWithIds = new SparseIntArray();
        // Flow is the only view with an id that has no binding expression, so it is found by id.
        // It lands at index 25, the last of the 26 slots that mapBindings fills.
        sViewsWithIds.put(com.bravabex.live.R.id.flow2, 25);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * The enabled state of this container follows the negated submitting flag (slot 8).
     * setLayoutEnabled applies that state to the container as a whole.
     */
    private final ConstraintLayout rootConstraint;
    /**
     * Shows viewModel.city (slot 6, bit 0x40) and sends edits back to city through cityWatcher.
     */
    private final TextInputEditText addressLineOneInput;
    /**
     * Shows viewModel.nif (slot 15, bit 0x8000) and sends edits back to nif through nifWatcher.
     */
    private final TextInputEditText addressLineTwoInput;
    /**
     * Shows viewModel.companyName (slot 1, bit 0x2) and sends edits back through
     * companyNameWatcher.
     */
    private final TextInputEditText cityInput;
    /**
     * Shows viewModel.vatNumber (slot 3, bit 0x8) and sends edits back through provinceWatcher.
     */
    private final TextInputEditText stateInput;
    /**
     * Shows viewModel.complement (slot 18, bit 0x40000) and sends edits back through
     * complementWatcher.
     */
    private final TextInputEditText postalCodeInput;
    /**
     * Shows viewModel.name (slot 0, bit 0x1) and sends edits back through nameWatcher.
     */
    private final TextInputEditText countryInput;
    /**
     * Shows viewModel.surname (slot 4, bit 0x10) and sends edits back through surnameWatcher.
     */
    private final TextInputEditText phoneInput;
    /**
     * Shows viewModel.street (slot 16, bit 0x10000) and sends edits back through streetWatcher.
     */
    private final TextInputEditText nameInput;
    /**
     * Shows viewModel.company (slot 7, bit 0x80) and sends edits back through companyWatcher.
     */
    private final TextInputEditText companyInput;
    // state fields
    private boolean checkedStateA;
    /**
     * Holds the professional value (slot 2) last given to emailLayout. It also starts at false.
     */
    private boolean checkedStateB;
    /**
     * Holds the professionalCheckbox value read through slot 17. The same old value is passed for
     * both postcodeLayout and notesLayout, because one read feeds both.
     */
    private boolean checkedStateC;
    /**
     * Holds the country code last handed to the picker. It stays null until the first pass that
     * runs the slot-9 block.
     */
    private String cachedText;
    /**
     * Stays null before the first country pass. After that it always holds countryCodeWatcher,
     * since that is the only listener ever stored here.
     */
    private InverseBindingListener cachedListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener countryCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.country.get()
            //         is viewModel.country.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = CountryPickerBindings.getCountryCode(countryCodePicker);
            // localize variables for thread safety
            EditUserAddressViewModel viewModel = EditUserAddressBindingImpl.this.viewModel;
            // Both the view model and its observable are null-checked. An edit made before
            // setViewModel, or against a view model whose getter returns null, is dropped rather
            // than throwing.
            boolean viewModelCountryJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCountryJavaLangObjectNull) {
                ObservableField<String> viewModelCountry = viewModel.getCountry();
                viewModelCountryJavaLangObjectNull = (viewModelCountry) != (null);
                if (viewModelCountryJavaLangObjectNull) {
                    // Setting the observable notifies its listeners, which include this binding's
                    // slot-9 registration. That registration marks bit 0x200 dirty.
                    viewModelCountry.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Reads addressLineOneInput as a String and stores it in viewModel.city. This is the same
     * observable that slot 6 pushes back into that field.
     */
    private InverseBindingListener cityWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.city.get()
            //         is viewModel.city.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addressLineOneInput);
            // localize variables for thread safety
            EditUserAddressViewModel viewModel = EditUserAddressBindingImpl.this.viewModel;
            boolean viewModelCityJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCityJavaLangObjectNull) {
                ObservableField<String> viewModelCity = viewModel.getCity();
                viewModelCityJavaLangObjectNull = (viewModelCity) != (null);
                if (viewModelCityJavaLangObjectNull) {
                    // For example, a keystroke in addressLineOneInput lands here and city takes
                    // the new text. Slot 6 then sets 0x40, and the next pass reaches setText on
                    // addressLineOneInput with the text the field already shows.
                    viewModelCity.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies addressLineTwoInput's text into viewModel.nif. The write comes back as slot 15, bit
     * 0x8000.
     */
    private InverseBindingListener nifWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nif.get()
            //         is viewModel.nif.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addressLineTwoInput);
            // localize variables for thread safety
            EditUserAddressViewModel viewModel = EditUserAddressBindingImpl.this.viewModel;
            // If there is no view model, or nif is null, the typed text stays only in the field.
            boolean viewModelNifJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNifJavaLangObjectNull) {
                ObservableField<String> viewModelNif = viewModel.getNif();
                viewModelNifJavaLangObjectNull = (viewModelNif) != (null);
                if (viewModelNifJavaLangObjectNull) {
                    viewModelNif.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies cityInput's text into viewModel.companyName. The write comes back as slot 1, bit 0x2.
     */
    private InverseBindingListener companyNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.companyName.get()
            //         is viewModel.companyName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cityInput);
            // localize variables for thread safety
            EditUserAddressViewModel viewModel = EditUserAddressBindingImpl.this.viewModel;
            boolean viewModelCompanyNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCompanyNameJavaLangObjectNull) {
                ObservableField<String> viewModelCompanyName = viewModel.getCompanyName();
                viewModelCompanyNameJavaLangObjectNull = (viewModelCompanyName) != (null);
                if (viewModelCompanyNameJavaLangObjectNull) {
                    viewModelCompanyName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies stateInput's text into viewModel.vatNumber. The write comes back as slot 3, bit 0x8.
     */
    private InverseBindingListener provinceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vatNumber.get()
            //         is viewModel.vatNumber.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(stateInput);
            // localize variables for thread safety
            EditUserAddressViewModel viewModel = EditUserAddressBindingImpl.this.viewModel;
            boolean viewModelVatNumberJavaLangObjectNull = (viewModel) != (null);
            if (viewModelVatNumberJavaLangObjectNull) {
                ObservableField<String> viewModelVatNumber = viewModel.getVatNumber();
                viewModelVatNumberJavaLangObjectNull = (viewModelVatNumber) != (null);
                if (viewModelVatNumberJavaLangObjectNull) {
                    viewModelVatNumber.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies postalCodeInput's text into viewModel.complement. The write comes back as slot 18,
     * bit 0x40000.
     */
    private InverseBindingListener complementWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.complement.get()
            //         is viewModel.complement.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(postalCodeInput);
            // localize variables for thread safety
            EditUserAddressViewModel viewModel = EditUserAddressBindingImpl.this.viewModel;
            boolean viewModelComplementJavaLangObjectNull = (viewModel) != (null);
            if (viewModelComplementJavaLangObjectNull) {
                ObservableField<String> viewModelComplement = viewModel.getComplement();
                viewModelComplementJavaLangObjectNull = (viewModelComplement) != (null);
                if (viewModelComplementJavaLangObjectNull) {
                    viewModelComplement.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies countryInput's text into viewModel.name. The write comes back as slot 0, bit 0x1.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(countryInput);
            // localize variables for thread safety
            EditUserAddressViewModel viewModel = EditUserAddressBindingImpl.this.viewModel;
            boolean viewModelNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNameJavaLangObjectNull) {
                ObservableField<String> viewModelName = viewModel.getName();
                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {
                    viewModelName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies phoneInput's text into viewModel.surname. The write comes back as slot 4, bit 0x10.
     */
    private InverseBindingListener surnameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.surname.get()
            //         is viewModel.surname.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            EditUserAddressViewModel viewModel = EditUserAddressBindingImpl.this.viewModel;
            boolean viewModelSurnameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelSurnameJavaLangObjectNull) {
                ObservableField<String> viewModelSurname = viewModel.getSurname();
                viewModelSurnameJavaLangObjectNull = (viewModelSurname) != (null);
                if (viewModelSurnameJavaLangObjectNull) {
                    viewModelSurname.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies nameInput's text into viewModel.street. The write comes back as slot 16, bit 0x10000.
     */
    private InverseBindingListener streetWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.street.get()
            //         is viewModel.street.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            EditUserAddressViewModel viewModel = EditUserAddressBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelStreet = viewModel.getStreet();
                viewModelJavaLangObjectNull = (viewModelStreet) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelStreet.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies companyInput's text into viewModel.company. The write comes back as slot 7, bit 0x80.
     */
    private InverseBindingListener companyWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.company.get()
            //         is viewModel.company.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(companyInput);
            // localize variables for thread safety
            EditUserAddressViewModel viewModel = EditUserAddressBindingImpl.this.viewModel;
            boolean viewModelCompanyJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCompanyJavaLangObjectNull) {
                ObservableField<String> viewModelCompany = viewModel.getCompany();
                viewModelCompanyJavaLangObjectNull = (viewModelCompany) != (null);
                if (viewModelCompanyJavaLangObjectNull) {
                    viewModelCompany.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies defaultSwitch's checked state into viewModel.forceValidation (slot 22, bit 0x400000).
     * That same bit re-runs the nameLayout state and the defaultSwitch checked blocks.
     */
    private InverseBindingListener primarySwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.forceValidation.get()
            //         is viewModel.forceValidation.set((boolean) callbackArg_0)
            boolean callbackArg_0 = defaultSwitch.isChecked();
            // localize variables for thread safety
            EditUserAddressViewModel viewModel = EditUserAddressBindingImpl.this.viewModel;
            boolean viewModelForceValidationJavaLangObjectNull = (viewModel) != (null);
            if (viewModelForceValidationJavaLangObjectNull) {
                ObservableBoolean viewModelForceValidation = viewModel.getForceValidation();
                viewModelForceValidationJavaLangObjectNull = (viewModelForceValidation) != (null);
                if (viewModelForceValidationJavaLangObjectNull) {
                    viewModelForceValidation.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies billingSwitch's checked state into viewModel.professionalCheckbox. That getter's
     * result is registered in both slot 17 and slot 19, so when both calls return the same
     * observable, one toggle sets 0x20000 and 0x80000 together.
     */
    private InverseBindingListener secondarySwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.professionalCheckbox.get()
            //         is viewModel.professionalCheckbox.set((boolean) callbackArg_0)
            boolean callbackArg_0 = billingSwitch.isChecked();
            // localize variables for thread safety
            EditUserAddressViewModel viewModel = EditUserAddressBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableBoolean viewModelProfessionalCheckbox = viewModel.getProfessionalCheckbox();
                viewModelJavaLangObjectNull = (viewModelProfessionalCheckbox) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelProfessionalCheckbox.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag: bits 0-22 for the observables, 0x800000 for the view model, 0x1000000 for a full rebind
    private long dirtyFlags = -1;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * mCallback1 (id 1) goes on emailLayout's end icon and leads to navigateBack. This one, id 2,
     * goes on errorText and leads to openPrivacyPolicy.
     */
    private final View.OnClickListener mCallback2;
    /**
     * Id 3 goes on saveButton and leads to onSaveClick.
     */
    private final View.OnClickListener mCallback3;

    /**
     * Used when a layout is inflated or bound to an existing view. mapBindings walks root, finds
     * views by their binding tags and by sViewsWithIds, and returns them in one array.
     */
    public EditUserAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 26 here is the number of view slots mapBindings fills, indexes 0 to 25. It must stay
        // in step with the highest index used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Every index below must match the slot that mapBindings gave that view. A wrong index fails
     * at the cast with a ClassCastException, or binds the wrong view when the types happen to
     * agree.
     */
    private EditUserAddressBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 23 passed up is the number of observable slots (0 to 22). updateRegistration and
        // onFieldChange use slot indexes inside that range.
        super(bindingComponent, root, 23
            , (TextInputLayout) bindings[21]
            , (LoadingButton) bindings[24]
            , (TextInputLayout) bindings[13]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[16]
            , (CountryCodePicker) bindings[12]
            , (TextInputLayout) bindings[2]
            , (Flow) bindings[25]
            , (TextView) bindings[23]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[8]
            , (SwitchMaterial) bindings[20]
            , (TextInputLayout) bindings[6]
            , (SwitchMaterial) bindings[15]
            , (TextInputLayout) bindings[18]
            );
        // Clearing each tag removes the layout marker that mapBindings used to find the view, so
        // the view is not bound a second time.
        this.nameLayout.setTag(null);
        this.saveButton.setTag(null);
        this.emailLayout.setTag(null);
        this.stateLayout.setTag(null);
        this.postcodeLayout.setTag(null);
        this.countryCodePicker.setTag(null);
        this.cityLayout.setTag(null);
        this.errorText.setTag(null);
        this.streetLayout.setTag(null);
        // Views with no field in the base class are kept in this class. Index 0 is the root
        // LinearLayout and index 1 is the constraint container.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rootConstraint = (ConstraintLayout) bindings[1];
        this.rootConstraint.setTag(null);
        // The nine text fields are at indexes 3, 5, 7, 9, 11, 14, 17, 19 and 22. The odd
        // field-to-index order here is what ties each field to its slot and watcher.
        this.addressLineOneInput = (TextInputEditText) bindings[11];
        this.addressLineOneInput.setTag(null);
        this.addressLineTwoInput = (TextInputEditText) bindings[14];
        this.addressLineTwoInput.setTag(null);
        this.cityInput = (TextInputEditText) bindings[17];
        this.cityInput.setTag(null);
        this.stateInput = (TextInputEditText) bindings[19];
        this.stateInput.setTag(null);
        this.postalCodeInput = (TextInputEditText) bindings[22];
        this.postalCodeInput.setTag(null);
        this.countryInput = (TextInputEditText) bindings[3];
        this.countryInput.setTag(null);
        this.phoneInput = (TextInputEditText) bindings[5];
        this.phoneInput.setTag(null);
        this.nameInput = (TextInputEditText) bindings[7];
        this.nameInput.setTag(null);
        this.companyInput = (TextInputEditText) bindings[9];
        this.companyInput.setTag(null);
        // The base constructor already assigned these five, landmarkLayout, defaultSwitch,
        // apartmentLayout, billingSwitch and notesLayout, so here only their tags are cleared.
        this.landmarkLayout.setTag(null);
        this.defaultSwitch.setTag(null);
        this.apartmentLayout.setTag(null);
        this.billingSwitch.setTag(null);
        this.notesLayout.setTag(null);
        // Tags the root so that a later bind call on the same view returns this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        mCallback3 = new ItemClickListener(this, 3);
        // The full-rebind bit overwrites the initial -1, so the first executeBindings runs every
        // block, including the one-time listener setup.
        invalidateAll();
    }
    // field id 0: the whole observable changed
    private boolean onChangeViewModelDisplayCount(ObservableInt ViewModelDisplayCount, int fieldId) {
        // Any other field id leaves the flags alone and returns false, so no pass is requested for
        // it.
        if (fieldId == 0) {
            // The dirty flags are shared with executeBindings and setViewModel, so every
            // read-modify-write holds the lock on this object.
            synchronized(this) {
                    // Bit 0x400 is slot 10, complementError. The 0x1800400 blocks re-read it and
                    // reapply nameLayout's error.
                    dirtyFlags |= 0x400L;
            }
            // A true result tells the base class that this binding now has pending work, and the
            // base class then requests a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeTextInput(ObservableField<String> TextInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 15 is nif. The 0x1808000 blocks re-read it into addressLineTwoInput.
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDelayIndex(ObservableInt DelayIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 20 is nifError. The 0x1900000 blocks re-read it and set emailLayout's
                    // error.
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateText(ObservableField<String> StateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 6 is city. The 0x1800040 blocks re-read it into addressLineOneInput.
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectionIndex(ObservableInt SelectionIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 11 is cityError. The 0x1800800 blocks re-read it and set stateLayout's
                    // error.
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressLineTwoText(ObservableField<String> AddressLineTwoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 1 is companyName. The 0x1800002 blocks re-read it into cityInput.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompanyText(ObservableField<String> CompanyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 9 is country. The 0x1800200 blocks re-read it for the picker and
                    // refresh cachedText.
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameText(ObservableField<String> NameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 0 is name. The 0x1800001 blocks re-read it into countryInput.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconVisibleIndex(ObservableInt IconVisibleIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 13 is nameError. The 0x1802000 blocks re-read it and set cityLayout's
                    // error.
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitchChecked(ObservableBoolean SwitchChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 2 is professional. The 0x1800004 blocks re-read it for emailLayout's
                    // state and update checkedStateB.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingFlag(ObservableBoolean LoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 17 is professionalCheckbox as it feeds the postcodeLayout and
                    // notesLayout states and checkedStateC.
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 19 is professionalCheckbox as it feeds billingSwitch's checked state
                    // only.
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialingCodeFlag(ObservableBoolean DialingCodeFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 8 is submitting as it feeds rootConstraint's enabled state, negated.
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitFlag(ObservableBoolean SubmitFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 21 is submitting as it feeds saveButton's loading state, not negated.
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostalText(ObservableField<String> PostalText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 4 is surname. The 0x1800010 blocks re-read it into phoneInput.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelperIndex(ObservableInt HelperIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 14 is surnameError. The 0x1804000 blocks re-read it and set
                    // streetLayout's error.
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountryText(ObservableField<String> CountryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 7 is company. The 0x1800080 blocks re-read it into companyInput.
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowStatus(ObservableInt RowStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 12 is postalCodeError. The 0x1801000 blocks re-read it and set
                    // landmarkLayout's error.
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusyFlag(ObservableBoolean BusyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 22 is forceValidation. The 0x1c00000 blocks re-read it for nameLayout
                    // and defaultSwitch and update checkedStateA.
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 16 is street. The 0x1810000 blocks re-read it into nameInput.
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountValue(ObservableInt CountValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 5 is streetError. The 0x1800020 blocks re-read it and set
                    // apartmentLayout's error.
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCityText(ObservableField<String> CityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 3 is vatNumber. The 0x1800008 blocks re-read it into stateInput.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadgeText(ObservableField<String> BadgeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 18 is complement. The 0x1840000 blocks re-read it into postalCodeInput.
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The base class calls this with the slot number that was given to updateRegistration,
     * together with the observable registered there. Each case casts to the type that slot
     * registers, so a slot must never be reused for an observable of another type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNameText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeAddressLineTwoText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSwitchChecked((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeCityText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangePostalText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeCountValue((ObservableInt) object, fieldId);
            case 6 :
                return onChangeStateText((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeCountryText((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeDialingCodeFlag((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeCompanyText((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelDisplayCount((ObservableInt) object, fieldId);
            case 11 :
                return onChangeSelectionIndex((ObservableInt) object, fieldId);
            case 12 :
                return onChangeRowStatus((ObservableInt) object, fieldId);
            case 13 :
                return onChangeIconVisibleIndex((ObservableInt) object, fieldId);
            case 14 :
                return onChangeHelperIndex((ObservableInt) object, fieldId);
            case 15 :
                return onChangeTextInput((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeBadgeText((ObservableField<String>) object, fieldId);
            case 19 :
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeDelayIndex((ObservableInt) object, fieldId);
            case 21 :
                return onChangeSubmitFlag((ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeBusyFlag((ObservableBoolean) object, fieldId);
        }
        // Reached only for a slot outside 0 to 22. No bit is set, and false means no pass is
        // requested.
        return false;
    }

    /**
     * Runs in three phases: it reads values for the dirty slots, applies them to views, then saves
     * the old-value caches. With a null view model every field gets null text, each error gets 0
     * and both switches get false.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being updated sets fresh bits and gets its own pass, instead of being wiped
        // out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each local keeps its default unless its block runs. Every apply step below tests exactly
        // the mask of the block that filled its local, so a default value is never pushed in place
        // of an unread one.
        String viewModelNameGet = null;
        String viewModelCompanyNameGet = null;
        boolean viewModelProfessionalGet = false;
        String viewModelVatNumberGet = null;
        String viewModelSurnameGet = null;
        int viewModelStreetErrorGet = 0;
        String viewModelCityGet = null;
        String viewModelCompanyGet = null;
        boolean viewModelNotSubmitting = false;
        String viewModelCountryGet = null;
        int viewModelComplementErrorGet = 0;
        int viewModelCityErrorGet = 0;
        int viewModelPostalCodeErrorGet = 0;
        int viewModelNameErrorGet = 0;
        int viewModelSurnameErrorGet = 0;
        String viewModelNifGet = null;
        int viewModelTitleResId = 0;
        String viewModelStreetGet = null;
        boolean viewModelProfessionalCheckboxGet = false;
        String viewModelComplementGet = null;
        boolean billingSwitchChecked = false;
        int viewModelNifErrorGet = 0;
        boolean viewModelSubmittingGet = false;
        boolean viewModelForceValidationGet = false;

        // The view model is read into a local once, so every block in this pass sees the same
        // instance even if setViewModel runs meanwhile.
        EditUserAddressViewModel viewModel = this.viewModel;

        // 0x1ffffff covers bits 0 to 24: the 23 observables, the view-model bit 0x800000 and the
        // full-rebind bit 0x1000000.
        if ((dirtyFlags & 0x1ffffffL) != 0) {

            // Each mask is the block's own bit plus 0x1800000. For example, 0x1800001 is bit 0
            // (name) with the view-model and rebind bits. So a new view model or a full rebind
            // re-reads every field.
            if (((dirtyFlags & 0x1800001L) != 0)) {
                    // Starts null, so that a missing view model still reaches updateRegistration.
                    ObservableField<String> viewModelName = null;
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // The call runs even when the field is null. That drops the listener from any
                    // old view model's observable, so stale objects no longer mark this binding
                    // dirty.
                    updateRegistration(0, viewModelName);
                    // An observable that holds null leaves viewModelNameGet null, and applying
                    // that clears countryInput.
                    if (viewModelName != null) {
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // companyName becomes cityInput's text later in this pass.
            if (((dirtyFlags & 0x1800002L) != 0)) {
                    ObservableField<String> viewModelCompanyName = null;
                    if (viewModel != null) {
                        // read viewModel.companyName
                        viewModelCompanyName = viewModel.getCompanyName();
                    }
                    updateRegistration(1, viewModelCompanyName);
                    if (viewModelCompanyName != null) {
                        viewModelCompanyNameGet = viewModelCompanyName.get();
                    }
            }
            // professional becomes emailLayout's view state. A null observable reads as false.
            if (((dirtyFlags & 0x1800004L) != 0)) {
                    ObservableBoolean viewModelProfessional = null;
                    if (viewModel != null) {
                        // read viewModel.professional
                        viewModelProfessional = viewModel.getProfessional();
                    }
                    updateRegistration(2, viewModelProfessional);
                    if (viewModelProfessional != null) {
                        viewModelProfessionalGet = viewModelProfessional.get();
                    }
            }
            // vatNumber becomes stateInput's text.
            if (((dirtyFlags & 0x1800008L) != 0)) {
                    ObservableField<String> viewModelVatNumber = null;
                    if (viewModel != null) {
                        // read viewModel.vatNumber
                        viewModelVatNumber = viewModel.getVatNumber();
                    }
                    updateRegistration(3, viewModelVatNumber);
                    if (viewModelVatNumber != null) {
                        viewModelVatNumberGet = viewModelVatNumber.get();
                    }
            }
            // surname becomes phoneInput's text.
            if (((dirtyFlags & 0x1800010L) != 0)) {
                    ObservableField<String> viewModelSurname = null;
                    if (viewModel != null) {
                        // read viewModel.surname
                        viewModelSurname = viewModel.getSurname();
                    }
                    updateRegistration(4, viewModelSurname);
                    if (viewModelSurname != null) {
                        viewModelSurnameGet = viewModelSurname.get();
                    }
            }
            // streetError becomes apartmentLayout's error. A null observable or view model gives
            // 0.
            if (((dirtyFlags & 0x1800020L) != 0)) {
                    ObservableInt viewModelStreetError = null;
                    if (viewModel != null) {
                        // read viewModel.streetError
                        viewModelStreetError = viewModel.getStreetError();
                    }
                    updateRegistration(5, viewModelStreetError);
                    if (viewModelStreetError != null) {
                        viewModelStreetErrorGet = viewModelStreetError.get();
                    }
            }
            // city becomes addressLineOneInput's text.
            if (((dirtyFlags & 0x1800040L) != 0)) {
                    ObservableField<String> viewModelCity = null;
                    if (viewModel != null) {
                        // read viewModel.city
                        viewModelCity = viewModel.getCity();
                    }
                    updateRegistration(6, viewModelCity);
                    if (viewModelCity != null) {
                        viewModelCityGet = viewModelCity.get();
                    }
            }
            // company becomes companyInput's text.
            if (((dirtyFlags & 0x1800080L) != 0)) {
                    ObservableField<String> viewModelCompany = null;
                    if (viewModel != null) {
                        // read viewModel.company
                        viewModelCompany = viewModel.getCompany();
                    }
                    updateRegistration(7, viewModelCompany);
                    if (viewModelCompany != null) {
                        viewModelCompanyGet = viewModelCompany.get();
                    }
            }
            // This mask uses slot 8's bit 0x100 and not slot 21's, so only the enabled state is
            // refreshed by it.
            if (((dirtyFlags & 0x1800100L) != 0)) {
                    ObservableBoolean viewModelSubmitting = null;
                    if (viewModel != null) {
                        // read viewModel.submitting
                        viewModelSubmitting = viewModel.getSubmitting();
                    }
                    // getSubmitting is registered here in slot 8 and again in slot 21. A change
                    // through either slot re-runs only the blocks tied to that slot's bit.
                    updateRegistration(8, viewModelSubmitting);
                    // the form is enabled while nothing is being submitted
                    viewModelNotSubmitting = !(viewModelSubmitting != null ? viewModelSubmitting.get() : false);
            }
            // country becomes the picker's code. A null leaves viewModelCountryGet null for
            // setCountryCode.
            if (((dirtyFlags & 0x1800200L) != 0)) {
                    ObservableField<String> viewModelCountry = null;
                    if (viewModel != null) {
                        // read viewModel.country
                        viewModelCountry = viewModel.getCountry();
                    }
                    updateRegistration(9, viewModelCountry);
                    if (viewModelCountry != null) {
                        viewModelCountryGet = viewModelCountry.get();
                    }
            }
            // complementError becomes nameLayout's error.
            if (((dirtyFlags & 0x1800400L) != 0)) {
                    ObservableInt viewModelComplementError = null;
                    if (viewModel != null) {
                        // read viewModel.complementError
                        viewModelComplementError = viewModel.getComplementError();
                    }
                    updateRegistration(10, viewModelComplementError);
                    if (viewModelComplementError != null) {
                        viewModelComplementErrorGet = viewModelComplementError.get();
                    }
            }
            // cityError becomes stateLayout's error.
            if (((dirtyFlags & 0x1800800L) != 0)) {
                    ObservableInt viewModelCityError = null;
                    if (viewModel != null) {
                        // read viewModel.cityError
                        viewModelCityError = viewModel.getCityError();
                    }
                    updateRegistration(11, viewModelCityError);
                    if (viewModelCityError != null) {
                        viewModelCityErrorGet = viewModelCityError.get();
                    }
            }
            // postalCodeError becomes landmarkLayout's error.
            if (((dirtyFlags & 0x1801000L) != 0)) {
                    ObservableInt viewModelPostalCodeError = null;
                    if (viewModel != null) {
                        // read viewModel.postalCodeError
                        viewModelPostalCodeError = viewModel.getPostalCodeError();
                    }
                    updateRegistration(12, viewModelPostalCodeError);
                    if (viewModelPostalCodeError != null) {
                        viewModelPostalCodeErrorGet = viewModelPostalCodeError.get();
                    }
            }
            // nameError becomes cityLayout's error.
            if (((dirtyFlags & 0x1802000L) != 0)) {
                    ObservableInt viewModelNameError = null;
                    if (viewModel != null) {
                        // read viewModel.nameError
                        viewModelNameError = viewModel.getNameError();
                    }
                    updateRegistration(13, viewModelNameError);
                    if (viewModelNameError != null) {
                        viewModelNameErrorGet = viewModelNameError.get();
                    }
            }
            // surnameError becomes streetLayout's error.
            if (((dirtyFlags & 0x1804000L) != 0)) {
                    ObservableInt viewModelSurnameError = null;
                    if (viewModel != null) {
                        // read viewModel.surnameError
                        viewModelSurnameError = viewModel.getSurnameError();
                    }
                    updateRegistration(14, viewModelSurnameError);
                    if (viewModelSurnameError != null) {
                        viewModelSurnameErrorGet = viewModelSurnameError.get();
                    }
            }
            // nif becomes addressLineTwoInput's text.
            if (((dirtyFlags & 0x1808000L) != 0)) {
                    ObservableField<String> viewModelNif = null;
                    if (viewModel != null) {
                        // read viewModel.nif
                        viewModelNif = viewModel.getNif();
                    }
                    updateRegistration(15, viewModelNif);
                    if (viewModelNif != null) {
                        viewModelNifGet = viewModelNif.get();
                    }
            }
            // titleResId is a plain value, not an observable. It is refreshed only when the view
            // model changes or on a full rebind, never on its own.
            if (((dirtyFlags & 0x1800000L) != 0)) {
                    // With no view model titleResId stays 0, and that 0 is still passed to
                    // setTextOrRes for saveButton.
                    if (viewModel != null) {
                        // read viewModel.titleResId
                        viewModelTitleResId = viewModel.getTitleResId();
                    }
            }
            // street becomes nameInput's text.
            if (((dirtyFlags & 0x1810000L) != 0)) {
                    ObservableField<String> viewModelStreet = null;
                    if (viewModel != null) {
                        // read viewModel.street
                        viewModelStreet = viewModel.getStreet();
                    }
                    updateRegistration(16, viewModelStreet);
                    if (viewModelStreet != null) {
                        viewModelStreetGet = viewModelStreet.get();
                    }
            }
            // This read in slot 17 drives the postcodeLayout and notesLayout states. The
            // billingSwitch read comes in slot 19 below.
            if (((dirtyFlags & 0x1820000L) != 0)) {
                    ObservableBoolean viewModelProfessionalCheckbox = null;
                    if (viewModel != null) {
                        // read viewModel.professionalCheckbox
                        viewModelProfessionalCheckbox = viewModel.getProfessionalCheckbox();
                    }
                    updateRegistration(17, viewModelProfessionalCheckbox);
                    if (viewModelProfessionalCheckbox != null) {
                        viewModelProfessionalCheckboxGet = viewModelProfessionalCheckbox.get();
                    }
            }
            // complement becomes postalCodeInput's text.
            if (((dirtyFlags & 0x1840000L) != 0)) {
                    ObservableField<String> viewModelComplement = null;
                    if (viewModel != null) {
                        // read viewModel.complement
                        viewModelComplement = viewModel.getComplement();
                    }
                    updateRegistration(18, viewModelComplement);
                    if (viewModelComplement != null) {
                        viewModelComplementGet = viewModelComplement.get();
                    }
            }
            // This block feeds billingSwitch's checked state from the same professionalCheckbox
            // that slot 17 reads for the layout state.
            if (((dirtyFlags & 0x1880000L) != 0)) {
                    ObservableBoolean viewModelProfessionalCheckbox = null;
                    if (viewModel != null) {
                        // read viewModel.professionalCheckbox
                        viewModelProfessionalCheckbox = viewModel.getProfessionalCheckbox();
                    }
                    // A separate slot gives billingSwitch its own bit 0x80000, apart from the
                    // layout states under 0x20000.
                    updateRegistration(19, viewModelProfessionalCheckbox);
                    if (viewModelProfessionalCheckbox != null) {
                        billingSwitchChecked = viewModelProfessionalCheckbox.get();
                    }
            }
            // nifError becomes emailLayout's error.
            if (((dirtyFlags & 0x1900000L) != 0)) {
                    ObservableInt viewModelNifError = null;
                    if (viewModel != null) {
                        // read viewModel.nifError
                        viewModelNifError = viewModel.getNifError();
                    }
                    updateRegistration(20, viewModelNifError);
                    if (viewModelNifError != null) {
                        viewModelNifErrorGet = viewModelNifError.get();
                    }
            }
            // This second read of submitting keeps its value as-is for saveButton's loading state.
            if (((dirtyFlags & 0x1a00000L) != 0)) {
                    ObservableBoolean viewModelSubmitting = null;
                    if (viewModel != null) {
                        // read viewModel.submitting
                        viewModelSubmitting = viewModel.getSubmitting();
                    }
                    updateRegistration(21, viewModelSubmitting);
                    if (viewModelSubmitting != null) {
                        viewModelSubmittingGet = viewModelSubmitting.get();
                    }
            }
            // forceValidation drives defaultSwitch and nameLayout's state.
            if (((dirtyFlags & 0x1c00000L) != 0)) {
                    ObservableBoolean viewModelForceValidation = null;
                    if (viewModel != null) {
                        // read viewModel.forceValidation
                        viewModelForceValidation = viewModel.getForceValidation();
                    }
                    updateRegistration(22, viewModelForceValidation);
                    if (viewModelForceValidation != null) {
                        viewModelForceValidationGet = viewModelForceValidation.get();
                    }
            }
        }
        // Views are updated from here on. Each test repeats the mask of the block that read its
        // value, so a view is touched only when that value was re-read in this pass.
        if ((dirtyFlags & 0x1c00000L) != 0) {
                // checkedStateA is the value applied on the previous pass. The adapter receives it
                // as the old value so it can compare with the new one.
                ViewBindingAdapters.bindViewState(this.nameLayout, this.checkedStateA, null, null, null, null, null, viewModelForceValidationGet, null, null, null, null, null);
                // The adapter calls setChecked only when the switch differs. An unchanged value
                // therefore does not fire primarySwitchListener again.
                CompoundButtonBindingAdapter.setChecked(this.defaultSwitch, viewModelForceValidationGet);
        }
        if ((dirtyFlags & 0x1800400L) != 0) {
                // nameLayout's error comes from complementError in slot 10.
                ButtonBindingAdapters.setError(this.nameLayout, null, viewModelComplementErrorGet, null, null);
        }
        if ((dirtyFlags & 0x1a00000L) != 0) {
                // Loading follows submitting read through slot 21, so it is refreshed by bit
                // 0x200000 and not by slot 8.
                this.saveButton.setLoading(viewModelSubmittingGet);
        }
        // Click and text/checked listeners are attached only on a full rebind. They read
        // this.viewModel when they fire, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x1000000L) != 0) {
                // Tapping saveButton reaches onItemClick with id 3.
                this.saveButton.setOnClickListener(mCallback3);
                // A tap on emailLayout's end icon reaches onItemClick with id 1.
                ButtonBindingAdapters.setEndIconClickListener(this.emailLayout, mCallback1);
                // Tapping errorText reaches onItemClick with id 2.
                this.errorText.setOnClickListener(mCallback2);
                // Only the last argument is set, which is the inverse listener. The before, on and
                // after callbacks are null, so the only text watcher this binding adds is the one
                // that writes into the view model.
                TextViewBindingAdapter.setTextWatcher(this.addressLineOneInput, null, null, null, cityWatcher);
                TextViewBindingAdapter.setTextWatcher(this.addressLineTwoInput, null, null, null, nifWatcher);
                TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, companyNameWatcher);
                TextViewBindingAdapter.setTextWatcher(this.stateInput, null, null, null, provinceWatcher);
                TextViewBindingAdapter.setTextWatcher(this.postalCodeInput, null, null, null, complementWatcher);
                TextViewBindingAdapter.setTextWatcher(this.countryInput, null, null, null, nameWatcher);
                TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, surnameWatcher);
                TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, streetWatcher);
                TextViewBindingAdapter.setTextWatcher(this.companyInput, null, null, null, companyWatcher);
                // The plain change listener is null and the inverse listener is
                // primarySwitchListener, so a toggle only writes forceValidation.
                CompoundButtonBindingAdapter.setListeners(this.defaultSwitch, null, primarySwitchListener);
                // Same pattern for billingSwitch: a toggle only writes professionalCheckbox
                // through secondarySwitchListener.
                CompoundButtonBindingAdapter.setListeners(this.billingSwitch, null, secondarySwitchListener);
        }
        if ((dirtyFlags & 0x1800000L) != 0) {
                // The title comes from a resource id, and the two trailing arguments are null.
                TextViewBindings.setTextOrRes(this.saveButton, viewModelTitleResId, null, null);
        }
        if ((dirtyFlags & 0x1800004L) != 0) {
                // checkedStateB is the professional value applied on the previous pass, passed as
                // the old value.
                ViewBindingAdapters.bindViewState(this.emailLayout, this.checkedStateB, null, null, null, null, null, viewModelProfessionalGet, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x1900000L) != 0) {
                // emailLayout's error comes from nifError in slot 20.
                ButtonBindingAdapters.setError(this.emailLayout, null, viewModelNifErrorGet, null, null);
        }
        if ((dirtyFlags & 0x1800800L) != 0) {
                // stateLayout's error comes from cityError in slot 11.
                ButtonBindingAdapters.setError(this.stateLayout, null, viewModelCityErrorGet, null, null);
        }
        if ((dirtyFlags & 0x1820000L) != 0) {
                // Both layouts get the same pair of old and new values from slot 17.
                ViewBindingAdapters.bindViewState(this.postcodeLayout, this.checkedStateC, null, null, null, null, null, viewModelProfessionalCheckboxGet, null, null, null, null, null);
                ViewBindingAdapters.bindViewState(this.notesLayout, this.checkedStateC, null, null, null, null, null, viewModelProfessionalCheckboxGet, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x1800200L) != 0) {
                // The adapter receives the previously applied code and listener as old values.
                // This lets it skip an unchanged code or swap the listener without looping back
                // through countryCodeWatcher.
                CountryPickerBindings.setCountryCode(this.countryCodePicker, this.cachedText, this.cachedListener, viewModelCountryGet, countryCodeWatcher);
        }
        if ((dirtyFlags & 0x1802000L) != 0) {
                // cityLayout's error comes from nameError in slot 13.
                ButtonBindingAdapters.setError(this.cityLayout, null, viewModelNameErrorGet, null, null);
        }
        if ((dirtyFlags & 0x1804000L) != 0) {
                // streetLayout's error comes from surnameError in slot 14.
                ButtonBindingAdapters.setError(this.streetLayout, null, viewModelSurnameErrorGet, null, null);
        }
        if ((dirtyFlags & 0x1800100L) != 0) {
                // The whole constraint container is turned on or off from the negated submitting
                // flag. For example, submitting=true disables every input under it.
                ViewBindingAdapters.setLayoutEnabled(this.rootConstraint, viewModelNotSubmitting);
        }
        if ((dirtyFlags & 0x1800040L) != 0) {
            // The adapter leaves the field alone when the new text has the same content. Text that
            // just came from cityWatcher is therefore not written back over what the user is
            // typing.
            TextViewBindingAdapter.setText(this.addressLineOneInput, viewModelCityGet);
        }
        if ((dirtyFlags & 0x1808000L) != 0) {
            // nif goes to addressLineTwoInput.
            TextViewBindingAdapter.setText(this.addressLineTwoInput, viewModelNifGet);
        }
        if ((dirtyFlags & 0x1800002L) != 0) {
            // companyName goes to cityInput.
            TextViewBindingAdapter.setText(this.cityInput, viewModelCompanyNameGet);
        }
        if ((dirtyFlags & 0x1800008L) != 0) {
            // vatNumber goes to stateInput.
            TextViewBindingAdapter.setText(this.stateInput, viewModelVatNumberGet);
        }
        if ((dirtyFlags & 0x1840000L) != 0) {
            // complement goes to postalCodeInput.
            TextViewBindingAdapter.setText(this.postalCodeInput, viewModelComplementGet);
        }
        if ((dirtyFlags & 0x1800001L) != 0) {
            // name goes to countryInput.
            TextViewBindingAdapter.setText(this.countryInput, viewModelNameGet);
        }
        if ((dirtyFlags & 0x1800010L) != 0) {
            // surname goes to phoneInput.
            TextViewBindingAdapter.setText(this.phoneInput, viewModelSurnameGet);
        }
        if ((dirtyFlags & 0x1810000L) != 0) {
            // street goes to nameInput.
            TextViewBindingAdapter.setText(this.nameInput, viewModelStreetGet);
        }
        if ((dirtyFlags & 0x1800080L) != 0) {
            // company goes to companyInput.
            TextViewBindingAdapter.setText(this.companyInput, viewModelCompanyGet);
        }
        if ((dirtyFlags & 0x1801000L) != 0) {
            // landmarkLayout's error comes from postalCodeError in slot 12.
            ButtonBindingAdapters.setError(this.landmarkLayout, null, viewModelPostalCodeErrorGet, null, null);
        }
        if ((dirtyFlags & 0x1800020L) != 0) {
            // apartmentLayout's error comes from streetError in slot 5.
            ButtonBindingAdapters.setError(this.apartmentLayout, null, viewModelStreetErrorGet, null, null);
        }
        if ((dirtyFlags & 0x1880000L) != 0) {
            // The adapter only changes the switch when it differs, so an equal value does not fire
            // secondarySwitchListener.
            CompoundButtonBindingAdapter.setChecked(this.billingSwitch, billingSwitchChecked);
        }
        // remember the values passed as "old" values on the next pass
        if ((dirtyFlags & 0x1c00000L) != 0) {
            // These caches are written after the views are updated, so the adapter calls above
            // still received the earlier value as the old one.
            this.checkedStateA = viewModelForceValidationGet;
        }
        if ((dirtyFlags & 0x1800004L) != 0) {
            // Saved under the same 0x1800004 mask as the emailLayout state call that reads it.
            this.checkedStateB = viewModelProfessionalGet;
        }
        if ((dirtyFlags & 0x1820000L) != 0) {
            // Saved under the same 0x1820000 mask as the postcodeLayout and notesLayout calls.
            this.checkedStateC = viewModelProfessionalCheckboxGet;
        }
        if ((dirtyFlags & 0x1800200L) != 0) {
            // The listener is stored along with the text so the next pass can hand the adapter the
            // exact pair it last installed.
            this.cachedText = viewModelCountryGet;
            this.cachedListener = countryCodeWatcher;
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        EditUserAddressViewModel viewModel = null;
        // Only sourceId decides the action. The clicked view passed in plays no part.
        boolean viewModelJavaLangObjectNull = false;

        // An id other than 1, 2 or 3 matches no case and does nothing.
        switch(sourceId) {
            case 2: {
                // The view model is read at click time, so the one set most recently is called.
                // With none set, the tap is ignored.
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openPrivacyPolicy();
                }
                break;
            }
            case 1: {
                // Id 1 comes from emailLayout's end icon.
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateBack();
                }
                break;
            }
            case 3: {
                // Id 3 comes from saveButton.
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSaveClick();
                }
                break;
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1 before invalidateAll replaces it, means views
            // still differ from the model.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns false only once executeBindings has zeroed the mask and no change has set a bit
        // since.
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns, rather than ORs, because the full-rebind bit already forces every
                // block through its 0x1800000 mask part.
                dirtyFlags = 0x1000000L;
        }
        // Schedules a pass instead of running executeBindings at once, so several changes before
        // that pass share it.
        requestRebind();
    }
    /**
     * Accepts null. The next pass then unregisters all 23 slots and writes the default text,
     * errors and checked states into the views.
     */
    public void setViewModel(EditUserAddressViewModel ViewModel) {
        // The field is written before the dirty bit, so the pass that the bit triggers reads the
        // new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
                // For example, with flags at 0 this leaves 0x800000. Every data mask of the form
                // 0x18xxxxx matches it, while the listener test for 0x1000000 does not.
                dirtyFlags |= 0x800000L;
        }
        // 11 is the generated id for the viewModel variable, the same id that setVariable checks.
        notifyPropertyChanged(11);
        // Schedules the pass that reads the view model stored above.
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted. Any other id returns false and leaves this binding
        // unchanged.
        if (11 == variableId) {
            // An object that is not an EditUserAddressViewModel throws ClassCastException here.
            // Null passes the cast and clears the view model.
            setViewModel((EditUserAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
