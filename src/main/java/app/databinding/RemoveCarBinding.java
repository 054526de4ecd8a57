/*
 * Abstract binding for a screen with a remove button and a car-name label; a subclass implements
 * setViewModel to fill the protected RemoveCarViewModel, and getViewModel returns what was last
 * stored there.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.account.vehicle.RemoveCarViewModel;

public abstract class RemoveCarBinding extends ViewDataBinding {

    public final Button removeButton;

    public final TextView carNameText;

    protected RemoveCarViewModel viewModel;

    protected RemoveCarBinding(Object component,
                               View root,
                               int fieldCount,
                               Button removeButton,
                               TextView carNameText) {
        super(component, root, fieldCount);
        this.removeButton = removeButton;
        this.carNameText = carNameText;
    }

    public abstract void setViewModel(RemoveCarViewModel viewModel);

    public RemoveCarViewModel getViewModel() {
        // Returns null until a subclass has stored a model.
        return viewModel;
    }

}
