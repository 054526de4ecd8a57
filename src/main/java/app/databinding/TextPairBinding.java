package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dramerex.DrameRexBasic;

/**
 * Binding base for a title/subtitle pair. The variable is typed as DrameRexBasic even though
 * it is named as a view model.
 */
public abstract class TextPairBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected DrameRexBasic mTextPairViewModel;

  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * The setter name follows the variable name, not its type.
   */
  public abstract void setTextPairViewModel(@Nullable DrameRexBasic textPairViewModel);
}
