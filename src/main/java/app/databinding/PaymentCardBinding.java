/*
 * Binds a quote proposal card to a QuoteProposalItem held in the superclass field mItem. setCard
 * marks bit 0x1 dirty and schedules a rebind. executeBindings then reads the offer name, price
 * text, price content description, transition name and selectable flag, passing the root view's
 * Context to the getters that need it, and writes them to the card. Taps on the inner layout go to
 * one CardClickListener, rebound to each new item, which forwards them to the item's onClick. A
 * lock on this binding guards the dirty mask.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravabex.live.R;
import app.booking.proposal.QuoteProposalItem;

public class PaymentCardBinding extends CardImageBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * offer_title and imageView2 are located by id into slots 4 and 5.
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
    private CardClickListener mClickListener;

    public PaymentCardBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the CardView, slot 1 the inner ConstraintLayout, and slots 2 and 3 the tagged
        // title and price texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaymentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // A mask of 0x2 makes the first pass clear every text and the transition name and remove
        // the click, before any card is set.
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
        // Only id 11 is accepted and other ids return false. A wrong type fails the cast with
        // ClassCastException.
        if (11 == variableId) {
            setCard((QuoteProposalItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(QuoteProposalItem Card) {
        this.mItem = Card;
        synchronized(this) {
            // OR keeps a pending 0x2. For example, 0x2 | 0x1 = 0x3, which is bound in a single
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside the item are not picked up until setCard is
        // called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and reset under the same lock that setCard uses, so no bit set during
        // the pass is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // card
        QuoteProposalItem card = mItem;
        // card.getPriceAccessibilityText(getRoot().getContext())
        String cardPriceAccessibilityText = null;
        // card.buildPriceText(getRoot().getContext())
        CharSequence cardPriceText = null;
        // card.isSelectable()
        boolean cardSelectable = false;
        PaymentCardBinding.CardClickListener cardViewModelOnClickAndroidViewViewCardViewModelClickListener = null;
        // card.getOfferName(getRoot().getContext())
        String cardOfferName = null;
        // card.getTransitionName()
        String cardTransitionName = null;

        // With a null card all five values stay null or false, and the click listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (card != null) {
                    // read card.getPriceAccessibilityText(getRoot().getContext())
                    cardPriceAccessibilityText = card.getPriceContentDescription(getRoot().getContext());
                    // read card.buildPriceText(getRoot().getContext())
                    cardPriceText = card.getPriceText(getRoot().getContext());
                    // read card.isSelectable()
                    cardSelectable = card.isSelectable();
                    // read card.getOfferName(getRoot().getContext())
                    cardOfferName = card.getOfferName(getRoot().getContext());
                    // read card.getTransitionName()
                    cardTransitionName = card.getTransitionName();
                    // The listener is created once on the first non-null card and kept, so later
                    // passes only rebind it.
                    if(mClickListener == null) {
                        cardViewModelOnClickAndroidViewViewCardViewModelClickListener = new PaymentCardBinding.CardClickListener();
                        mClickListener = cardViewModelOnClickAndroidViewViewCardViewModelClickListener;
                    }
                    cardViewModelOnClickAndroidViewViewCardViewModelClickListener = mClickListener;
                    cardViewModelOnClickAndroidViewViewCardViewModelClickListener = cardViewModelOnClickAndroidViewViewCardViewModelClickListener.bind(card);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.setTransitionName(this.mCardView, cardTransitionName);
            // Clickability follows isSelectable. With false the listener is installed but taps do
            // not fire.
            ViewBindingAdapter.setOnClick(this.mRootLayout, cardViewModelOnClickAndroidViewViewCardViewModelClickListener, cardSelectable);
            TextViewBindingAdapter.setText(this.titleText, cardOfferName);
            TextViewBindingAdapter.setText(this.priceText, cardPriceText);
// The content description is set only when the build SDK level is at least 4. It then receives
// getPriceContentDescription's text, which is null when there is no card.
if(getBuildSdkInt() >= 4) {
            this.priceText.setContentDescription(cardPriceAccessibilityText);}
        }
    }
    // Listener Stub Implementations
    public static class CardClickListener implements android.view.View.OnClickListener{
        /**
         * The current target of the shared listener, overwritten by bind on every rebind that has
         * a non-null card.
         */
        private QuoteProposalItem value;
        public app.databinding.PaymentCardBinding.CardClickListener bind(QuoteProposalItem card){
            this.value = card;
            // A null card gives a null listener, so no click handler is installed.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

            // This assumes bind stored a non-null card, which is the only case in which this
            // listener is handed out.
            this.value.onClick(arg0); 
        }
    };

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
