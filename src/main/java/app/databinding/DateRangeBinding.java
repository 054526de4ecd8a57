/*
 * Binds a PriceSchedule to two texts: summaryText gets the schedule's summary and nextPaymentText
 * a range built from a string resource with the first-payment start and the committed-until date.
 * setViewModel marks bit 0x1 and schedules a rebind, and executeBindings clears the bits under the
 * lock and rewrites both texts when either is set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import subscription2.PriceSchedule;

import com.bravabex.live.R;

public class DateRangeBinding extends PriceScheduleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives total_lbl slot 3 of the bindings array, found by id; it goes to the superclass and is
     * never written here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.total_lbl, 3);
    }

    // views
    private final ConstraintLayout root;
    /**
     * Bit 0x1 flags a new schedule and 0x2 a full rebind; the constructor's invalidateAll replaces
     * the starting -1 with 0x2.
     */
    private long mDirtyFlags = -1;

    public DateRangeBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root layout in 0, the two bound texts in 1 and 2, and total_lbl in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DateRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.summaryText.setTag(null);
        this.nextPaymentText.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is handled; any other id returns false.
        if (11 == variableId) {
            setViewModel((PriceSchedule) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PriceSchedule Model) {
        this.viewModel = Model;
        synchronized (this) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing the flags together with reading them keeps a concurrent setViewModel from
            // being lost, since it marks them again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PriceSchedule priceSchedule = this.viewModel;

        String priceScheduleCommittedUntilString = null;
        String priceScheduleSummaryJavaLangStringCommittedFor = null;
        String priceScheduleCommittedFromString = null;
        String rangeTextPriceScheduleCommittedFromStringPriceScheduleCommittedUntilString1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (priceSchedule != null) {
                // Go by the calls, not the local names: the first two locals hold the
                // committed-until and first-payment start texts for the range, and the third holds
                // getSummary for summaryText.
                priceScheduleCommittedUntilString = priceSchedule.formatCommittedUntil();
                priceScheduleSummaryJavaLangStringCommittedFor = priceSchedule.formatFirstPaymentStart();
                priceScheduleCommittedFromString = priceSchedule.getSummary();
            }

            // Formatted on every dirty pass, with first-payment start then committed-until as the
            // two arguments; with no schedule both arguments are null.
            rangeTextPriceScheduleCommittedFromStringPriceScheduleCommittedUntilString1 =
                    nextPaymentText.getResources().getString(R.string.offer_picker_from_date_to_date, priceScheduleSummaryJavaLangStringCommittedFor, priceScheduleCommittedUntilString);
        }

        // Both texts are written on any dirty bit, so binding a null schedule clears summaryText.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, priceScheduleCommittedFromString);
            TextViewBindingAdapter.setText(this.nextPaymentText, rangeTextPriceScheduleCommittedFromStringPriceScheduleCommittedUntilString1);
        }
    }
}
