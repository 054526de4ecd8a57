/*
 * Binds a subscription offer card to a SubscriptionProductItem held in the superclass field mItem.
 * setOffer marks bit 0x1 dirty and schedules a rebind. executeBindings then reads the subtitle,
 * price text and selectable flag and writes them to the views. It also wires taps on the inner
 * layout to a reusable OfferClickListener, which forwards them to the item's onItemClick. A lock
 * on this binding guards the dirty mask.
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

import com.bravabex.live.R;
import ui.product.SubscriptionProductItem;

public class OfferCardBinding3 extends VisualDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id rather than by tag: offer_title lands in slot 4 and imageView2
     * in slot 5 of the six-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.offer_title, 4);
        sViewsWithIds.put(R.id.imageView2, 5);
    }
    // views
    private final CardView mCardView;
    private final ConstraintLayout mRootLayout;
    // listeners
    private OfferClickListener mClickListener;

    public OfferCardBinding3(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the card, slot 1 the inner layout, slots 2 and 3 the tagged text views, and
        // slots 4 and 5 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OfferCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // The mask becomes 0x2, so the first pass clears the texts and removes the click before
        // setOffer is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted. A value that is not a SubscriptionProductItem throws
        // ClassCastException from the cast.
        if (11 == variableId) {
            setOffer((SubscriptionProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOffer(SubscriptionProductItem Offer) {
        this.mItem = Offer;
        synchronized(this) {
            // OR-ing keeps a pending 0x2, so an offer set before the first pass gives 0x3, which
            // one pass still handles.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes inside the offer do not rebind. Call setOffer again to
        // refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock makes the read and the reset of the mask one step, so a concurrent setOffer
        // sets a new bit instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // offer
        SubscriptionProductItem offer = mItem;
        // offer != null ? offer.formatPriceText(getRoot().getContext()) : null
        CharSequence offerPriceText = null;
        // offer != null ? offer.getSelectable() : false
        boolean offerSelectable = false;
        OfferCardBinding3.OfferClickListener offerViewModelOnClickAndroidViewViewOfferViewModelItemClickListener = null;
        // offer != null ? offer.getSubtitle() : null
        String offerName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (offer != null) {
                    // read offer.getSelectable()
                    offerSelectable = offer.getSelectable();
                    // read offer.getSubtitle()
                    offerName = offer.getSubtitle();
                    // read offer.formatPriceText(getRoot().getContext())
                    offerPriceText = offer.formatPriceText(getRoot().getContext());
                }


                // The listener is created only on the first non-null offer, then rebound to each
                // new offer, so one instance serves the card. With a null offer the local stays
                // null and setOnClick removes the listener.
                if (offer != null) {
                    if(mClickListener == null) {
                        offerViewModelOnClickAndroidViewViewOfferViewModelItemClickListener = new OfferCardBinding3.OfferClickListener();
                        mClickListener = offerViewModelOnClickAndroidViewViewOfferViewModelItemClickListener;
                    }
                    offerViewModelOnClickAndroidViewViewOfferViewModelItemClickListener = mClickListener;
                    // bind returns null only for a null offer, which cannot reach this branch.
                    offerViewModelOnClickAndroidViewViewOfferViewModelItemClickListener = offerViewModelOnClickAndroidViewViewOfferViewModelItemClickListener.bind(offer);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Clickability follows getSelectable, so an offer that is not selectable keeps the
            // listener but the layout does not fire taps.
            ViewBindingAdapter.setOnClick(this.mRootLayout, offerViewModelOnClickAndroidViewViewOfferViewModelItemClickListener, offerSelectable);
            TextViewBindingAdapter.setText(this.subtitleText, offerName);
            TextViewBindingAdapter.setText(this.priceText, offerPriceText);
        }
    }
    // Listener Stub Implementations
    public static class OfferClickListener implements android.view.View.OnClickListener{
        /**
         * The offer this shared listener currently forwards to, replaced on every rebind that has
         * a non-null offer.
         */
        private SubscriptionProductItem value;
        public app.databinding.OfferCardBinding3.OfferClickListener bind(SubscriptionProductItem offer){
            this.value = offer;
            // Returning null for a null offer lets the caller install no listener rather than one
            // that would fail on click.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

            // This relies on bind having stored a non-null offer, which is the only case in which
            // the listener is handed out.
            this.value.onItemClick(arg0); 
        }
    };

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
