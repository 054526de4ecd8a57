/*
 * Binds a subscription product item to an offer card: the subtitle and formatted price go into two
 * labels, and the content layout is clickable only when the item is selectable. setOfferViewModel
 * and invalidateAll set dirty bits and request a rebind. executeBindings reads the item once,
 * reuses a single lazily created OfferClickListener bound to the current item, and applies the
 * three view updates together. Clicks go from that listener straight to the item's onItemClick.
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
import androidx.databinding.ViewDataBinding;

import ui.product.SubscriptionProductItem;

public class OfferCardBinding extends ImageTextItemBinding {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * These views have ids but no expressions. Slots 4 and 5 are passed on to the superclass
 * constructor.
 */
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
static {
    sViewsWithIds.put(com.bravabex.live.R.id.offer_title, 4);
    sViewsWithIds.put(com.bravabex.live.R.id.imageView2, 5);
}
/**
 * Created on the first bind with a non-null item and then kept, so later passes only rebind the
 * item instead of allocating a new listener.
 */
private OfferCardBinding.OfferClickListener mOfferClickListener;
/**
 * Starts as all ones. The constructor's invalidateAll sets it to 0x2, and setOfferViewModel adds
 * 0x1; both are caught by the 0x3 test.
 */
private long mDirtyFlags = -1L;
private final androidx.cardview.widget.CardView mCardView;
private final androidx.constraintlayout.widget.ConstraintLayout mContentLayout;
public OfferCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
}
@Override
protected void executeBindings() {
long dirtyFlags = 0;
synchronized(this) {
dirtyFlags = mDirtyFlags;
mDirtyFlags = 0;
}
boolean offerViewModelIsSelectable = false;
SubscriptionProductItem offerViewModel = mViewModel;
java.lang.String offerViewModelSubtitle = null;
java.lang.CharSequence offerViewModelFormatPriceTextAndroidWidgetTextView = null;
OfferCardBinding.OfferClickListener androidViewViewOnClickListenerOneOffspringClickListener = null;

if ((dirtyFlags & 0x3L) != 0) {



        // With a null item this block is skipped: the listener stays null, selectable stays false,
        // and both labels receive null.
        if (offerViewModel != null) {
            // read offerViewModel.isSelectable
            offerViewModelIsSelectable = offerViewModel.getSelectable();
            // read offerViewModel.subtitle
            offerViewModelSubtitle = offerViewModel.getSubtitle();
            // read offerViewModel.formatPriceText(getRoot().getContext())
            offerViewModelFormatPriceTextAndroidWidgetTextView = offerViewModel.formatPriceText(getRoot().getContext());


            // read null == mOfferClickListener
            androidViewViewOnClickListenerOneOffspringClickListener = (mOfferClickListener);
            // if (null == mOfferClickListener)
            if ((androidViewViewOnClickListenerOneOffspringClickListener) == (null)) {


                // read mOfferClickListener = new OfferCardBinding.OfferClickListener()
                androidViewViewOnClickListenerOneOffspringClickListener = (mOfferClickListener = new OfferCardBinding.OfferClickListener());
            }
            // Inside this branch the item is non-null, so bindViewModel returns the listener
            // itself, not null.
            androidViewViewOnClickListenerOneOffspringClickListener = androidViewViewOnClickListenerOneOffspringClickListener.bindViewModel(offerViewModel);
        }
}
// batch finished
if ((dirtyFlags & 0x3L) != 0) {

    // setOnClick attaches the listener and sets clickability from the selectable flag, so a
    // non-selectable offer ignores taps.
    ViewBindingAdapter.setOnClick(this.mContentLayout, androidViewViewOnClickListenerOneOffspringClickListener, offerViewModelIsSelectable);
    TextViewBindingAdapter.setText(this.subtitleLabel, offerViewModelSubtitle);
    TextViewBindingAdapter.setText(this.priceLabel, offerViewModelFormatPriceTextAndroidWidgetTextView);
}
}
@Override
public boolean hasPendingBindings() {
synchronized(this) {
if (mDirtyFlags != 0) {
return true;
}
return false;
}
}
@Override
public void invalidateAll() {
synchronized(this) {
mDirtyFlags = 0x2L;
}
requestRebind();
}
public void setOfferViewModel(SubscriptionProductItem OfferViewModel) {
      this.mViewModel = OfferViewModel;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Announces variable id 11, which setVariable maps back to this setter.
      notifyPropertyChanged(11);
      super.requestRebind();
    }
private OfferCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
// Slots 5 and 4 come from sViewsWithIds; slots 2 and 3 are the other text views handed to the
// superclass. Slots 0 and 1 are the card and the content layout, kept here.
super(bindingComponent, root, 0, (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
this.mCardView = (CardView) bindings[0];
this.mCardView.setTag(null);
this.mContentLayout = (ConstraintLayout) bindings[1];
this.mContentLayout.setTag(null);
this.subtitleLabel.setTag(null);
this.priceLabel.setTag(null);
setRootTag(root);
// Ensures the first executeBindings sets every view, even if no item is ever assigned.
invalidateAll();
}
@Override
protected boolean onFieldChange(int localFieldId, Object _observable, int _mutableFieldId) {
// No observable fields are registered (count 0), so property changes inside the item never trigger
// a rebind on their own; only setOfferViewModel does.
return false;
}
@Override
public boolean setVariable(int variableId, Object variable) {
  boolean variableSet = true;
    if (11 == variableId) {
      setOfferViewModel((SubscriptionProductItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
}
/**
 * Click listener that holds the current item. One instance is kept per binding and rebound on each
 * pass.
 */
public static class OfferClickListener implements android.view.View.OnClickListener {
private SubscriptionProductItem mOfferViewModel;
        /**
         * Returns null for a null item so the view gets no listener; otherwise it returns itself
         * so the call can be chained.
         */
        public OfferClickListener bindViewModel(SubscriptionProductItem value) {
                mOfferViewModel = value;
                return value == null ? null : this;
            }
@Override
public void onClick(android.view.View arg0) {
// Forwards the clicked view to the item that was bound last.
mOfferViewModel.onItemClick(arg0);
}
}

}
// flag mapping
//   bitflag 0 (0x1L)offerViewModel
// flag mapping end
