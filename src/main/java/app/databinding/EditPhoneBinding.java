/*
 * Abstract binding base exposing a LoadingButton and a TextView, driven by an EditPhoneViewModel.
 * The model is set through the abstract setViewModel and read back through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.account.EditPhoneViewModel;
import com.bravabex.ui.util.view.LoadingButton;

public abstract class EditPhoneBinding extends ViewDataBinding {

    public final LoadingButton button;

    public final TextView textView;

    protected EditPhoneViewModel mViewModel;

    protected EditPhoneBinding(Object bindingComponent, View root, int localFieldCount, LoadingButton button, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.textView = textView;
    }

    public abstract void setViewModel(EditPhoneViewModel value);

    /**
     * Returns the protected field directly, so callers must allow for null.
     */
    public EditPhoneViewModel getViewModel() {
        return mViewModel;
    }
}
