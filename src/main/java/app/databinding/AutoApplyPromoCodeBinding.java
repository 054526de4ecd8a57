/*
 * Abstract binding for a layout with a progress bar and a label, holding an
 * AutoApplyPromoCodeViewModel; a subclass constructor passes in both views and its setViewModel
 * binds the model to them.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.promo.AutoApplyPromoCodeViewModel;

public abstract class AutoApplyPromoCodeBinding extends ViewDataBinding {
    // views
    public final ProgressBar progress;
    public final TextView label;
    // variables
    protected AutoApplyPromoCodeViewModel viewModel;

    protected AutoApplyPromoCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progress, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.label = label;
    }

    public abstract void setViewModel(AutoApplyPromoCodeViewModel viewModel);

}
