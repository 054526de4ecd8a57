/*
 * Defines the binding for a tutorial dialog with title, subtitle and action text views and a
 * Lottie animation view, driven by a TutoDialogAccessControlViewModel set through the abstract
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bravabex.ui.subscription.TutoDialogAccessControlViewModel;

public abstract class TutoDialogBinding extends ViewDataBinding {

    // views
    public final TextView actionView;
    public final LottieAnimationView animationView;
    public final TextView subtitleView;
    public final TextView titleView;
    // variables
    protected TutoDialogAccessControlViewModel mViewModel;

    /**
     * Parameters follow the field declaration order, with the action view first and the title view
     * last.
     */
    protected TutoDialogBinding(Object bindingComponent, View root, int localFieldCount
        , TextView actionView
        , LottieAnimationView animationView
        , TextView subtitleView
        , TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.actionView = actionView;
        this.animationView = animationView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(TutoDialogAccessControlViewModel viewModel);

}
