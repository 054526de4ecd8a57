/*
 * Binds a subscription product item to an offer card. It fills the subtitle and price text and
 * makes the root layout clickable when the item is selectable. setOffer stores the item, sets bit
 * 0x1 and requests a rebind, and invalidateAll sets 0x2; executeBindings clears both and refreshes
 * every bound view when either is set. No observables are tracked, so changes inside the item show
 * only after another setOffer or invalidateAll.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.product.SubscriptionProductItem;

public class OfferCardBinding2
  extends ImageThreeTextBinding
{
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds;
  private OfferClickHandler clickHandler;
  private long dirtyFlags;
  private final CardView cardView;
  private final ConstraintLayout rootLayout;
  
  static
  {
    includedLayouts = null;
    Object localObject = new SparseIntArray();
    viewsWithIds = (SparseIntArray)localObject;
    ((SparseIntArray)localObject).put(com.bravabex.live.R.id.offer_title, 4);
    viewsWithIds.put(com.bravabex.live.R.id.imageView2, 5);
  }
  
  public OfferCardBinding2(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Six array slots cover the card, the root layout, the two bound text views and the two
    // id-only views.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 6, includedLayouts, viewsWithIds));
  }
  
  private OfferCardBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 0 reserves no observable slots, which is why onFieldChange always returns false.
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[5], (TextView)paramArrayOfObject[4], (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[3]);
    dirtyFlags = -1L;
    cardView = ((CardView)paramArrayOfObject[0]);
    cardView.setTag(null);
    rootLayout = ((ConstraintLayout)paramArrayOfObject[1]);
    rootLayout.setTag(null);
    subtitleText.setTag(null);
    detailText.setTag(null);
    setRootTag(paramView);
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
  
  public void setOffer(SubscriptionProductItem paramSubscriptionProductItem)
  {
    viewModel = paramSubscriptionProductItem;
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
    SubscriptionProductItem offer = viewModel;
    boolean selectable = false;
    String subtitle = null;
    CharSequence priceValue = null;
    OfferClickHandler handler = null;
    // With a null offer every value keeps its default, so both texts are cleared and the root gets
    // no listener and is not clickable.
    if (((flags & 0x3) != 0L) && (offer != null))
    {
      selectable = offer.getSelectable();
      subtitle = offer.getSubtitle();
      priceValue = offer.formatPriceText(getRoot().getContext());
      // One handler is created lazily and reused across passes; bind points it at the current
      // offer instead of allocating a new listener each time.
      OfferClickHandler cachedHandler = clickHandler;
      if (cachedHandler == null)
      {
        cachedHandler = new OfferClickHandler();
        clickHandler = cachedHandler;
      }
      handler = cachedHandler.bind(offer);
    }
    if ((flags & 0x3) != 0L)
    {
      // setOnClick sets the listener and then the clickable state, so an unselectable offer keeps
      // its handler but does not respond to taps.
      ViewBindingAdapter.setOnClick(rootLayout, handler, selectable);
      TextViewBindingAdapter.setText(subtitleText, subtitle);
      TextViewBindingAdapter.setText(detailText, priceValue);
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    if (11 == paramInt)
    {
      setOffer((SubscriptionProductItem)paramObject);
      return true;
    }
    return false;
  }
  
  public static class OfferClickHandler
    implements View.OnClickListener
  {
    private SubscriptionProductItem offer;
    
    /**
     * Returns null for a null item so the caller installs no listener; the stored reference is
     * updated either way.
     */
    public OfferClickHandler bind(SubscriptionProductItem paramSubscriptionProductItem)
    {
      offer = paramSubscriptionProductItem;
      if (paramSubscriptionProductItem == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      // offer is non-null here, because the handler is only installed after bind received a
      // non-null item.
      offer.onItemClick(paramView);
    }
  }
}
