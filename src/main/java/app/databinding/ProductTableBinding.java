/*
 * Binds an OrderSummaryFormatter to a layout of six text views and fills the first three with the
 * order title and the formatted start and end. setViewModel and invalidateAll each set a dirty bit
 * and request a rebind. executeBindings later takes and clears those bits under the lock. When
 * either bit is set, it reads the three strings and writes them, so a null view model clears the
 * labels. The label fields and mViewModel belong to the superclass, and this class only fills
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.order.details.OrderSummaryFormatter;

/**
 * Binding of view_order_product_details: the order title with its start and end dates.
 */
public class ProductTableBinding extends SummaryBinding4 {

    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x2 before
     * any bind runs. Bit 0x1 marks a new view model and 0x2 a full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProductTableBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 7 views. Index 0 is the root LinearLayout, and 1 to 6 are the text
        // views handed to the superclass as label1 to label6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProductTableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags the layout set so mapBindings could find each view, now that each view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
        this.label6.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first bind, so the labels stay as inflated until executeBindings runs.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 11 is accepted. Any other id returns false so the caller knows the
        // value was not applied.
        if (11 == variableId) {
            setViewModel((OrderSummaryFormatter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OrderSummaryFormatter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property change listeners are told before the rebind is requested. The view writes wait
        // for executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading the flags and zeroing them in one locked step means a setViewModel that
            // arrives during the bind sets fresh bits and causes another pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        OrderSummaryFormatter viewModel = this.mViewModel;
        String viewModelOrderTitle = null;
        String viewModelFormattedStart = null;
        String viewModelFormattedEnd = null;
        // Mask 0x3 covers both bits, so a new view model (0x1) or a full invalidation (0x2)
        // re-reads all three strings. The title is built with the Context of the root view. With a
        // null view model all three stay null, and the labels are cleared below.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelOrderTitle = viewModel.orderTitle(getRoot().getContext());
            viewModelFormattedStart = viewModel.getFormattedStart();
            viewModelFormattedEnd = viewModel.getFormattedEnd();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label1, viewModelOrderTitle);
            TextViewBindingAdapter.setText(this.label2, viewModelFormattedStart);
            TextViewBindingAdapter.setText(this.label3, viewModelFormattedEnd);
        }
    }
}
