/*
 * Keeps an address-editing form and an EditUserAddressViewModel in step in both directions. Each
 * observable the view model exposes is registered under a local id from 0 to 25, and a change to
 * it sets the matching bit in mDirtyFlags. Setting the view model sets bit 26 and invalidateAll
 * sets bit 27; executeBindings takes and clears the bits, re-reads only the observables that are
 * marked, pushes their values into text fields, error layouts, switches, buttons and the country
 * picker, and then records the values that some adapters need as "previous". Text and switch edits
 * go back through InverseBindingListener fields that write into the same observables, and four
 * clicks reach onItemClick by source id and call the view model. The constructor must create all
 * of these listeners before its closing invalidateAll, because that first full pass is what
 * attaches them.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ui.listener.ItemClickListener;
import app.binding.TextViewBindings;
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

import app.binding.ButtonBindingAdapters;
import app.binding.CountryPickerBindings;
import binding.ViewBindingAdapters;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.bravabex.live.R;
import com.bravabex.ui.account.address.EditUserAddressViewModel;
import com.bravabex.ui.util.view.LoadingButton;
import com.bravabex.ui.view.LineSeparatorView;

/**
 * Implements ItemClickListener.Callback so that the four click listeners built in the constructor
 * all arrive in onItemClick, each tagged with its own source id. The state lives in mViewModel and
 * mDirtyFlags. In mDirtyFlags, bits 0 to 25 stand for the view-model observables registered under
 * the same local ids, bit 26 stands for a newly set view model, and bit 27 stands for a full
 * invalidation.
 */
