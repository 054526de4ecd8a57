/*
 * Abstract binding for the fragment_account_gdpr_other layout: two text inputs and a title, plus a
 * FreeFormViewModel that a subclass sets through setViewModel and callers read back through
 * getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.bravabex.ui.support.forms.FreeFormViewModel;

public abstract class FreeFormBinding extends ViewDataBinding {
    // views
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextView title;
    // variables
    protected FreeFormViewModel viewModel;

    protected FreeFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText firstInput, TextInputEditText secondInput, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.title = title;
    }

    /**
     * Uses the default DataBindingComponent; attachToRoot decides whether the inflated view joins
     * root.
     */
    public static FreeFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FreeFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout and returns the binding that the data binding library builds for it.
        return inflateInternal(inflater, com.bravabex.live.R.layout.fragment_account_gdpr_other, root, attachToRoot, component);
    }

    public abstract void setViewModel(FreeFormViewModel viewModel);


    /**
     * Returns the field as last stored, which is null before any model is set.
     */
    public FreeFormViewModel getViewModel() {

        return viewModel;

    }

}
