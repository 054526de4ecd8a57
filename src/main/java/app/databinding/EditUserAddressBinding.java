/*
 * Holds typed references to the views of an address-editing form: text-input layouts for name,
 * contact and address fields, a country-code picker, two switches, a loading save button, an error
 * label and a Flow helper. The constructor passes the component, root and field count to
 * ViewDataBinding and then only stores each view handed to it. A subclass binds the protected
 * EditUserAddressViewModel, since no setter for it is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.bravabex.ui.account.address.EditUserAddressViewModel;
import com.bravabex.ui.util.view.LoadingButton;

public abstract class EditUserAddressBinding extends ViewDataBinding {

    public final TextInputLayout nameLayout;

    public final LoadingButton saveButton;

    public final TextInputLayout emailLayout;

    public final TextInputLayout phoneLayout;

    public final TextInputLayout postcodeLayout;

    /**
     * Comes from an external picker library rather than Material components, unlike the other
     * input views here.
     */
    public final CountryCodePicker countryCodePicker;

    public final TextInputLayout cityLayout;

    /**
     * A ConstraintLayout Flow is a virtual helper that arranges the views it references, so it
     * holds no input of its own.
     */
    public final Flow fieldFlow;

    public final TextView errorText;

    public final TextInputLayout streetLayout;

    public final TextInputLayout apartmentLayout;

    public final SwitchMaterial defaultSwitch;

    public final TextInputLayout landmarkLayout;

    public final SwitchMaterial billingSwitch;

    public final TextInputLayout notesLayout;

    protected EditUserAddressViewModel viewModel;

    /**
     * Views are passed positionally, so swapping two TextInputLayout arguments still compiles but
     * binds the wrong field to the wrong name.
     */
    protected EditUserAddressBinding(Object component,
                                     View root,
                                     int fieldCount,
                                     TextInputLayout nameLayout,
                                     LoadingButton saveButton,
                                     TextInputLayout emailLayout,
                                     TextInputLayout phoneLayout,
                                     TextInputLayout postcodeLayout,
                                     CountryCodePicker countryCodePicker,
                                     TextInputLayout cityLayout,
                                     Flow fieldFlow,
                                     TextView errorText,
                                     TextInputLayout streetLayout,
                                     TextInputLayout apartmentLayout,
                                     SwitchMaterial defaultSwitch,
                                     TextInputLayout landmarkLayout,
                                     SwitchMaterial billingSwitch,
                                     TextInputLayout notesLayout) {
        // The superclass must be built first; the field count tells ViewDataBinding how many
        // observable slots this binding tracks.
        super(component, root, fieldCount);
        this.nameLayout = nameLayout;
        this.saveButton = saveButton;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.postcodeLayout = postcodeLayout;
        this.countryCodePicker = countryCodePicker;
        this.cityLayout = cityLayout;
        this.fieldFlow = fieldFlow;
        this.errorText = errorText;
        this.streetLayout = streetLayout;
        this.apartmentLayout = apartmentLayout;
        this.defaultSwitch = defaultSwitch;
        this.landmarkLayout = landmarkLayout;
        this.billingSwitch = billingSwitch;
        this.notesLayout = notesLayout;
    }

}
