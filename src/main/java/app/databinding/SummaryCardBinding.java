/*
 * Binds an UnavailableProductItem, held in the inherited viewModel field, onto the three text
 * views of a card. The title comes from a resource id, the subtitle from a plain string and the
 * detail from an optional resource id. setSummary stores the item, sets dirty bit 1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock and writes all three texts
 * when either bit is set. The constructor passes the text views to ThreeTextBinding and calls
 * invalidateAll for the first pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import ui.product.UnavailableProductItem;

public class SummaryCardBinding extends ThreeTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final CardView cardView;

    /**
     * Bit 1 means the item changed and bit 2 means a full invalidation. Starting at -1 makes the
     * first pass bind everything.
     */
    private long mDirtyFlags = -1L;

    public SummaryCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, SummaryCardBinding.sIncludes, SummaryCardBinding.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UnavailableProductItem summary = this.viewModel;
        // Mask 3 selects both bits. For example, flags 2 from invalidateAll give 2 & 3 = 2, so the
        // texts are rewritten even when only the invalidation bit is set.
        long dirtySummary = mDirtyFlags & 3L;
        String title = null;
        Integer detailRes = null;
        int titleRes = 0;
        // With a null item the defaults remain: titleRes 0, a null subtitle and a null detail
        // resource. These are then written to the views.
        if (dirtySummary != 0L && summary != null) {
            title = summary.getTitle();
            final Integer unavailableReasonRes = summary.getUnavailableReasonRes();
            titleRes = summary.getTitleRes();
            detailRes = unavailableReasonRes;
        }
        if (dirtySummary != 0L) {
            TextViewBindings.setTextOrRes(this.titleText, titleRes, null, null);
            TextViewBindingAdapter.setText(this.subtitleText, title);
            TextViewBindings.setTextOrRes(this.detailText, detailRes, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
            Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 11 maps to the summary variable. Other ids are reported as unhandled.
        if (11 == variableId) {
            this.setSummary((UnavailableProductItem) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setSummary(UnavailableProductItem summary) {
        this.viewModel = summary;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    private SummaryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
