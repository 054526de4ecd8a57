/*
 * Abstract view binding for a card layout built from a MaterialCardView, two icons, a row layout,
 * title and subtitle texts and a ConstraintLayout, with an OnStreetPollutionDescription as its
 * model. Subclasses implement setSessionItem and hand in the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.onstreet.OnStreetPollutionDescription;

public abstract class ParkingCardBinding extends ViewDataBinding {
  
  protected OnStreetPollutionDescription mSessionItem;
  
  public final ImageView leftIcon;
  
  public final ImageView rightIcon;
  
  public final LinearLayout rowLayout;
  
  public final MaterialCardView cardView;
  
  public final TextView titleText;
  
  public final TextView subtitleText;
  
  public final ConstraintLayout root;
  
  /**
   * Stores each view in its final field; _root goes to ViewDataBinding, while root is kept as a
   * separate public field.
   */
  protected ParkingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, LinearLayout rowLayout, MaterialCardView cardView,
      TextView titleText, TextView subtitleText, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.rowLayout = rowLayout;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.root = root;
  }
  
  public abstract void setSessionItem(OnStreetPollutionDescription sessionItem);
}
