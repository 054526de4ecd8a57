/*
 * Abstract binding for a home sessions panel that exposes an icon, a progress bar and four text
 * views, with a HomeSessionsViewModel that a subclass sets through setViewModel and binds. The
 * constructor stores each view it receives and forwards the observable field count, so how many
 * model fields are watched is up to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.session.HomeSessionsViewModel;

public abstract class HomeSessionsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView titleView;
    protected HomeSessionsViewModel viewModel;

    /**
     * Callers must pass the views in this parameter order, which differs from the order in which
     * the fields are declared.
     */
    protected HomeSessionsBinding(Object _tl, View _root, int _localFieldCount
        , TextView titleView
        , ImageView iconView
        , ProgressBar progressBar
        , TextView detailView
        , TextView nameView
        , TextView timeView
        ) {
        super(_tl, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.detailView = detailView;
        this.nameView = nameView;
        this.timeView = timeView;
    }
    public abstract void setViewModel(@Nullable HomeSessionsViewModel viewModel);
}
