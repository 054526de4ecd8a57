/*
 * Binds a TariffGrid to a layout holding a table of rows and a legal-notice text, and uses the
 * presence of a grid to drive the root layout's view state. setQuoteModel and setVariable store
 * the grid and request a rebind. executeBindings then copies and clears the dirty flags under a
 * lock, reads the rows and the computation-time text, formats the notice and pushes all three
 * values to the views.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ListBindingAdapter;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.util.databinding.DiffItem;
import tariff.TariffGrid;

import java.util.List;

public class LegalsBindingImpl extends QuoteBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final TableLayout tableLayout;

    private final TextView legalsText;

    private final LinearLayout rootLayout;

    // 0x1: view model changed, 0x2: full rebind requested
    private long pendingFlags;

    public LegalsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                3, sIncludes, sViewsWithIds));
    }
    private LegalsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // -1 marks every bit dirty until invalidateAll narrows it to the full-rebind bit.
        this.pendingFlags = -1;

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.tableLayout = (TableLayout) bindings[1];
        this.tableLayout.setTag(null);

        this.legalsText = (TextView) bindings[2];
        this.legalsText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked. Changes inside the grid need a
        // new setQuoteModel call to appear.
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
        // Variable id 11 is the only one handled; any other id returns false.
        if(11 == variableIndex) {
            setQuoteModel((TariffGrid)object);
            set = true;
        }
        return set;
    }

    @Override
    public void setQuoteModel(TariffGrid vm) {
        this.mQuoteModel = vm;
        synchronized(this) {
            // The bit is or-ed in so that an outstanding full rebind is kept.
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
            pendingFlags = 0;
        }
        TariffGrid quoteModel = mQuoteModel;
        List<DiffItem> quoteModelContent2 = null;
        java.lang.String quoteModelAuthority = null;
        boolean quoteModelContent = false;
        java.lang.String legalsTextgridLegalsLabel = null;
        if((dirtyFlags & 0x3L) != 0) {
            if(quoteModel != null) {
                quoteModelContent2 = quoteModel.getRows();
                quoteModelAuthority = quoteModel.getComputationTimeText();
                // Inside the non-null branch this is always true, so it is true exactly when a
                // grid is set.
                quoteModelContent = quoteModel != null;
            }
            // The notice is formatted outside the null check, so with no grid it is still built,
            // with a null computation-time argument.
            legalsTextgridLegalsLabel = legalsText.getResources().getString(com.bravabex.live.R.string.tariff_grid_legals
                                    , quoteModelAuthority);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.legalsText, legalsTextgridLegalsLabel);
            ListBindingAdapter.setItems(this.tableLayout, quoteModelContent2, null);
            // The previous value from cachedSubtitles and the new presence flag are both passed.
            // The cache is written only after this block, so the adapter sees the old value first.
            ViewBindingAdapters.bindViewState(this.rootLayout, this.cachedSubtitles, null, null, null, null, null, quoteModelContent, null, null, null, null, null);
        }if ((dirtyFlags & 0x3L) != 0) {

            this.cachedSubtitles = quoteModelContent;
        }
    }

    private boolean cachedSubtitles;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the 0x2 left by the constructor, means bindings are
            // still pending.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
