/*
 * Abstract binding for an email form that exposes the email input layout and an error text view as
 * public fields. A subclass stores the EditEmailViewModel through setViewModel, and getViewModel
 * returns that stored value, or null before one is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.bravabex.ui.account.EditEmailViewModel;

public abstract class EditEmailBinding extends ViewDataBinding {

    public final TextView emailError;

    public final TextInputLayout emailLayout;

    protected EditEmailViewModel mViewModel;

    protected EditEmailBinding(Object bindingComponent, View root, int localFieldCount, TextInputLayout emailLayout
        , TextView emailError) {
        super(bindingComponent, root, localFieldCount);
        this.emailLayout = emailLayout;
        this.emailError = emailError;
    }

    public abstract void setViewModel(EditEmailViewModel item);


    public EditEmailViewModel getViewModel() {

        return mViewModel;

    }
}
