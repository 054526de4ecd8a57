/*
 * Abstract binding for an invoice article screen that exposes back and pay buttons and a title
 * view, with an InvoiceArticleDisplayViewModel set through the subclass's setViewModel. The
 * constructor stores the three views and forwards the observable field count to the base binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.support.invoices.InvoiceArticleDisplayViewModel;

public abstract class InvoiceArticleDisplayBinding3 extends ViewDataBinding {

    @NonNull
    public final Button backButton;
    @NonNull
    public final Button payButton;
    @NonNull
    public final TextView titleView;
    /**
     * Protected so that the subclass's setter can store the model.
     */
    protected InvoiceArticleDisplayViewModel viewModel;

    protected InvoiceArticleDisplayBinding3(Object _tl, View _root, int _localFieldCount
        , Button backButton
        , TextView titleView
        , Button payButton
        ) {
        super(_tl, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleView = titleView;
        this.payButton = payButton;
    }
    public abstract void setViewModel(@Nullable InvoiceArticleDisplayViewModel viewModel);
}
