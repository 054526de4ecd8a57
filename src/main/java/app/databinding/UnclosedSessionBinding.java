/*
 * Abstract binding for a layout with a close MaterialButton and a message text, holding an
 * UnclosedSessionViewModel; the subclass constructor passes in both views and its setViewModel
 * binds the model to them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bravabex.ui.session.unclosed.UnclosedSessionViewModel;

public abstract class UnclosedSessionBinding extends ViewDataBinding {
    // views
    public final MaterialButton closeButton;
    public final TextView messageText;
    // variables
    protected UnclosedSessionViewModel viewModel;

    protected UnclosedSessionBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton closeButton, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.messageText = messageText;
    }

    public abstract void setViewModel(UnclosedSessionViewModel viewModel);

}
