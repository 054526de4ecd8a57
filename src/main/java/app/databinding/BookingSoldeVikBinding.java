/*
 * Base binding for a booking screen that holds its app bar, header text, ParameterizedDatesPicker
 * and book button, plus the current BookingSoldeVikViewModel. setViewModel is abstract, and
 * getViewModel returns mViewModel, which stays null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.bravabex.ui.booking.event.BookingSoldeVikViewModel;
import com.bravabex.ui.view.ParameterizedDatesPicker;

public abstract class BookingSoldeVikBinding extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBar;
    public final ParameterizedDatesPicker datePicker;
    public final Button bookButton;
    public final TextView headerText;
    protected BookingSoldeVikViewModel mViewModel;

    /**
     * Arguments come in as appBar, headerText, datePicker, bookButton, which is not the field
     * order, and a subclass must keep this order.
     */
    protected BookingSoldeVikBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , TextView headerText
            , ParameterizedDatesPicker datePicker
            , Button bookButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.headerText = headerText;
        this.datePicker = datePicker;
        this.bookButton = bookButton;
    }

    public abstract void setViewModel(BookingSoldeVikViewModel mViewModel);

    public BookingSoldeVikViewModel getViewModel() {
        return mViewModel;
    }
}
