/*
 * Defines the binding for an extension confirmation screen. It holds price, total, title and
 * subtitle text views, a confirm button and a separator. It also holds three nested bindings,
 * footer, startDetails and endDetails, and all of it is driven by an
 * ExtendOnStreetPrePurchaseViewModel set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bravabex.ui.session.onstreet.ExtendOnStreetPrePurchaseViewModel;
import com.bravabex.ui.view.LineSeparatorView;

public abstract class ExtendPrePurchaseBinding extends ViewDataBinding {

    // views
    public final MaterialButton confirmButton;
    public final ContentBinding2 footer;
    public final TextView priceView;
    public final LineSeparatorView separator;
    public final ViewModelSimpleBinding endDetails;
    public final OnStreetProposalSummaryBinding startDetails;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView totalView;
    // variables
    protected ExtendOnStreetPrePurchaseViewModel mViewModel;

    /**
     * Subclasses must pass the views in this parameter order, which differs from the field order.
     * For example, separator is first here but declared fourth, and confirmButton is eighth here
     * but declared first.
     */
    protected ExtendPrePurchaseBinding(Object bindingComponent, View root, int localFieldCount
        , LineSeparatorView separator
        , TextView priceView
        , TextView subtitleView
        , ContentBinding2 footer
        , ViewModelSimpleBinding endDetails
        , TextView titleView
        , TextView totalView
        , MaterialButton confirmButton
        , OnStreetProposalSummaryBinding startDetails
        ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.footer = footer;
        this.priceView = priceView;
        this.separator = separator;
        this.endDetails = endDetails;
        this.startDetails = startDetails;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.totalView = totalView;
    }

    public abstract void setViewModel(ExtendOnStreetPrePurchaseViewModel viewModel);

}
