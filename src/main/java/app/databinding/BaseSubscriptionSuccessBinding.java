/*
 * Abstract binding base for a subscription success screen: it keeps the title and message texts
 * and the done button in public fields, and subclasses attach a SubscriptionSuccessViewModel
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.subscription.SubscriptionSuccessViewModel;

public abstract class BaseSubscriptionSuccessBinding extends ViewDataBinding {
    public final Button doneButton;
    public final TextView messageText;
    public final TextView titleText;
    protected SubscriptionSuccessViewModel viewModel;

    public abstract void setViewModel(SubscriptionSuccessViewModel subscriptionSuccessViewModel);

    /**
     * Arguments come as title, message, then done button.
     */
    protected BaseSubscriptionSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView messageText, Button doneButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.doneButton = doneButton;
    }
}
