/*
 * Abstract view binding that exposes five views of its layout (two linear layouts, an icon, a
 * progress bar and a message text) and holds two view models, one for asset practical information
 * and one for a car park quote. Subclasses implement both setters, and the view fields are final,
 * so they are fixed once the constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.asset.AssetPracticalInformationViewModel;
import com.bravabex.ui.subscription.SubscriptionQuoteCarParkViewModel;

public abstract class AssetInfoBinding2 extends ViewDataBinding {
  
  protected AssetPracticalInformationViewModel assetInfoViewModel;
  
  protected SubscriptionQuoteCarParkViewModel carParkViewModel;
  
  public final LinearLayout contentLayout;
  
  public final ImageView iconView;
  
  public final ProgressBar loadingBar;
  
  public final LinearLayout messageLayout;
  
  public final TextView messageText;
  
  /**
   * Receives the views already located by a subclass and stores them; the local field count tells
   * ViewDataBinding how many observables this binding may register.
   */
  protected AssetInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, ImageView iconView, ProgressBar loadingBar,
      LinearLayout messageLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.loadingBar = loadingBar;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
  }
  
  public abstract void setAssetInfoViewModel(AssetPracticalInformationViewModel assetInfoViewModel);
  
  public abstract void setCarParkViewModel(SubscriptionQuoteCarParkViewModel carParkViewModel);
}
