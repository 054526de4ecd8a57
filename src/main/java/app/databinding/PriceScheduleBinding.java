/*
 * Abstract binding base for a price schedule, holding the first payment, next payment and summary
 * texts in public fields and a PriceSchedule that subclasses attach through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import subscription2.PriceSchedule;

public abstract class PriceScheduleBinding extends ViewDataBinding {
    public final TextView firstPaymentText;
    public final TextView nextPaymentText;
    public final TextView summaryText;
    protected PriceSchedule viewModel;

    public abstract void setViewModel(PriceSchedule priceSchedule);

    protected PriceScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstPaymentText, TextView nextPaymentText, TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstPaymentText = firstPaymentText;
        this.nextPaymentText = nextPaymentText;
        this.summaryText = summaryText;
    }
}
