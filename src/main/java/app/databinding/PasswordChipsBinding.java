/*
 * Base binding for a password entry layout with six chips and one text input; the constructor
 * stores the views as given, and the abstract setter is how a subclass receives the
 * PasswordViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.bravabex.ui.login.PasswordViewModel;

public abstract class PasswordChipsBinding extends ViewDataBinding {
  @NonNull
  public final Chip chipFirst;

  @NonNull
  public final Chip chipSecond;

  @NonNull
  public final Chip chipThird;

  @NonNull
  public final Chip chipFourth;

  @NonNull
  public final Chip chipFifth;

  @NonNull
  public final Chip chipSixth;

  @NonNull
  public final TextInputEditText passwordInput;

  @Bindable
  protected PasswordViewModel passwordViewModel;

  /**
   * Each chip argument goes to the field of the same position, so a subclass must pass them in
   * order, first through sixth; a wrong order would bind the wrong chip.
   */
  protected PasswordChipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chipFirst, Chip chipSecond, Chip chipThird, Chip chipFourth, Chip chipFifth,
      Chip chipSixth, TextInputEditText passwordInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipFirst = chipFirst;
    this.chipSecond = chipSecond;
    this.chipThird = chipThird;
    this.chipFourth = chipFourth;
    this.chipFifth = chipFifth;
    this.chipSixth = chipSixth;
    this.passwordInput = passwordInput;
  }

  public abstract void setPasswordViewModel(@Nullable PasswordViewModel passwordViewModel);
}
