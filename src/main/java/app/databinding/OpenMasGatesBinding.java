/*
 * Exposes the gate-opening screen's views: title, subtitle, status, hours and detail labels, a
 * Lottie animation, and retry, secondary and tertiary buttons. It also keeps the
 * OpenMasGatesViewModel they are bound to. setViewModel is abstract, and the concrete subclass
 * both writes mViewModel and drives the views from it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bravabex.ui.gates.mas.OpenMasGatesViewModel;

public abstract class OpenMasGatesBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView hoursLabel;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  @Bindable
  protected OpenMasGatesViewModel mViewModel;

  /**
   * Arguments are stored by position. There are five TextViews and three Buttons among them, so
   * reordering same-typed arguments would compile and put views in the wrong fields.
   */
  protected OpenMasGatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleLabel, TextView subtitleLabel, TextView statusLabel, Button retryButton,
      TextView hoursLabel, TextView detailLabel, LottieAnimationView animationView,
      Button secondaryButton, Button tertiaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.statusLabel = statusLabel;
    this.retryButton = retryButton;
    this.hoursLabel = hoursLabel;
    this.detailLabel = detailLabel;
    this.animationView = animationView;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
  }

  public abstract void setViewModel(@Nullable OpenMasGatesViewModel viewModel);
}
