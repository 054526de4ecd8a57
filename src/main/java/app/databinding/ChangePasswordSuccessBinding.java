/*
 * Defines a binding shape with no view fields whose only content is a
 * ChangePasswordSuccessViewModel, which subclasses must accept through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.password.ChangePasswordSuccessViewModel;

public abstract class ChangePasswordSuccessBinding extends ViewDataBinding {

    // variables
    protected ChangePasswordSuccessViewModel viewModel;

    protected ChangePasswordSuccessBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ChangePasswordSuccessViewModel viewModel);

}
