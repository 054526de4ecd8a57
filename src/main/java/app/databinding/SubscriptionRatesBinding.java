/*
 * Abstract binding for a subscription rates screen. It exposes a calendar view and a submit button
 * as public fields and holds a SubscriptionRatesViewModel, which subclasses store through the
 * abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.subscription.SubscriptionRatesViewModel;

public abstract class SubscriptionRatesBinding extends ViewDataBinding {

    public final CalendarView calendar;

    protected SubscriptionRatesViewModel mViewModel;

    public final Button submitButton;

    protected SubscriptionRatesBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton
        , CalendarView calendar) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.calendar = calendar;
    }

    public abstract void setViewModel(SubscriptionRatesViewModel item);
}
