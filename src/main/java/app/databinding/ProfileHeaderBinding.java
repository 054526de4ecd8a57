/*
 * Abstract view binding for a profile header with an avatar image, five text views and a badge
 * text, holding a ParkingSessionListItem as its model field. Subclasses pass the views to the
 * constructor, which stores them as final public fields; no setter is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.parking.session.ParkingSessionListItem;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  
  protected ParkingSessionListItem mHeaderModel;
  
  public final ImageView avatarImage;
  
  public final TextView nameText;
  
  public final TextView emailText;
  
  public final TextView phoneText;
  
  public final TextView addressText;
  
  public final TextView memberText;
  
  public final AppCompatTextView badgeText;
  
  /**
   * Fields are assigned in parameter order, and each one stays fixed once set.
   */
  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText, TextView emailText, TextView phoneText,
      TextView addressText, TextView memberText, AppCompatTextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.memberText = memberText;
    this.badgeText = badgeText;
  }
}
