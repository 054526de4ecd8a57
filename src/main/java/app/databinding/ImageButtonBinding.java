/*
 * Abstract binding exposing a single ImageButton and holding an AccessControlsViewModel; the
 * subclass passes in the button and binds the model in setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import ui.carpark.access.AccessControlsViewModel;

public abstract class ImageButtonBinding extends ViewDataBinding {
    // views
    public final ImageButton button;
    // variables
    protected AccessControlsViewModel viewModel;

    protected ImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setViewModel(AccessControlsViewModel viewModel);

}
