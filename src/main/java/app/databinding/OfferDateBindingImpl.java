/*
 * Binds a SubscriptionTimelineItem to a constraint layout that shows a date range, an occurrence
 * label and a price. The item arrives through setTimelineItem or setVariable with id 11, which set
 * a dirty bit and request a rebind. executeBindings copies and clears the flags under a lock,
 * formats two resource strings from the item's texts and sets three text views. Two bound text
 * views and one id-only view are handed to the superclass constructor, so they are reached through
 * inherited fields.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import subscription2.SubscriptionTimelineItem;

public class OfferDateBindingImpl extends ReceiptBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The price label has no binding expression, so it is found by id and placed in slot 4 of
        // the five-slot bindings array, after the four tagged views.
        sViewsWithIds.put(com.bravabex.live.R.id.price_lbl, 4);
    }

    private final TextView dateText;

    private final ConstraintLayout rootLayout;

    // 0x1: view model changed, 0x2: full rebind requested
    private long pendingFlags;

    public OfferDateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                5, sIncludes, sViewsWithIds));
    }
    private OfferDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3 and 4 go to the superclass. Slot 0, the root, and slot 2 stay here as private
        // fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.pendingFlags = -1;

        // Only tagged views have their tag cleared; the id-only view in slot 4 is left as it is.
        this.totalText.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);

        this.taxText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, changes inside the item do not cause a rebind on
        // their own.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableIndex, Object object) {
        boolean set = false;
        if(11 == variableIndex) {
            setTimelineItem((SubscriptionTimelineItem)object);
            set = true;
        }
        return set;
    }

    @Override
    public void setTimelineItem(SubscriptionTimelineItem vm) {
        this.mTimelineItem = vm;
        synchronized(this) {
            // Or-ing the bit in keeps any outstanding full-rebind bit.
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            // Copy and clear happen together under the lock, so bits set during binding survive
            // for the next pass.
            pendingFlags = 0;
        }
        SubscriptionTimelineItem timelineItem = mTimelineItem;
        java.lang.String viewModelStartDate = null;
        java.lang.String viewModelPrice = null;
        java.lang.String viewModelEndDate = null;
        java.lang.String viewModelOccurrence = null;
        java.lang.String dateRangeText = null;
        java.lang.String occurrenceText = null;
        if((dirtyFlags & 0x3L) != 0) {
            if(timelineItem != null) {
                viewModelPrice = timelineItem.getPriceText();
                viewModelStartDate = timelineItem.getFromDateText();
                viewModelEndDate = timelineItem.getToDateText();
                viewModelOccurrence = timelineItem.getIndexLabel();
            }
            // Both strings are built even when the item is null, with null arguments, because the
            // formatting sits outside the null check.
            dateRangeText = dateText.getResources().getString(com.bravabex.live.R.string.offer_picker_from_date_to_date
                                    , viewModelStartDate, viewModelEndDate);
            occurrenceText = totalText.getResources().getString(com.bravabex.live.R.string.timeline_occurence
                                    , viewModelOccurrence);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The occurrence string goes to totalText and the raw price text goes to taxText. The
            // date range goes to the private dateText.
            TextViewBindingAdapter.setText(this.dateText, dateRangeText);
            TextViewBindingAdapter.setText(this.totalText, occurrenceText);
            TextViewBindingAdapter.setText(this.taxText, viewModelPrice);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
