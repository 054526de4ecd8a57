/*
 * Defines a binding with a progress bar and a message text view, driven by an
 * OpenConnectGatesViewModel that subclasses receive through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.gates.connect.OpenConnectGatesViewModel;

public abstract class ConnectGatesBinding extends ViewDataBinding {

    // views
    public final TextView messageView;
    public final ProgressBar progressBar;
    // variables
    protected OpenConnectGatesViewModel mViewModel;

    /**
     * The progress bar comes before the message view here, the reverse of the field order, so
     * callers must follow this signature.
     */
    protected ConnectGatesBinding(Object bindingComponent, View root, int localFieldCount
        , ProgressBar progressBar
        , TextView messageView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.messageView = messageView;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(OpenConnectGatesViewModel viewModel);

}
