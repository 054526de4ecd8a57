/*
 * Abstract binding for an on-street subscription quote screen. It exposes three included layouts
 * as child bindings (a header, a details section and a footer) and keeps the
 * OnStreetSubscriptionQuoteViewModel that a subclass stores through setViewModel. The constructor
 * only keeps the child bindings it receives.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.onstreet.OnStreetSubscriptionQuoteViewModel;

public abstract class OnStreetQuoteBinding3 extends ViewDataBinding {

    public final ViewModelSimpleBinding detailsBinding;

    public final PickableCarBinding headerBinding;

    public final ContentBinding2 footerBinding;

    protected OnStreetSubscriptionQuoteViewModel viewModel;

    protected OnStreetQuoteBinding3(Object bindingComponent, View root, int localFieldCount, PickableCarBinding headerBinding
        , ViewModelSimpleBinding detailsBinding, ContentBinding2 footerBinding) {
        super(bindingComponent, root, localFieldCount);
        this.headerBinding = headerBinding;
        this.detailsBinding = detailsBinding;
        this.footerBinding = footerBinding;
    }

    public abstract void setViewModel(OnStreetSubscriptionQuoteViewModel item);
}
