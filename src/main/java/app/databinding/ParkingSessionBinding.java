/*
 * Abstract binding for a parking session layout: start, end, duration and total texts, a separator
 * and a details layout, plus a ParkingSessionViewModel set through the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.session.ParkingSessionViewModel;
import com.bravabex.ui.view.LineSeparatorView;

public abstract class ParkingSessionBinding extends ViewDataBinding {
    // views
    public final TextView durationText;
    public final TextView endText;
    public final LinearLayout detailsLayout;
    public final LineSeparatorView separator;
    public final TextView startText;
    public final TextView totalText;
    // variables
    protected ParkingSessionViewModel viewModel;

    /**
     * Views are passed by position in this order: start, end, duration, separator, total, details,
     * which differs from the field order.
     */
    protected ParkingSessionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView startText, TextView endText, TextView durationText, LineSeparatorView separator, TextView totalText, LinearLayout detailsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startText = startText;
        this.endText = endText;
        this.durationText = durationText;
        this.separator = separator;
        this.totalText = totalText;
        this.detailsLayout = detailsLayout;
    }

    public abstract void setViewModel(ParkingSessionViewModel viewModel);

}
