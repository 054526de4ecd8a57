/*
 * Base binding for an address row tied to a UserAdressViewModel: it exposes ten views passed in by
 * the subclass constructor and a getter that returns the stored model. The static inflate methods
 * inflate the view_user_address layout and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.bravabex.ui.account.address.UserAdressViewModel;

public abstract class UserAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView fullNameText;

  @NonNull
  public final TextView streetText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView postalCodeText;

  @NonNull
  public final Chip defaultChip;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView secondaryLineText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView labelText;

  @Bindable
  protected UserAdressViewModel mViewModel;

  protected UserAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fullNameText, TextView streetText, TextView cityText, TextView postalCodeText,
      Chip defaultChip, ImageView iconImage, TextView countryText, TextView secondaryLineText,
      TextView errorText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullNameText = fullNameText;
    this.streetText = streetText;
    this.cityText = cityText;
    this.postalCodeText = postalCodeText;
    this.defaultChip = defaultChip;
    this.iconImage = iconImage;
    this.countryText = countryText;
    this.secondaryLineText = secondaryLineText;
    this.errorText = errorText;
    this.labelText = labelText;
  }

  public abstract void setUserAdressViewModel(@Nullable UserAdressViewModel userAdressViewModel);


  /**
   * Returns mViewModel unchanged, so it gives null until a subclass setter has stored a model.
   */
  public UserAdressViewModel getUserAdressViewModel() {

      return mViewModel;

  }

  @NonNull
  public static UserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes that the layout's binding is this type or a subclass; with attachToRoot
    // true, the inflated view is added to root before it is returned.
    return (UserAddressBinding) ViewDataBinding.inflateInternal(inflater, com.bravabex.live.R.layout.view_user_address, root, attachToRoot, component);
  }
}
