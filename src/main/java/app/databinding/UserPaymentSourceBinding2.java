/*
 * Binds a user payment source view model to a row that shows the card label, the expiration, a
 * brand icon chosen from the payment source type and a separate icon resource. setViewModel sets
 * bit 0x1 and invalidateAll sets 0x2; executeBindings clears both and refreshes every view when
 * either is set. No observables are tracked, and a tap on the row, when it is clickable, calls the
 * model's selectCard.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AnalyticsTracker;
import app.binding.ImageBindingAdapter;
import app.ui.listener.ItemClickListener;
import com.bravabex.domain.account.card.PaymentSourceType;
import com.bravabex.ui.account.payment.UserPaymentSourceViewModel;

public class UserPaymentSourceBinding2
  extends UserPaymentSourceBinding
  implements ItemClickListener.Callback
{
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds = null;
  private long dirtyFlags;
  private final View.OnClickListener clickListener;
  private final ImageView iconView;
  private final ConstraintLayout rootLayout;
  
  static
  {
    includedLayouts = null;
  }
  
  public UserPaymentSourceBinding2(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Five views are mapped: the root layout and the icon view are kept here, and the other three
    // go to the base class.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 5, includedLayouts, viewsWithIds));
  }
  
  private UserPaymentSourceBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Zero observable slots are reserved, so onFieldChange always returns false.
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[3], (ImageView)paramArrayOfObject[1]);
    dirtyFlags = -1L;
    // Construction fails without a binding component, which executeBindings needs to set the brand
    // icon.
    ensureBindingComponentIsNotNull(AnalyticsTracker.class);
    nameText.setTag(null);
    numberText.setTag(null);
    brandIcon.setTag(null);
    rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    rootLayout.setTag(null);
    iconView = ((ImageView)paramArrayOfObject[4]);
    iconView.setTag(null);
    setRootTag(paramView);
    clickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public void setViewModel(UserPaymentSourceViewModel paramUserPaymentSourceViewModel)
  {
    viewModel = paramUserPaymentSourceViewModel;
    synchronized (this)
    {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    UserPaymentSourceViewModel model = viewModel;
    boolean clickable = false;
    int iconRes = 0;
    PaymentSourceType sourceType = null;
    String cardLabel = null;
    String expiration = null;
    // A null model leaves label, expiration and type null, the icon resource 0 and clickable
    // false, so the texts are cleared and the row stops responding to taps.
    if (((flags & 0x3) != 0L) && (model != null))
    {
      clickable = model.getClickable2();
      iconRes = model.getIconRes();
      sourceType = model.getPaymentSourceType();
      cardLabel = model.getCardLabel();
      expiration = model.getExpiration();
    }
    if ((flags & 0x3) != 0L)
    {
      TextViewBindingAdapter.setText(nameText, cardLabel);
      TextViewBindingAdapter.setText(numberText, expiration);
      // The brand icon is set from the source type through the tracker taken from the binding
      // component.
      mBindingComponent.getAnalyticsTracker().setPaymentSourceIcon(brandIcon, sourceType, null);
      // The listener is always attached, and clickable alone decides whether taps reach
      // onItemClick.
      ViewBindingAdapter.setOnClick(rootLayout, clickListener, clickable);
      ImageBindingAdapter.setImage(iconView, iconRes, null, false);
    }
  }
  
  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    // The current view model is read at click time, so swapping models needs no new listener; a
    // null model makes the tap a no-op.
    UserPaymentSourceViewModel model = viewModel;
    if (model != null) {
      model.selectCard();
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    // Only variable id 11 is accepted; any other id returns false.
    if (11 == paramInt)
    {
      setViewModel((UserPaymentSourceViewModel)paramObject);
      return true;
    }
    return false;
  }
}
