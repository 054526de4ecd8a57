/*
 * Abstract binding base exposing one LoadingButton. It holds a ConsentsSignupViewModel in
 * viewModel and declares setViewModel for subclasses to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.consents.ConsentsSignupViewModel;
import com.bravabex.ui.util.view.LoadingButton;

public abstract class ConsentButtonBinding extends ViewDataBinding {

    public final LoadingButton button;

    protected ConsentsSignupViewModel viewModel;

    protected ConsentButtonBinding(Object bindingComponent, View root, int localFieldCount, LoadingButton button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

    public abstract void setViewModel(ConsentsSignupViewModel value);
}
