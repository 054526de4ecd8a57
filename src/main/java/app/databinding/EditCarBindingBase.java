/*
 * Abstract binding base for the edit car form. Its constructor stores the brand and model inputs
 * with their layouts and labels, the date picker and its container, the year, plate and colour
 * labels, the shared switch, the error text and the save and delete loading buttons in public
 * fields. It also keeps the EditCarViewModel that subclasses attach through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravabex.ui.car.EditCarViewModel;
import com.bravabex.ui.util.view.LoadingButton;
import com.bravabex.ui.view.MaterialDateTimePickerButton;

public abstract class EditCarBindingBase extends ViewDataBinding {
    public final TextInputEditText brandInput;
    public final TextInputLayout brandLayout;
    public final TextView brandLabel;
    public final LoadingButton deleteButton;
    public final LinearLayout dateContainer;
    public final MaterialDateTimePickerButton dateButton;
    public final TextView colorLabel;
    public final TextView errorText;
    public final TextInputEditText modelInput;
    public final TextInputLayout modelLayout;
    public final TextView modelLabel;
    public final TextView plateLabel;
    public final LoadingButton saveButton;
    public final SwitchCompat sharedSwitch;
    public final TextView yearLabel;
    protected EditCarViewModel mViewModel;

    public abstract void setViewModel(EditCarViewModel editCarViewModel);


    /**
     * Returns whatever a subclass last stored, or null if none was stored yet.
     */
    public EditCarViewModel getViewModel() {

        return mViewModel;

    }

    /**
     * Argument order (save, brand label, model label, date container, date button, brand and model
     * inputs, year label, shared switch, plate and colour labels, brand and model layouts, error
     * text, delete) differs from field order, and many neighbours share a type, so a swap compiles
     * silently.
     */
    protected EditCarBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LoadingButton saveButton, TextView brandLabel, TextView modelLabel, LinearLayout dateContainer, MaterialDateTimePickerButton dateButton, TextInputEditText brandInput, TextInputEditText modelInput, TextView yearLabel, SwitchCompat sharedSwitch, TextView plateLabel, TextView colorLabel, TextInputLayout brandLayout, TextInputLayout modelLayout, TextView errorText, LoadingButton deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.brandLabel = brandLabel;
        this.modelLabel = modelLabel;
        this.dateContainer = dateContainer;
        this.dateButton = dateButton;
        this.brandInput = brandInput;
        this.modelInput = modelInput;
        this.yearLabel = yearLabel;
        this.sharedSwitch = sharedSwitch;
        this.plateLabel = plateLabel;
        this.colorLabel = colorLabel;
        this.brandLayout = brandLayout;
        this.modelLayout = modelLayout;
        this.errorText = errorText;
        this.deleteButton = deleteButton;
    }
}
