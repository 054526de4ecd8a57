/*
 * Abstract binding base exposing a Button and a TextView, driven by an AutoRenewViewModel. The
 * model reaches the binding through the abstract setViewModel that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.order.AutoRenewViewModel;

public abstract class OrderActionBinding extends ViewDataBinding {

    public final Button button;

    public final TextView textView;

    protected AutoRenewViewModel mViewModel;

    /**
     * Both views come from the concrete binding and are final once set.
     */
    protected OrderActionBinding(Object bindingComponent, View root, int localFieldCount, Button button, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.textView = textView;
    }

    public abstract void setViewModel(AutoRenewViewModel value);
}
