/*
 * Abstract binding base exposing one AppCompatButton, with a SelectableCardItem in mViewModel. It
 * declares no setter for that model, so assigning it is left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.payment.addcard.SelectableCardItem;

public abstract class ButtonBinding3 extends ViewDataBinding {

    public final AppCompatButton button;

    protected SelectableCardItem mViewModel;

    protected ButtonBinding3(Object bindingComponent, View root, int localFieldCount, AppCompatButton button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
}
