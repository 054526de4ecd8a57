/*
 * Abstract binding base for a detail block of five text labels, two line separators and a footer
 * text, all driven by a SubscriptionQuoteViewModel. The concrete binding supplies the views
 * through the constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.view.LineSeparatorView;
import subscription2.SubscriptionQuoteViewModel;

public abstract class DetailsBinding extends ViewDataBinding {

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final LineSeparatorView topSeparator;

    public final LineSeparatorView bottomSeparator;

    public final TextView footerText;

    protected SubscriptionQuoteViewModel mViewModel;

    /**
     * The concrete binding must pass arguments in this order: the five labels, then the top and
     * bottom separators, then the footer. Swapping same-typed TextViews still compiles but wires
     * the wrong views.
     */
    protected DetailsBinding(Object bindingComponent, View rootView, int localFieldCount, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, LineSeparatorView topSeparator, LineSeparatorView bottomSeparator, TextView footerText) {
        super(bindingComponent, rootView, localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.topSeparator = topSeparator;
        this.bottomSeparator = bottomSeparator;
        this.footerText = footerText;
    }

    public abstract void setViewModel(SubscriptionQuoteViewModel value);
}
