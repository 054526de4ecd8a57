/*
 * Abstract binding that exposes an app bar, a quote list, a date-time range picker and a button,
 * and holds a BookingQuotesViewModel. A subclass implements setViewModel and does the actual
 * binding. getViewModel hands back the field directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.bravabex.ui.booking.quote.BookingQuotesViewModel;
import com.bravabex.ui.view.DialogDateTimeRangePicker;

public abstract class BookingQuotesBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final DialogDateTimeRangePicker datePicker;
    @NonNull
    public final RecyclerView quotesList;
    @NonNull
    public final AppBarLayout appBar;
    /**
     * Protected so that the subclass's setViewModel can store the model and read it when it
     * rebinds.
     */
    protected BookingQuotesViewModel viewModel;

    protected BookingQuotesBinding(Object _tl, View _root, int _localFieldCount
        , AppBarLayout appBar
        , RecyclerView quotesList
        , DialogDateTimeRangePicker datePicker
        , Button button
        ) {
        super(_tl, _root, _localFieldCount);
        this.appBar = appBar;
        this.quotesList = quotesList;
        this.datePicker = datePicker;
        this.button = button;
    }
    public abstract void setViewModel(@Nullable BookingQuotesViewModel viewModel);
    @Nullable
    public BookingQuotesViewModel getViewModel() {
        // Returns the stored model as is, without copying it and without triggering a rebind.
        return viewModel;
    }
}
