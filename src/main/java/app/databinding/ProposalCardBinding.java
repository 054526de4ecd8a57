/*
 * Binds a quote proposal item to a card: the date range becomes the title, the offer name the
 * subtitle and the price the extra text, with its own content description. It also sets a
 * transition name on the card and picks the background by whether the proposal has offers.
 * setProposal sets bit 0x1 and invalidateAll sets 0x2, each followed by a rebind request;
 * executeBindings takes and clears the bits and refreshes every view when either is set. No
 * observables are tracked, so later changes inside the item need another setProposal or
 * invalidateAll.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.booking.proposal.QuoteProposalItem;
import ui.format.HtmlUtils;

public class ProposalCardBinding
  extends ImageTextsBinding
{
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds;
  private ProposalClickHandler clickHandler;
  private long dirtyFlags;
  private final CardView cardView;
  private final ConstraintLayout rootLayout;
  
  static
  {
    includedLayouts = null;
    Object localObject = new SparseIntArray();
    // Only the image view is located by id, and it lands at array position 5.
    viewsWithIds = (SparseIntArray)localObject;
    ((SparseIntArray)localObject).put(com.bravabex.live.R.id.imageView2, 5);
  }
  
  public ProposalCardBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 6, includedLayouts, viewsWithIds));
  }
  
  private ProposalCardBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Zero observable slots are reserved, matching onFieldChange always returning false.
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[5], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[4]);
    dirtyFlags = -1L;
    cardView = ((CardView)paramArrayOfObject[0]);
    cardView.setTag(null);
    rootLayout = ((ConstraintLayout)paramArrayOfObject[1]);
    rootLayout.setTag(null);
    titleText.setTag(null);
    subtitleText.setTag(null);
    extraText.setTag(null);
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
  
  public void setProposal(QuoteProposalItem paramQuoteProposalItem)
  {
    viewModel = paramQuoteProposalItem;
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
    QuoteProposalItem proposal = viewModel;
    boolean hasOffers = false;
    boolean selectable = false;
    String dateRangeText = null;
    String transitionName = null;
    String offerName = null;
    String priceDescription = null;
    String titleValue = null;
    CharSequence priceValue = null;
    ProposalClickHandler handler = null;
    Drawable background = null;
    // Either dirty bit refreshes all views; there is no finer split because the proposal is the
    // only input.
    if ((flags & 0x3) != 0L)
    {
      if (proposal != null)
      {
        priceDescription = proposal.getPriceContentDescription(getRoot().getContext());
        priceValue = proposal.getPriceText(getRoot().getContext());
        selectable = proposal.isSelectable();
        offerName = proposal.getOfferName(getRoot().getContext());
        hasOffers = proposal.getHasOffers();
        dateRangeText = proposal.getDateRangeText(getRoot().getContext());
        transitionName = proposal.getTransitionName();
        // The click handler is created once and then bound to the current proposal on each pass
        // instead of being allocated again.
        ProposalClickHandler cachedHandler = clickHandler;
        if (cachedHandler == null)
        {
          cachedHandler = new ProposalClickHandler();
          clickHandler = cachedHandler;
        }
        handler = cachedHandler.bind(proposal);
      }
      if ((flags & 0x3) != 0L)
      {
        if (hasOffers) {
          flags |= 0x8;
        } else {
          flags |= 0x4;
        }
      }
      int backgroundRes;
      // A proposal with offers gets bg_proposal_offer and any other gets bg_proposal_bookable; a
      // null proposal leaves hasOffers false and so also gets the bookable background.
      if (hasOffers) {
        backgroundRes = com.bravabex.live.R.drawable.bg_proposal_offer;
      } else {
        backgroundRes = com.bravabex.live.R.drawable.bg_proposal_bookable;
      }
      // The drawable is loaded from the root layout's context on every pass where a dirty bit is
      // set.
      background = androidx.core.content.ContextCompat.getDrawable(rootLayout.getContext(), backgroundRes);
      // The date range goes through HtmlUtils.trimmedOrEmpty before it becomes the title text.
      titleValue = HtmlUtils.trimmedOrEmpty(dateRangeText);
    }
    if ((flags & 0x3) != 0L)
    {
      ViewBindingAdapters.setTransitionName(cardView, transitionName);
      ViewBindingAdapter.setBackground(rootLayout, background);
      // With a null proposal the handler stays null and selectable stays false, so the root loses
      // its listener and its clickable state.
      ViewBindingAdapter.setOnClick(rootLayout, handler, selectable);
      TextViewBindingAdapter.setText(titleText, titleValue);
      TextViewBindingAdapter.setText(subtitleText, offerName);
      TextViewBindingAdapter.setText(extraText, priceValue);
      // View.setContentDescription exists only from API level 4, hence the build SDK check before
      // the price description is set.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        extraText.setContentDescription(priceDescription);
      }
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    if (11 == paramInt)
    {
      setProposal((QuoteProposalItem)paramObject);
      return true;
    }
    return false;
  }
  
  public static class ProposalClickHandler
    implements View.OnClickListener
  {
    private QuoteProposalItem proposal;
    
    /**
     * Returns null for a null item so no listener gets installed; the stored reference changes in
     * both cases.
     */
    public ProposalClickHandler bind(QuoteProposalItem paramQuoteProposalItem)
    {
      proposal = paramQuoteProposalItem;
      if (paramQuoteProposalItem == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      // proposal is non-null here, because the handler is only attached after bind received a
      // non-null proposal.
      proposal.onClick(paramView);
    }
  }
}
