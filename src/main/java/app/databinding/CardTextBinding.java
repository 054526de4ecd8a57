/*
 * Binds an UnavailableProposalItem to a TextView inside a CardView. setItem, or setVariable with
 * id 11, stores the item in model, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings then clears the bits under the lock, reads the item's message id
 * and hands it to TextViewBindings.setTextOrRes, so either bit refreshes the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.booking.proposal.UnavailableProposalItem;

public class CardTextBinding extends ModelBinding {

    private final CardView mboundView0;

    private final TextView mboundView1;

    /**
     * Dirty bits guarded by this binding's monitor; the constructor's invalidateAll replaces the
     * initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;

    private static final IncludedLayouts CARD_INCLUDES = null;

            private static final SparseIntArray CARD_VIEW_IDS = null;

            public CardTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // Maps two views, the card at index 0 and the text at index 1, with no includes and no
            // id lookups.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, CARD_INCLUDES, CARD_VIEW_IDS));
            }
private CardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
        }
@Override
public void invalidateAll() {
        synchronized (this) {
        mDirtyFlags = 0x2L;
        }
        requestRebind();
        }

@Override
public boolean hasPendingBindings() {
        synchronized (this) {
        if (mDirtyFlags != 0) {
        return true;
        }
        }
        return false;
        }

@Override
public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false so the caller knows nothing
        // was bound.
        if (11 == variableId) {
        setItem((UnavailableProposalItem) variable);
        }
        else {
        variableSet = false;
        }
        return variableSet;
        }

public void setItem(@Nullable UnavailableProposalItem Item) {
        model = Item;
        synchronized(this) {
        mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
        }

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

@Override
protected void executeBindings() {
        // Flags are copied and reset in one synchronized block, so a setItem arriving during
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
        }
        int androidMessageId = 0;
        UnavailableProposalItem item = this.model;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the message id at 0, and that 0 is still passed to the text
                // adapter.
                if (item != null) {
                    androidMessageId = item.getMessageId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindings.setTextOrRes(mboundView1, androidMessageId, null, null);
        }
    }
}