public class EditUserAddressBindingImpl
        extends EditAddressFragmentBinding
        implements ItemClickListener.Callback {

    /**
     * Null because the layout pulls in no included bindings; it is passed to mapBindings together
     * with sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no bound
     * expression, so mapBindings can still place them.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 28 and 29 match the Flow and LineSeparatorView casts in the private constructor;
        // mapBindings is told there are 30 slots, 0 to 29.
        sViewsWithIds.put(R.id.flow2, 28);
        sViewsWithIds.put(R.id.separator, 29);
    }

    /**
     * Slot 0 of the bindings array; only its tag is cleared and nothing is bound to it.
     */
    private final LinearLayout rootLayout;
    /**
     * Slot 1; shown only while the view model's isDeleting observable is false or absent.
     */
    private final ConstraintLayout containerLayout;
    /**
     * Each of these edit texts takes its text from one view-model string observable and writes
     * edits back through its matching InverseBindingListener below.
     */
    private final TextInputEditText addressLine1Input;
    private final TextInputEditText addressLine2Input;
    private final TextInputEditText cityInput;
    private final TextInputEditText stateInput;
    private final TextInputEditText zipInput;
    private final TextInputEditText countryInput;
    private final TextInputEditText phoneInput;
    private final TextInputEditText firstNameInput;
    private final TextInputEditText lastNameInput;
    private final TextInputEditText companyInput;
    /**
     * Four ItemClickListener instances. Their source ids, 4, 2, 1 and 3 in field order, select the
     * branch taken in onItemClick; they are attached only during a full invalidation.
     */
    private final View.OnClickListener postcodeClickListener;
    private final View.OnClickListener stateClickListener;
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener cancelClickListener;
    /**
     * Each mOld field keeps the value last passed to a view-state adapter or to the picker
     * adapter, because those adapters take both the previous value and the new one. The fields are
     * rewritten only at the end of executeBindings, and only for the steps that ran.
     */
    private boolean mOldEnabled;
    private String mOldPostcode;
    private InverseBindingListener mOldPostcodeListener;
    private boolean mOldIsLoading;
    private boolean mOldIsSaving;
    private boolean mOldIsDefault;
    private boolean mOldIsPrimary;
    private boolean mOldIsChecked;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with bit 27 alone
     * before any binding pass. Every read and write happens under the lock on this binding, so a
     * bit set by an observable callback or by setViewModel while a pass is taking the flags is not
     * lost.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the inflated tree from root and fills an array of 30
     * views, which the private constructor then unpacks.
     */
    public EditUserAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local id 21, the observable from getVatNumber(). Only a callback with fieldId 0, the
     * id an observable reports when its whole value changes, is acted on: it sets bit 21
     * (0x200000) and returns true so the base class schedules a rebind. Any other fieldId returns
     * false and marks nothing. This bit reruns only the steps that fill countryInput and
     * phoneInput.
     */
    private boolean onChangeViewModelField21(ObservableField<String> viewModelField,
                                             int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 21);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 13, getVatError(); bit 0x2000 refreshes the error shown on both layoutFirstName and
     * layoutLastName.
     */
    private boolean onChangeViewModelField13(ObservableInt viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 13);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 18, getCity(); bit 0x40000 refreshes the text of cityInput.
     */
    private boolean onChangeViewModelField18(ObservableField<String> viewModelField,
                                             int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 18);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 23, getCityError(); bit 0x800000 refreshes the error on layoutPhone.
     */
    private boolean onChangeViewModelField23(ObservableInt viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 23);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 6, getComplement(); bit 0x40 refreshes addressLine2Input.
     */
    private boolean onChangeViewModelField6(ObservableField<String> viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 6);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 14, getComplementError(); bit 0x4000 refreshes the error on layoutNotes.
     */
    private boolean onChangeViewModelField14(ObservableInt viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 14);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1, getNif(); bit 0x2 refreshes stateInput.
     */
    private boolean onChangeViewModelField1(ObservableField<String> viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 1);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 10, getNifError(); bit 0x400 refreshes the error on layoutAddress.
     */
    private boolean onChangeViewModelField10(ObservableInt viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 10);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 12, getCountry(); bit 0x1000 pushes the code into pickerCountry.
     */
    private boolean onChangeViewModelField12(ObservableField<String> viewModelField,
                                             int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 12);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0, getName(); bit 0x1 refreshes firstNameInput.
     */
    private boolean onChangeViewModelField0(ObservableField<String> viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 0);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 16, getNameError(); bit 0x10000 refreshes the error on layoutState.
     */
    private boolean onChangeViewModelField16(ObservableInt viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 16);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 7, isSubmitting(); bit 0x80 toggles the loading state of buttonSave.
     */
    private boolean onChangeViewModelField7(ObservableBoolean viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 7);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2, isProfessional(); bit 0x4 reruns the view-state adapter on layoutAddress.
     */
    private boolean onChangeViewModelField2(ObservableBoolean viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 2);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 20, one of the two registrations of isProfessionalCheckbox(); bit 0x100000 reruns
     * the view-state adapter on layoutCompany.
     */
    private boolean onChangeViewModelField20(ObservableBoolean viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 20);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 22, the other registration of isProfessionalCheckbox(); bit 0x400000 refreshes the
     * checked state of switchBilling.
     */
    private boolean onChangeViewModelField22(ObservableBoolean viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 22);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 11, one of the two registrations of isDeleting(); bit 0x800 recomputes whether
     * containerLayout is visible.
     */
    private boolean onChangeViewModelField11(ObservableBoolean viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 11);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 24, the second registration of isDeleting(); bit 0x1000000 sets the loading state
     * of buttonCancel.
     */
    private boolean onChangeViewModelField24(ObservableBoolean viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 24);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4, getSurname(); bit 0x10 refreshes lastNameInput.
     */
    private boolean onChangeViewModelField4(ObservableField<String> viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 4);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 17, getSurnameError(); bit 0x20000 refreshes the error on layoutCity.
     */
    private boolean onChangeViewModelField17(ObservableInt viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 17);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 9, getStreet(); bit 0x200 refreshes addressLine1Input.
     */
    private boolean onChangeViewModelField9(ObservableField<String> viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 9);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 15, getStreetError(); bit 0x8000 refreshes the error on layoutEmail.
     */
    private boolean onChangeViewModelField15(ObservableInt viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 15);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 25, getForceValidation(); bit 0x2000000 rechecks switchDefault and recomputes the
     * view state of layoutFirstName.
     */
    private boolean onChangeViewModelField25(ObservableBoolean viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 25);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 19, getCompanyName(); bit 0x80000 refreshes companyInput.
     */
    private boolean onChangeViewModelField19(ObservableField<String> viewModelField,
                                             int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 19);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 5, getCompanyNameError(); bit 0x20 refreshes the error on layoutCompany.
     */
    private boolean onChangeViewModelField5(ObservableInt viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 5);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3, getPostalCode(); bit 0x8 refreshes zipInput.
     */
    private boolean onChangeViewModelField3(ObservableField<String> viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 3);
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 8, getPostalCodeError(); bit 0x100 refreshes the error on layoutPostcode.
     */
    private boolean onChangeViewModelField8(ObservableInt viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (0x1L << 8);
            }
            return true;
        }
        return false;
    }

    /**
     * Runs a binding pass in two phases. First, each dirty group re-reads its observable and
     * re-registers it. Then each view step runs under the same mask, so a value is pushed only
     * when it was just read. Each mask is the group's own bit plus 0xc000000 (bits 26 and 27).
     * Example: after setViewModel the flags are 0x4000000, and every read and view step runs
     * except listener attachment. After only the city text changes the flags are 0x40000, and only
     * the city read and the setText on cityInput run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a bit set during this pass stays
        // for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every group in this pass works from the same view model, even if
        // setViewModel runs meanwhile.
        EditUserAddressViewModel viewModel = mViewModel;
        // These defaults are what a view receives when the view model or its observable is null. A
        // default from a skipped group is never pushed, because its view step checks the same
        // mask.
        String viewModelFirstNameValue = null;
        String viewModelStateValue = null;
        boolean viewModelShowPhoneValue = false;
        String viewModelZipValue = null;
        String viewModelLastNameValue = null;
        int viewModelCompanyErrorValue = 0;
        String viewModelAddressLine2Value = null;
        boolean viewModelSaveLoadingValue = false;
        boolean viewModelIsEditing = false;
        int viewModelCancelTextRes = 0;
        boolean viewModelSaveVisible = false;
        boolean viewModelCanDelete = false;
        boolean viewModelNotEditing = false;
        int viewModelZipErrorValue = 0;
        String viewModelAddressLine1Value = null;
        int viewModelStateErrorValue = 0;
        boolean viewModelNotCancelLoading = false;
        String viewModelCountryCodeValue = null;
        int viewModelCountryErrorValue = 0;
        int viewModelAddressLine2ErrorValue = 0;
        int viewModelAddressLine1ErrorValue = 0;
        int viewModelFirstNameErrorValue = 0;
        int viewModelLastNameErrorValue = 0;
        String viewModelCityValue = null;
        String viewModelCompanyValue = null;
        boolean viewModelIsPrimaryValue = false;
        String viewModelCountryValue = null;
        boolean viewModelIsPrimaryChecked = false;
        int viewModelCityErrorValue = 0;
        boolean viewModelCancelLoadingValue = false;
        boolean viewModelIsDefaultValue = false;

        // 0xfffffff covers bits 0 to 27; bits 28 and 29 are added only to the local copy further
        // down.
        if ((dirtyFlags & 0xfffffffL) != 0) {
            // Each group follows one pattern. It fetches the observable, then calls
            // updateRegistration so this binding listens to it under the group's local id; a null
            // observable drops the earlier registration. Finally it reads the value if the
            // observable is present.
            if ((dirtyFlags & 0xc000001L) != 0) {
                ObservableField<String> viewModelFirstName = null;
                if (viewModel != null) {
                    viewModelFirstName = viewModel.getName();
                }
                updateRegistration(0, viewModelFirstName);
                if (viewModelFirstName != null) {
                    viewModelFirstNameValue = viewModelFirstName.get();
                }
            }
            if ((dirtyFlags & 0xc000002L) != 0) {
                ObservableField<String> viewModelState = null;
                if (viewModel != null) {
                    viewModelState = viewModel.getNif();
                }
                updateRegistration(1, viewModelState);
                if (viewModelState != null) {
                    viewModelStateValue = viewModelState.get();
                }
            }
            if ((dirtyFlags & 0xc000004L) != 0) {
                ObservableBoolean viewModelShowPhone = null;
                if (viewModel != null) {
                    viewModelShowPhone = viewModel.isProfessional();
                }
                updateRegistration(2, viewModelShowPhone);
                if (viewModelShowPhone != null) {
                    viewModelShowPhoneValue = viewModelShowPhone.get();
                }
            }
            if ((dirtyFlags & 0xc000008L) != 0) {
                ObservableField<String> viewModelZip = null;
                if (viewModel != null) {
                    viewModelZip = viewModel.getPostalCode();
                }
                updateRegistration(3, viewModelZip);
                if (viewModelZip != null) {
                    viewModelZipValue = viewModelZip.get();
                }
            }
            if ((dirtyFlags & 0xc000010L) != 0) {
                ObservableField<String> viewModelLastName = null;
                if (viewModel != null) {
                    viewModelLastName = viewModel.getSurname();
                }
                updateRegistration(4, viewModelLastName);
                if (viewModelLastName != null) {
                    viewModelLastNameValue = viewModelLastName.get();
                }
            }
            if ((dirtyFlags & 0xc000020L) != 0) {
                ObservableInt viewModelCompanyError = null;
                if (viewModel != null) {
                    viewModelCompanyError = viewModel.getCompanyNameError();
                }
                updateRegistration(5, viewModelCompanyError);
                if (viewModelCompanyError != null) {
                    viewModelCompanyErrorValue = viewModelCompanyError.get();
                }
            }
            if ((dirtyFlags & 0xc000040L) != 0) {
                ObservableField<String> viewModelAddressLine2 = null;
                if (viewModel != null) {
                    viewModelAddressLine2 = viewModel.getComplement();
                }
                updateRegistration(6, viewModelAddressLine2);
                if (viewModelAddressLine2 != null) {
                    viewModelAddressLine2Value = viewModelAddressLine2.get();
                }
            }
            if ((dirtyFlags & 0xc000080L) != 0) {
                ObservableBoolean viewModelSaveLoading = null;
                if (viewModel != null) {
                    viewModelSaveLoading = viewModel.isSubmitting();
                }
                updateRegistration(7, viewModelSaveLoading);
                if (viewModelSaveLoading != null) {
                    viewModelSaveLoadingValue = viewModelSaveLoading.get();
                }
            }
            // This group registers nothing. isEditing() and getCanDelete() are read as plain
            // values, so only bit 26 or 27 refreshes them, not a change inside the view model.
            if ((dirtyFlags & 0xc000000L) != 0) {
                if (viewModel != null) {
                    viewModelIsEditing = viewModel.isEditing();
                    viewModelCanDelete = viewModel.getCanDelete();
                    // The view model has no label for cancel nor visibility for save: cancel deletes, save always shows.
                    viewModelCancelTextRes = R.string.common_delete;
                    viewModelSaveVisible = true;
                }
                // With no view model, isEditing stays false, so viewModelNotEditing becomes true.
                viewModelNotEditing = !viewModelIsEditing;
            }
            if ((dirtyFlags & 0xc000100L) != 0) {
                ObservableInt viewModelZipError = null;
                if (viewModel != null) {
                    viewModelZipError = viewModel.getPostalCodeError();
                }
                updateRegistration(8, viewModelZipError);
                if (viewModelZipError != null) {
                    viewModelZipErrorValue = viewModelZipError.get();
                }
            }
            if ((dirtyFlags & 0xc000200L) != 0) {
                ObservableField<String> viewModelAddressLine1 = null;
                if (viewModel != null) {
                    viewModelAddressLine1 = viewModel.getStreet();
                }
                updateRegistration(9, viewModelAddressLine1);
                if (viewModelAddressLine1 != null) {
                    viewModelAddressLine1Value = viewModelAddressLine1.get();
                }
            }
            if ((dirtyFlags & 0xc000400L) != 0) {
                ObservableInt viewModelStateError = null;
                if (viewModel != null) {
                    viewModelStateError = viewModel.getNifError();
                }
                updateRegistration(10, viewModelStateError);
                if (viewModelStateError != null) {
                    viewModelStateErrorValue = viewModelStateError.get();
                }
            }
            // Id 11 watches isDeleting() for the container. A null observable counts as not
            // deleting, so viewModelNotCancelLoading is then true and the container stays visible.
            if ((dirtyFlags & 0xc000800L) != 0) {
                ObservableBoolean viewModelCancelLoading = null;
                if (viewModel != null) {
                    viewModelCancelLoading = viewModel.isDeleting();
                }
                updateRegistration(11, viewModelCancelLoading);
                viewModelNotCancelLoading = !(viewModelCancelLoading != null ? viewModelCancelLoading.get() : false);
            }
            if ((dirtyFlags & 0xc001000L) != 0) {
                ObservableField<String> viewModelCountryCode = null;
                if (viewModel != null) {
                    viewModelCountryCode = viewModel.getCountry();
                }
                updateRegistration(12, viewModelCountryCode);
                if (viewModelCountryCode != null) {
                    viewModelCountryCodeValue = viewModelCountryCode.get();
                }
            }
            if ((dirtyFlags & 0xc002000L) != 0) {
                ObservableInt viewModelCountryError = null;
                if (viewModel != null) {
                    viewModelCountryError = viewModel.getVatError();
                }
                updateRegistration(13, viewModelCountryError);
                if (viewModelCountryError != null) {
                    viewModelCountryErrorValue = viewModelCountryError.get();
                }
            }
            if ((dirtyFlags & 0xc004000L) != 0) {
                ObservableInt viewModelAddressLine2Error = null;
                if (viewModel != null) {
                    viewModelAddressLine2Error = viewModel.getComplementError();
                }
                updateRegistration(14, viewModelAddressLine2Error);
                if (viewModelAddressLine2Error != null) {
                    viewModelAddressLine2ErrorValue = viewModelAddressLine2Error.get();
                }
            }
            if ((dirtyFlags & 0xc008000L) != 0) {
                ObservableInt viewModelAddressLine1Error = null;
                if (viewModel != null) {
                    viewModelAddressLine1Error = viewModel.getStreetError();
                }
                updateRegistration(15, viewModelAddressLine1Error);
                if (viewModelAddressLine1Error != null) {
                    viewModelAddressLine1ErrorValue = viewModelAddressLine1Error.get();
                }
            }
            if ((dirtyFlags & 0xc010000L) != 0) {
                ObservableInt viewModelFirstNameError = null;
                if (viewModel != null) {
                    viewModelFirstNameError = viewModel.getNameError();
                }
                updateRegistration(16, viewModelFirstNameError);
                if (viewModelFirstNameError != null) {
                    viewModelFirstNameErrorValue = viewModelFirstNameError.get();
                }
            }
            if ((dirtyFlags & 0xc020000L) != 0) {
                ObservableInt viewModelLastNameError = null;
                if (viewModel != null) {
                    viewModelLastNameError = viewModel.getSurnameError();
                }
                updateRegistration(17, viewModelLastNameError);
                if (viewModelLastNameError != null) {
                    viewModelLastNameErrorValue = viewModelLastNameError.get();
                }
            }
            if ((dirtyFlags & 0xc040000L) != 0) {
                ObservableField<String> viewModelCity = null;
                if (viewModel != null) {
                    viewModelCity = viewModel.getCity();
                }
                updateRegistration(18, viewModelCity);
                if (viewModelCity != null) {
                    viewModelCityValue = viewModelCity.get();
                }
            }
            if ((dirtyFlags & 0xc080000L) != 0) {
                ObservableField<String> viewModelCompany = null;
                if (viewModel != null) {
                    viewModelCompany = viewModel.getCompanyName();
                }
                updateRegistration(19, viewModelCompany);
                if (viewModelCompany != null) {
                    viewModelCompanyValue = viewModelCompany.get();
                }
            }
            // Ids 20 and 22 both watch isProfessionalCheckbox(). This one feeds the view state of
            // layoutCompany; the one below feeds the checked state of switchBilling.
            if ((dirtyFlags & 0xc100000L) != 0) {
                ObservableBoolean viewModelIsPrimary = null;
                if (viewModel != null) {
                    viewModelIsPrimary = viewModel.isProfessionalCheckbox();
                }
                updateRegistration(20, viewModelIsPrimary);
                if (viewModelIsPrimary != null) {
                    viewModelIsPrimaryValue = viewModelIsPrimary.get();
                }
            }
            if ((dirtyFlags & 0xc200000L) != 0) {
                ObservableField<String> viewModelCountry = null;
                if (viewModel != null) {
                    viewModelCountry = viewModel.getVatNumber();
                }
                updateRegistration(21, viewModelCountry);
                if (viewModelCountry != null) {
                    viewModelCountryValue = viewModelCountry.get();
                }
            }
            if ((dirtyFlags & 0xc400000L) != 0) {
                ObservableBoolean viewModelIsPrimary = null;
                if (viewModel != null) {
                    viewModelIsPrimary = viewModel.isProfessionalCheckbox();
                }
                updateRegistration(22, viewModelIsPrimary);
                if (viewModelIsPrimary != null) {
                    viewModelIsPrimaryChecked = viewModelIsPrimary.get();
                }
            }
            if ((dirtyFlags & 0xc800000L) != 0) {
                ObservableInt viewModelCityError = null;
                if (viewModel != null) {
                    viewModelCityError = viewModel.getCityError();
                }
                updateRegistration(23, viewModelCityError);
                if (viewModelCityError != null) {
                    viewModelCityErrorValue = viewModelCityError.get();
                }
            }
            // A second watch on isDeleting(), under id 24, that drives only the loading state of
            // buttonCancel; its mask 0xd000000 is bit 24 plus bits 26 and 27.
            if ((dirtyFlags & 0xd000000L) != 0) {
                ObservableBoolean viewModelCancelLoading = null;
                if (viewModel != null) {
                    viewModelCancelLoading = viewModel.isDeleting();
                }
                updateRegistration(24, viewModelCancelLoading);
                if (viewModelCancelLoading != null) {
                    viewModelCancelLoadingValue = viewModelCancelLoading.get();
                }
            }
            // Mask 0xe000000 is bit 25 plus bits 26 and 27. So a change of getForceValidation(), a
            // new view model, or invalidateAll each recompute the state of layoutFirstName.
            long isDefaultFlags = dirtyFlags & 0xe000000L;
            if (isDefaultFlags != 0) {
                ObservableBoolean viewModelIsDefault = null;
                if (viewModel != null) {
                    viewModelIsDefault = viewModel.getForceValidation();
                }
                updateRegistration(25, viewModelIsDefault);
                if (viewModelIsDefault != null) {
                    viewModelIsDefaultValue = viewModelIsDefault.get();
                }
                if (isDefaultFlags != 0) {
                    // remember which branch of the conditional below has to be evaluated
                    if (viewModelIsDefaultValue) {
                        // Bit 29 records that getForceValidation() is true, so the isEditing()
                        // lookup below runs only in that case; bit 28 records the false case.
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            }
        }
        // Reads isEditing() directly without registering it; a null view model counts as not
        // editing, which gives true.
        boolean viewModelNotEditingWhenDefault = (dirtyFlags & 0x20000000L) != 0
                ? !(viewModel != null ? viewModel.isEditing() : false)
                : false;
        long defaultFlags = dirtyFlags & 0xe000000L;
        boolean showFirstNameLayout = false;
        if (defaultFlags != 0) {
            // Worked cases: forceValidation true with isEditing false gives true. forceValidation
            // true with isEditing true gives false. forceValidation false gives false without
            // isEditing ever being read.
            showFirstNameLayout = viewModelIsDefaultValue ? viewModelNotEditingWhenDefault : false;
        }

        if (defaultFlags != 0) {
            // The adapter gets the value it received last time from mOldIsDefault and the new
            // value from showFirstNameLayout; the other bindViewState calls follow the same
            // pattern.
            ViewBindingAdapters.bindViewState(this.layoutFirstName, this.mOldIsDefault, null, null, null, null, null, showFirstNameLayout, null, null, null, null, null);
            CompoundButtonBindingAdapter.setChecked(this.switchDefault, viewModelIsDefaultValue);
        }
        // The single getVatError() value becomes the error of both layoutFirstName and
        // layoutLastName; an absent observable passes 0.
        if ((dirtyFlags & 0xc002000L) != 0) {
            ButtonBindingAdapters.setError(this.layoutFirstName, null, viewModelCountryErrorValue, null, null);
            ButtonBindingAdapters.setError(this.layoutLastName, null, viewModelCountryErrorValue, null, null);
        }
        long viewModelFlags = dirtyFlags & 0xc000000L;
        if (viewModelFlags != 0) {
            // These steps run only on bits 26 and 27, because their values come from the plain,
            // unregistered reads. layoutLastName's view state follows isEditing().
            ViewBindingAdapters.bindViewState(this.layoutLastName, this.mOldIsPrimary, null, null, null, null, null, viewModelIsEditing, null, null, null, null, null);
            // The label is the resource chosen in the plain-read group; it is 0 when no view model
            // is set.
            TextViewBindings.setTextOrRes(this.buttonCancel, viewModelCancelTextRes, null, null);
            // buttonCancel is visible only when getCanDelete() is true, so it is hidden when no
            // view model is set.
            ViewBindingAdapters.setVisible(this.buttonCancel, viewModelCanDelete);
            // buttonSave's view state gets viewModelSaveVisible, which is true whenever a view
            // model is set and false without one.
            ViewBindingAdapters.bindViewState(this.buttonSave, this.mOldIsLoading, null, null, null, null, null, viewModelSaveVisible, null, null, null, null, null);
            // switchDefault's view state is the inverse of isEditing(), with mOldIsSaving as the
            // previous value.
            ViewBindingAdapters.bindViewState(this.switchDefault, this.mOldIsSaving, null, null, null, null, null, viewModelNotEditing, null, null, null, null, null);
        }
        // The loading state of buttonCancel follows the id-24 watch of isDeleting().
        if ((dirtyFlags & 0xd000000L) != 0) {
            this.buttonCancel.setLoading(viewModelCancelLoadingValue);
        }
        // Mask 0x8000000 is bit 27 alone. Click handlers and inverse listeners never change, so
        // they are attached on invalidateAll and not again when only the view model is replaced.
        if ((dirtyFlags & 0x8000000L) != 0) {
            this.buttonCancel.setOnClickListener(this.cancelClickListener);
            // The end icon of layoutPhone carries saveClickListener, source id 1, which reaches
            // navigateBack() in onItemClick.
            ButtonBindingAdapters.setEndIconClickListener(this.layoutPhone, this.saveClickListener);
            // buttonSave carries postcodeClickListener, source id 4, which calls onSaveClick();
            // textTitle below carries source id 2, which calls openPrivacyPolicy().
            this.buttonSave.setOnClickListener(this.postcodeClickListener);
            this.textTitle.setOnClickListener(this.stateClickListener);
            // Only the after-text-changed slot is filled, with the inverse listener, so each edit
            // is written back to the view model after the text has changed; the before-change and
            // on-change slots stay empty.
            TextViewBindingAdapter.setTextWatcher(this.addressLine1Input, null, null, null, this.addressLine1Listener);
            TextViewBindingAdapter.setTextWatcher(this.addressLine2Input, null, null, null, this.addressLine2Listener);
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, this.cityListener);
            TextViewBindingAdapter.setTextWatcher(this.stateInput, null, null, null, this.stateListener);
            TextViewBindingAdapter.setTextWatcher(this.zipInput, null, null, null, this.zipListener);
            TextViewBindingAdapter.setTextWatcher(this.countryInput, null, null, null, this.countryListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, this.firstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, this.lastNameListener);
            TextViewBindingAdapter.setTextWatcher(this.companyInput, null, null, null, this.companyListener);
            // No plain checked-change listener is set; the inverse listener alone copies the
            // switch state into the view model.
            CompoundButtonBindingAdapter.setListeners(this.switchDefault, null, this.defaultCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.switchBilling, null, this.primaryCheckListener);
        }
        long showPhoneFlags = dirtyFlags & 0xc000004L;
        if (showPhoneFlags != 0) {
            // layoutAddress's view state follows isProfessional(), with mOldIsChecked as the
            // previous value.
            ViewBindingAdapters.bindViewState(this.layoutAddress, this.mOldIsChecked, null, null, null, null, null, viewModelShowPhoneValue, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc800000L) != 0) {
            // The getCityError() value is shown on layoutPhone.
            ButtonBindingAdapters.setError(this.layoutPhone, null, viewModelCityErrorValue, null, null);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {
            // The getComplementError() value is shown on layoutNotes.
            ButtonBindingAdapters.setError(this.layoutNotes, null, viewModelAddressLine2ErrorValue, null, null);
        }
        long isPrimaryFlags = dirtyFlags & 0xc100000L;
        if (isPrimaryFlags != 0) {
            // layoutCompany's view state follows the id-20 watch of isProfessionalCheckbox(), with
            // mOldEnabled as the previous value.
            ViewBindingAdapters.bindViewState(this.layoutCompany, this.mOldEnabled, null, null, null, null, null, viewModelIsPrimaryValue, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {
            // The getNifError() value is shown on layoutAddress, the same layout whose view state
            // follows isProfessional().
            ButtonBindingAdapters.setError(this.layoutAddress, null, viewModelStateErrorValue, null, null);
        }
        long countryCodeFlags = dirtyFlags & 0xc001000L;
        if (countryCodeFlags != 0) {
            // The picker adapter receives the previous code and listener from the mOld fields,
            // together with the new code and postcodeListener, which carries the user's choice
            // back into getCountry().
            CountryPickerBindings.setCountryCode(this.pickerCountry, this.mOldPostcode, this.mOldPostcodeListener, viewModelCountryCodeValue, this.postcodeListener);
        }
        if ((dirtyFlags & 0xc000080L) != 0) {
            // buttonSave's loading state follows isSubmitting().
            this.buttonSave.setLoading(viewModelSaveLoadingValue);
        }
        if ((dirtyFlags & 0xc010000L) != 0) {
            // The getNameError() value goes to layoutState, and the getSurnameError() value below
            // goes to layoutCity.
            ButtonBindingAdapters.setError(this.layoutState, null, viewModelFirstNameErrorValue, null, null);
        }
        if ((dirtyFlags & 0xc020000L) != 0) {
            ButtonBindingAdapters.setError(this.layoutCity, null, viewModelLastNameErrorValue, null, null);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {
            // Hides containerLayout while the id-11 isDeleting() value is true.
            ViewBindingAdapters.setVisible(this.containerLayout, viewModelNotCancelLoading);
        }
        if ((dirtyFlags & 0xc000200L) != 0) {
            // When a user edit has just been written back through an inverse listener, the
            // observable's change brings that same string back here on the next pass.
            TextViewBindingAdapter.setText(this.addressLine1Input, viewModelAddressLine1Value);
        }
        if ((dirtyFlags & 0xc000040L) != 0) {
            TextViewBindingAdapter.setText(this.addressLine2Input, viewModelAddressLine2Value);
        }
        if ((dirtyFlags & 0xc040000L) != 0) {
            TextViewBindingAdapter.setText(this.cityInput, viewModelCityValue);
        }
        if ((dirtyFlags & 0xc000002L) != 0) {
            TextViewBindingAdapter.setText(this.stateInput, viewModelStateValue);
        }
        if ((dirtyFlags & 0xc000008L) != 0) {
            TextViewBindingAdapter.setText(this.zipInput, viewModelZipValue);
        }
        // Both inputs are filled from the VAT number field. Their inverse listeners also both write
        // to vatNumber; the country is bound through the picker.
        if ((dirtyFlags & 0xc200000L) != 0) {
            TextViewBindingAdapter.setText(this.countryInput, viewModelCountryValue);
            TextViewBindingAdapter.setText(this.phoneInput, viewModelCountryValue);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {
            TextViewBindingAdapter.setText(this.firstNameInput, viewModelFirstNameValue);
        }
        if ((dirtyFlags & 0xc000010L) != 0) {
            TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastNameValue);
        }
        if ((dirtyFlags & 0xc080000L) != 0) {
            TextViewBindingAdapter.setText(this.companyInput, viewModelCompanyValue);
        }
        if ((dirtyFlags & 0xc008000L) != 0) {
            // The getStreetError() value is shown on layoutEmail, and the getCompanyNameError()
            // value below is shown on layoutCompany.
            ButtonBindingAdapters.setError(this.layoutEmail, null, viewModelAddressLine1ErrorValue, null, null);
        }
        if ((dirtyFlags & 0xc000020L) != 0) {
            ButtonBindingAdapters.setError(this.layoutCompany, null, viewModelCompanyErrorValue, null, null);
        }
        if ((dirtyFlags & 0xc400000L) != 0) {
            // switchBilling's checked state follows the id-22 watch of isProfessionalCheckbox();
            // switch edits go back through primaryCheckListener.
            CompoundButtonBindingAdapter.setChecked(this.switchBilling, viewModelIsPrimaryChecked);
        }
        if ((dirtyFlags & 0xc000100L) != 0) {
            // The getPostalCodeError() value is shown on layoutPostcode.
            ButtonBindingAdapters.setError(this.layoutPostcode, null, viewModelZipErrorValue, null, null);
        }
        // The mOld fields are updated only after every adapter in the pass has run, so each
        // adapter compared against the previous pass and not against a value from this one. Each
        // update is gated by the mask of the step that used it.
        if (defaultFlags != 0) {
            this.mOldIsDefault = showFirstNameLayout;
        }
        if (viewModelFlags != 0) {
            this.mOldIsPrimary = viewModelIsEditing;
            this.mOldIsLoading = viewModelSaveVisible;
            this.mOldIsSaving = viewModelNotEditing;
        }
        if (showPhoneFlags != 0) {
            this.mOldIsChecked = viewModelShowPhoneValue;
        }
        if (isPrimaryFlags != 0) {
            this.mOldEnabled = viewModelIsPrimaryValue;
        }
        if (countryCodeFlags != 0) {
            this.mOldPostcode = viewModelCountryCodeValue;
            // The listener is stored along with the code, so the next pass can give the picker
            // adapter both the listener it received before and the current one.
            this.mOldPostcodeListener = this.postcodeListener;
        }
    }

    /**
     * True while any bit is still waiting for executeBindings: an observable's bit, the
     * new-view-model bit, or the full-invalidation bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 27 instead of adding it. Any other pending bit can be dropped, because
            // bit 27 is in every group mask and is the only bit in the listener-attachment mask.
            mDirtyFlags = 0x8000000L;
        }
        requestRebind();
    }

    /**
     * Carries a change made in pickerCountry back into getCountry(); with no view model or no
     * observable, the picked code is dropped. Setting the observable marks bit 12, so the next
     * pass hands the same code back to the picker adapter.
     */
    private InverseBindingListener postcodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.countryCode
            String postcodeListenerValue = CountryPickerBindings.getCountryCode(pickerCountry);
            // viewModel
            EditUserAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.countryCode
            ObservableField<String> viewModelCountryCode = null;
            // viewModel.countryCode != null
            boolean viewModelCountryCodeJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {


                viewModelCountryCode = viewModel.getCountry();

                viewModelCountryCodeJavaLangObjectNull = (viewModelCountryCode) != (null);
                if (viewModelCountryCodeJavaLangObjectNull) {
                    // viewModel.countryCode.set(postcodeListenerValue)
                    viewModelCountryCode.set(postcodeListenerValue);
                }
            }
        }
    };
    /**
     * Copies the text of addressLine1Input into getStreet(), which marks bit 9 and brings the text
     * back on the next pass; the text is dropped when the view model or the observable is null.
     */
    private InverseBindingListener addressLine1Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressLine1
            String addressLine1Value = TextViewBindingAdapter.getTextString(addressLine1Input);
            // viewModel
            EditUserAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.addressLine1
            ObservableField<String> viewModelAddressLine1 = null;
            // viewModel.addressLine1 != null
            boolean viewModelAddressLine1JavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {


                viewModelAddressLine1 = viewModel.getStreet();

                viewModelAddressLine1JavaLangObjectNull = (viewModelAddressLine1) != (null);
                if (viewModelAddressLine1JavaLangObjectNull) {
                    // viewModel.addressLine1.set(addressLine1Value)
                    viewModelAddressLine1.set(addressLine1Value);
                }
            }
        }
    };
    /**
     * Copies the text of addressLine2Input into getComplement(), with the same null handling.
     */
    private InverseBindingListener addressLine2Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressLine2
            String addressLine2Value = TextViewBindingAdapter.getTextString(addressLine2Input);
            // viewModel
            EditUserAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.addressLine2
            ObservableField<String> viewModelAddressLine2 = null;
            // viewModel.addressLine2 != null
            boolean viewModelAddressLine2JavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {


                viewModelAddressLine2 = viewModel.getComplement();
                viewModelAddressLine2JavaLangObjectNull = (viewModelAddressLine2) != (null);
                if (viewModelAddressLine2JavaLangObjectNull) {
                    // viewModel.addressLine2.set(addressLine2Value)
                    viewModelAddressLine2.set(addressLine2Value);
                }
            }
        }
    };
    /**
     * Copies the text of cityInput into getCity().
     */
    private InverseBindingListener cityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.city
            String cityValue = TextViewBindingAdapter.getTextString(cityInput);
            // viewModel
            EditUserAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.city
            ObservableField<String> viewModelCity = null;
            // viewModel.city != null
            boolean viewModelCityJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {


                viewModelCity = viewModel.getCity();

                viewModelCityJavaLangObjectNull = (viewModelCity) != (null);
                if (viewModelCityJavaLangObjectNull) {
                    // viewModel.city.set(cityValue)
                    viewModelCity.set(cityValue);
                }
            }
        }
    };
    /**
     * Copies the text of stateInput into getNif(), the same observable that fills stateInput.
     */
    private InverseBindingListener stateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state
            String stateValue = TextViewBindingAdapter.getTextString(stateInput);
            // viewModel
            EditUserAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.state
            ObservableField<String> viewModelState = null;
            // viewModel.state != null
            boolean viewModelStateJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {


                viewModelState = viewModel.getNif();

                viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull) {
                    // viewModel.state.set(stateValue)
                    viewModelState.set(stateValue);
                }
            }
        }
    };
    /**
     * Copies the text of zipInput into getPostalCode().
     */
    private InverseBindingListener zipListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.zip
            String zipValue = TextViewBindingAdapter.getTextString(zipInput);
            // viewModel
            EditUserAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.zip
            ObservableField<String> viewModelZip = null;
            // viewModel.zip != null
            boolean viewModelZipJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {


                viewModelZip = viewModel.getPostalCode();

                viewModelZipJavaLangObjectNull = (viewModelZip) != (null);
                if (viewModelZipJavaLangObjectNull) {
                    // viewModel.zip.set(zipValue)
                    viewModelZip.set(zipValue);
                }
            }
        }
    };
    /**
     * Whichever of countryInput or phoneInput was edited last sets the getVatNumber() value, and
     * the observable's change then refreshes both inputs on the next pass.
     */
    private InverseBindingListener countryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vatNumber
            String countryValue = TextViewBindingAdapter.getTextString(countryInput);
            // viewModel
            EditUserAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.vatNumber
            ObservableField<String> viewModelCountry = null;
            // viewModel.vatNumber != null
            boolean viewModelCountryJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {


                viewModelCountry = viewModel.getVatNumber();

                viewModelCountryJavaLangObjectNull = (viewModelCountry) != (null);
                if (viewModelCountryJavaLangObjectNull) {
                    // viewModel.vatNumber.set(countryValue)
                    viewModelCountry.set(countryValue);
                }
            }
        }
    };
    /**
     * Has the same target as countryListener; only the view it reads from differs.
     */
    private InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vatNumber, edited through the phone input
            String phoneValue = TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel
            EditUserAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.vatNumber
            ObservableField<String> viewModelCountry = null;
            // viewModel.vatNumber != null
            boolean viewModelCountryJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {


                viewModelCountry = viewModel.getVatNumber();

                viewModelCountryJavaLangObjectNull = (viewModelCountry) != (null);
                if (viewModelCountryJavaLangObjectNull) {
                    // viewModel.vatNumber.set(phoneValue)
                    viewModelCountry.set(phoneValue);
                }
            }
        }
    };
    /**
     * Copies the text of firstNameInput into getName().
     */
    private InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName
            String firstNameValue = TextViewBindingAdapter.getTextString(firstNameInput);
            // viewModel
            EditUserAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.firstName
            ObservableField<String> viewModelFirstName = null;
            // viewModel.firstName != null
            boolean viewModelFirstNameJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {


                viewModelFirstName = viewModel.getName();

                viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
                if (viewModelFirstNameJavaLangObjectNull) {
                    // viewModel.firstName.set(firstNameValue)
                    viewModelFirstName.set(firstNameValue);
                }
            }
        }
    };
    /**
     * Copies the text of lastNameInput into getSurname().
     */
    private InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName
            String lastNameValue = TextViewBindingAdapter.getTextString(lastNameInput);
            // viewModel
            EditUserAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.lastName
            ObservableField<String> viewModelLastName = null;
            // viewModel.lastName != null
            boolean viewModelLastNameJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {


                viewModelLastName = viewModel.getSurname();

                viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                if (viewModelLastNameJavaLangObjectNull) {
                    // viewModel.lastName.set(lastNameValue)
                    viewModelLastName.set(lastNameValue);
                }
            }
        }
    };
    /**
     * Copies the text of companyInput into getCompanyName().
     */
    private InverseBindingListener companyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.company
            String companyValue = TextViewBindingAdapter.getTextString(companyInput);
            // viewModel
            EditUserAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.company
            ObservableField<String> viewModelCompany = null;
            // viewModel.company != null
            boolean viewModelCompanyJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {


                viewModelCompany = viewModel.getCompanyName();

                viewModelCompanyJavaLangObjectNull = (viewModelCompany) != (null);
                if (viewModelCompanyJavaLangObjectNull) {
                    // viewModel.company.set(companyValue)
                    viewModelCompany.set(companyValue);
                }
            }
        }
    };
    /**
     * Copies switchDefault's checked state into getForceValidation(); the resulting bit 25 also
     * recomputes the view state of layoutFirstName.
     */
    private InverseBindingListener defaultCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isDefault
            boolean defaultCheckListenerValue = switchDefault.isChecked();
            // viewModel
            EditUserAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.isDefault
            ObservableBoolean viewModelDefault = null;
            // viewModel.isDefault != null
            boolean viewModelDefaultJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {


                viewModelDefault = viewModel.getForceValidation();

                viewModelDefaultJavaLangObjectNull = (viewModelDefault) != (null);
                if (viewModelDefaultJavaLangObjectNull) {
                    // viewModel.isDefault.set(defaultCheckListenerValue)
                    viewModelDefault.set(defaultCheckListenerValue);
                }
            }
        }
    };
    /**
     * Copies switchBilling's checked state into isProfessionalCheckbox(), the observable that
     * feeds both layoutCompany's view state and the checked state of this switch.
     */
    private InverseBindingListener primaryCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isPrimary
            boolean primaryCheckListenerValue = switchBilling.isChecked();
            // viewModel
            EditUserAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.isPrimary
            ObservableBoolean viewModelPrimary = null;
            // viewModel.isPrimary != null
            boolean viewModelPrimaryJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {


                viewModelPrimary = viewModel.isProfessionalCheckbox();

                viewModelPrimaryJavaLangObjectNull = (viewModelPrimary) != (null);
                if (viewModelPrimaryJavaLangObjectNull) {
                    // viewModel.isPrimary.set(primaryCheckListenerValue)
                    viewModelPrimary.set(primaryCheckListenerValue);
                }
            }
        }
    };

    /**
     * Called by the base class when a registered observable changes, with the local id it was
     * registered under. Each id is cast to the type executeBindings registered for it, and ids
     * outside 0 to 25 return false. A true result asks the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelField0((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelField1((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelField2((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelField3((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelField4((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelField5((ObservableInt) object, fieldId);
            case 6:
                return onChangeViewModelField6((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelField7((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModelField8((ObservableInt) object, fieldId);
            case 9:
                return onChangeViewModelField9((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelField10((ObservableInt) object, fieldId);
            case 11:
                return onChangeViewModelField11((ObservableBoolean) object, fieldId);
            case 12:
                return onChangeViewModelField12((ObservableField<String>) object, fieldId);
            case 13:
                return onChangeViewModelField13((ObservableInt) object, fieldId);
            case 14:
                return onChangeViewModelField14((ObservableInt) object, fieldId);
            case 15:
                return onChangeViewModelField15((ObservableInt) object, fieldId);
            case 16:
                return onChangeViewModelField16((ObservableInt) object, fieldId);
            case 17:
                return onChangeViewModelField17((ObservableInt) object, fieldId);
            case 18:
                return onChangeViewModelField18((ObservableField<String>) object, fieldId);
            case 19:
                return onChangeViewModelField19((ObservableField<String>) object, fieldId);
            case 20:
                return onChangeViewModelField20((ObservableBoolean) object, fieldId);
            case 21:
                return onChangeViewModelField21((ObservableField<String>) object, fieldId);
            case 22:
                return onChangeViewModelField22((ObservableBoolean) object, fieldId);
            case 23:
                return onChangeViewModelField23((ObservableInt) object, fieldId);
            case 24:
                return onChangeViewModelField24((ObservableBoolean) object, fieldId);
            case 25:
                return onChangeViewModelField25((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Stores the view model before marking bit 26, so the pass reads the new instance.
     * notifyPropertyChanged(11) reports that the viewModel variable changed, and requestRebind
     * schedules the pass. A null view model is accepted: every group then falls back to its
     * defaults and drops its registrations.
     */
    @Override
    public void setViewModel(EditUserAddressViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * The sourceId comes from the ItemClickListener built in the constructor with that number. A click
     * while no view model is set is ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            // Source id 4 is postcodeClickListener, attached to buttonSave.
            case 4: {
                // VM get viewModel
                EditUserAddressViewModel viewModel = mViewModel;
                // VM != null
                boolean viewModelJavaLangObjectNull = false;

                // VM call viewModel.onSaveClick
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSaveClick();
                }
                break;
            }
            // Source id 2 is stateClickListener, attached to textTitle.
            case 2: {
                // VM get viewModel
                EditUserAddressViewModel viewModel = mViewModel;
                // VM != null
                boolean viewModelJavaLangObjectNull = false;

                // VM call viewModel.onTitleClick
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openPrivacyPolicy();
                }
                break;
            }
            // Source id 1 is saveClickListener, attached to the end icon of layoutPhone.
            case 1: {
                // VM get viewModel
                EditUserAddressViewModel viewModel = mViewModel;
                // VM != null
                boolean viewModelJavaLangObjectNull = false;

                // VM call viewModel.onPhoneClick
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.navigateBack();
                }
                break;
            }
            // Source id 3 is cancelClickListener, attached to buttonCancel.
            case 3: {
                // VM get viewModel
                EditUserAddressViewModel viewModel = mViewModel;
                // VM != null
                boolean viewModelJavaLangObjectNull = false;

                // VM call viewModel.onCancelClick
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDeleteClick();
                }
                break;
            }
        }
    }

    /**
     * Passes 26, the number of local observable ids, then casts the slots whose views the base
     * class keeps as fields. The argument order must match the base class constructor, and each
     * cast must match the view that mapBindings placed in that slot.
     */
    private EditUserAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 26, (TextInputLayout) bindings[23], (TextInputLayout) bindings[2], (LoadingButton) bindings[26],
                (TextInputLayout) bindings[15], (TextInputLayout) bindings[12], (TextInputLayout) bindings[18],
                (CountryCodePicker) bindings[14], (LoadingButton) bindings[27], (TextInputLayout) bindings[4], (Flow) bindings[28],
                (TextView) bindings[25], (TextInputLayout) bindings[6], (TextInputLayout) bindings[10], (SwitchMaterial) bindings[22],
                (LineSeparatorView) bindings[29], (TextInputLayout) bindings[8], (SwitchMaterial) bindings[17], (TextInputLayout) bindings[20]);
        // Tags are cleared on every bound view once mapping has placed it; the Flow and separator
        // in slots 28 and 29, which are found by id, are left as they are.
        this.layoutFirstName.setTag(null);
        this.layoutLastName.setTag(null);
        this.buttonCancel.setTag(null);
        this.layoutPhone.setTag(null);
        this.layoutNotes.setTag(null);
        this.layoutAddress.setTag(null);
        this.pickerCountry.setTag(null);
        this.buttonSave.setTag(null);
        this.layoutState.setTag(null);
        this.textTitle.setTag(null);
        this.layoutCity.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        // The edit texts are held in this class so that its inverse listeners and text steps can
        // reach them.
        this.addressLine1Input = (TextInputEditText) bindings[11];
        this.addressLine1Input.setTag(null);
        this.addressLine2Input = (TextInputEditText) bindings[13];
        this.addressLine2Input.setTag(null);
        this.cityInput = (TextInputEditText) bindings[16];
        this.cityInput.setTag(null);
        this.stateInput = (TextInputEditText) bindings[19];
        this.stateInput.setTag(null);
        this.zipInput = (TextInputEditText) bindings[21];
        this.zipInput.setTag(null);
        this.countryInput = (TextInputEditText) bindings[24];
        this.countryInput.setTag(null);
        this.phoneInput = (TextInputEditText) bindings[3];
        this.phoneInput.setTag(null);
        this.firstNameInput = (TextInputEditText) bindings[5];
        this.firstNameInput.setTag(null);
        this.lastNameInput = (TextInputEditText) bindings[7];
        this.lastNameInput.setTag(null);
        this.companyInput = (TextInputEditText) bindings[9];
        this.companyInput.setTag(null);
        this.layoutEmail.setTag(null);
        this.switchDefault.setTag(null);
        this.layoutPostcode.setTag(null);
        this.switchBilling.setTag(null);
        this.layoutCompany.setTag(null);
        // setRootTag stores this binding on root so it can be looked up from that view later.
        setRootTag(root);
        // The click listeners must exist before invalidateAll, because only the full pass that
        // follows attaches them.
        this.postcodeClickListener = new ItemClickListener(this, 4);
        this.stateClickListener = new ItemClickListener(this, 2);
        this.saveClickListener = new ItemClickListener(this, 1);
        this.cancelClickListener = new ItemClickListener(this, 3);
        // Sets bit 27 and schedules the first full pass, which registers the observables, fills
        // the views and attaches every listener.
        invalidateAll();
    }

    /**
     * Only variable id 11, the view model, is accepted. Any other id leaves the binding unchanged
     * and returns false, so the caller knows the variable was not set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 11 is the id of the viewModel variable
        if (11 == variableId) {
            setViewModel((EditUserAddressViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
