/*
 * Abstract binding base for a layout of twenty exposed views, ranging from text and image views to
 * a ComposeView, two cards and two guidelines. It carries two independent model variables, a
 * HomeParkingViewModel and a HomeSessionsViewModel, and each has its own abstract setter. The
 * concrete binding passes every view through the constructor in the fixed order declared there.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.bravabex.ui.home.HomeParkingViewModel;
import com.bravabex.ui.session.HomeSessionsViewModel;

public abstract class HomeBinding2 extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * Hosts Compose content inside this view-based layout. Nothing in this class sets that
     * content.
     */
    public final ComposeView composeView;

    public final MaterialCardView parkingCard;

    public final MaterialCardView sessionsCard;

    /**
     * Guidelines only position other views inside the ConstraintLayout. They are exposed like the
     * other views.
     */
    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final ImageView image1;

    public final ImageView image2;

    public final ImageView image3;

    public final ImageView image4;

    public final ImageView iconLeft;

    public final ImageView iconRight;

    public final TextView labelView;

    public final Button actionButton;

    public final AppCompatImageView closeIcon;

    public final TextView headerText;

    public final TextView bodyText;

    public final TextView footerLabel;

    /**
     * Set through setParkingViewModel. It is independent of mSessionsViewModel, so either one can
     * be null while the other is set.
     */
    protected HomeParkingViewModel mParkingViewModel;

    protected HomeSessionsViewModel mSessionsViewModel;

    /**
     * All twenty views arrive by position. Several share a type, such as TextView and ImageView,
     * so a wrong argument order compiles but wires the wrong view.
     */
    protected HomeBinding2(Object bindingComponent, View rootView, int localFieldCount, AppCompatImageView iconView, TextView titleView, TextView subtitleView, ComposeView composeView, MaterialCardView parkingCard, MaterialCardView sessionsCard, Guideline guidelineStart, Guideline guidelineEnd, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView iconLeft, ImageView iconRight, TextView labelView, Button actionButton, AppCompatImageView closeIcon, TextView headerText, TextView bodyText, TextView footerLabel) {
        super(bindingComponent, rootView, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.composeView = composeView;
        this.parkingCard = parkingCard;
        this.sessionsCard = sessionsCard;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.labelView = labelView;
        this.actionButton = actionButton;
        this.closeIcon = closeIcon;
        this.headerText = headerText;
        this.bodyText = bodyText;
        this.footerLabel = footerLabel;
    }

    public abstract void setParkingViewModel(HomeParkingViewModel value);

    public abstract void setSessionsViewModel(HomeSessionsViewModel someViewModel);
}
