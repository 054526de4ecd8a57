/*
 * Defines the binding for a home card with title, subtitle, price and footer texts, an icon, an
 * action button, two separators and a nested header binding. It holds two view models, a
 * HomeOnStreetViewModel and a HomeSessionsViewModel. Each one has its own abstract setter, so a
 * subclass can bind views from either or both.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.home.HomeOnStreetViewModel;
import com.bravabex.ui.session.HomeSessionsViewModel;
import com.bravabex.ui.view.LineSeparatorView;

public abstract class HomeOnStreetBinding extends ViewDataBinding {

    // views
    public final Button actionButton;
    public final HomeHeaderBinding header;
    public final LineSeparatorView bottomSeparator;
    public final CardView cardView;
    public final LineSeparatorView topSeparator;
    public final ImageView iconView;
    public final TextView footerView;
    public final TextView priceView;
    public final TextView subtitleView;
    public final TextView titleView;
    // variables
    protected HomeOnStreetViewModel mOnStreetViewModel;
    protected HomeSessionsViewModel mSessionsViewModel;

    /**
     * The parameter order differs from the field order: titleView comes first here and
     * actionButton third. Callers must match this signature rather than the declarations.
     */
    protected HomeOnStreetBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleView
        , ImageView iconView
        , Button actionButton
        , CardView cardView
        , TextView subtitleView
        , TextView priceView
        , HomeHeaderBinding header
        , LineSeparatorView topSeparator
        , LineSeparatorView bottomSeparator
        , TextView footerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.header = header;
        this.bottomSeparator = bottomSeparator;
        this.cardView = cardView;
        this.topSeparator = topSeparator;
        this.iconView = iconView;
        this.footerView = footerView;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setOnStreetViewModel(HomeOnStreetViewModel viewModel);

    public abstract void setSessionsViewModel(HomeSessionsViewModel viewModel);

}
