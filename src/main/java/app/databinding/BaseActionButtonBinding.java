/*
 * Abstract binding base for a single action button: it keeps the Button in a public field and an
 * ActionViewModel in a protected field, with no setter declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.commons.ActionViewModel;

public abstract class BaseActionButtonBinding extends ViewDataBinding {
    public final Button actionButton;
    protected ActionViewModel viewModel;

    protected BaseActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
}
