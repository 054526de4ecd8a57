/*
 * Abstract binding base wrapping one Button, exposed as fieldButton, with a protected
 * MonthSeparatorViewModel field for which this class declares no setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.expensereport.items.MonthSeparatorViewModel;

public abstract class BaseFieldButtonBinding extends ViewDataBinding {
    public final Button fieldButton;
    protected MonthSeparatorViewModel viewModel;

    protected BaseFieldButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button fieldButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fieldButton = fieldButton;
    }
}
