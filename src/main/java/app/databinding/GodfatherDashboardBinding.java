/*
 * Abstract binding for a dashboard made of three nested ViewModelTextBinding cards and a progress
 * bar, driven by a GodfatherDashboardViewModel that a subclass sets through setViewModel. The
 * cards are bindings rather than plain views, so each one keeps its own variables and its own
 * rebind cycle.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.referral.GodfatherDashboardViewModel;

public abstract class GodfatherDashboardBinding extends ViewDataBinding {

    @NonNull
    public final ViewModelTextBinding detailCard;
    @NonNull
    public final ViewModelTextBinding shareCard;
    @NonNull
    public final ViewModelTextBinding statsCard;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Stored by the subclass's setViewModel and read by it during binding.
     */
    protected GodfatherDashboardViewModel viewModel;

    protected GodfatherDashboardBinding(Object _tl, View _root, int _localFieldCount
        , ViewModelTextBinding shareCard
        , ProgressBar progressBar
        , ViewModelTextBinding statsCard
        , ViewModelTextBinding detailCard
        ) {
        super(_tl, _root, _localFieldCount);
        this.shareCard = shareCard;
        this.progressBar = progressBar;
        this.statsCard = statsCard;
        this.detailCard = detailCard;
    }
    public abstract void setViewModel(@Nullable GodfatherDashboardViewModel viewModel);
}
