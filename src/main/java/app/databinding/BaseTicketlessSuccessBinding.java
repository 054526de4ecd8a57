/*
 * Abstract binding base for the ticketless on-street success screen, holding the OK button and
 * summary text in public fields and an OnStreetSuccessTicketlessViewModel set through the abstract
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bravabex.ui.onstreet.OnStreetSuccessTicketlessViewModel;

public abstract class BaseTicketlessSuccessBinding extends ViewDataBinding {
    public final MaterialButton okButton;
    public final TextView summaryText;
    protected OnStreetSuccessTicketlessViewModel viewModel;

    public abstract void setViewModel(OnStreetSuccessTicketlessViewModel onStreetSuccessTicketlessViewModel);

    /**
     * The button comes before the summary text in the arguments.
     */
    protected BaseTicketlessSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton okButton, TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okButton = okButton;
        this.summaryText = summaryText;
    }
}
