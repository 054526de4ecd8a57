/*
 * Exposes the parking-session details layout: an icon and header, five label TextViews, a
 * separator, a details layout with five value TextViews, and a footer layout. It also keeps the
 * ParkingSessionViewModel they show. No setter is declared here, so viewModel is written only by
 * subclasses or code in this package. Every view field is final and set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.session.ParkingSessionViewModel;
import com.bravabex.ui.view.LineSeparatorView;

public abstract class ParkingSessionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * labelOne to labelFive and valueOne to valueFive are kept as separate fields. Only their names
   * pair each label with a value; nothing in this class enforces the pairing.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final LineSeparatorView separator;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final LinearLayout footerLayout;

  @Bindable
  protected ParkingSessionViewModel viewModel;

  /**
   * All fifteen view arguments are stored by position. Ten of them are TextViews, so a reordered
   * call would compile and, for example, put a value view in a label field.
   */
  protected ParkingSessionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, LinearLayout headerLayout, TextView labelOne,
      TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive,
      LineSeparatorView separator, LinearLayout detailsLayout, TextView valueOne, TextView valueTwo,
      TextView valueThree, TextView valueFour, TextView valueFive, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.headerLayout = headerLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.separator = separator;
    this.detailsLayout = detailsLayout;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.footerLayout = footerLayout;
  }
}
