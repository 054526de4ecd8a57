/*
 * Holds the button and three text views of an action panel layout together with the
 * DebtPaymentViewModel shown in it. A concrete subclass supplies setItem and decides how the item
 * reaches these views, while the constructor only stores the views and forwards the observable
 * field count to the base binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.booking.debtpayment.DebtPaymentViewModel;

public abstract class ActionPanelBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    /**
     * Protected so that the subclass's setItem can store the item and read it while binding.
     */
    protected DebtPaymentViewModel item;

    protected ActionPanelBinding(Object _tl, View _root, int _localFieldCount
        , Button actionButton
        , TextView titleView
        , TextView subtitleView
        , TextView descriptionView
        ) {
        super(_tl, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
    }
    public abstract void setItem(@Nullable DebtPaymentViewModel item);
}
