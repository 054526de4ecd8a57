/*
 * The error text's visibility value is true when getError returns a non-zero resource, the
 * progress bar's follows isLoading, and the submit button's follows isRetryPossible; clicking the
 * button calls retry. setModel marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings
 * clears both under the lock, recomputes the three visibilities and saves each one for the next
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import app.ui.listener.ItemClickListener;

/**
 * Binds an app.paging.LoadingItem to a label, a progress bar and a submit button.
 */
public class ProgressButtonBinding extends LoadingItemBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout root;
    private final Button submitButton;
    /**
     * Built once with this binding as its ItemClickListener.Callback, and attached to submitButton
     * only on a full rebind.
     */
    private final View.OnClickListener onClickListener;
    // visibilities last passed to the binding adapters
    private boolean mCanSubmit;
    /**
     * Holds the last loading flag passed for the progress bar, while mCanSubmit above holds the
     * error text's last visibility.
     */
    private boolean mIsLoading;
    /**
     * Holds the submit button's last visibility, not an enabled state.
     */
    private boolean mIsEnabled;
    /**
     * Bit 0x1 marks a new item and 0x2 a full rebind; the starting -1 lasts only until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ProgressButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, all placed by tag because sViewsWithIds is null: root in 0, progress bar in
        // 1, error text in 2, submit button in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProgressButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ProgressBar) bindings[1]
        );
        this.errorText.setTag(null);
        this.progressBar.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        setRootTag(root);
        this.onClickListener = new ItemClickListener(this, 1);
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
        // Only id 11 sets the item; any other id returns false.
        if (11 == variableId) {
            setModel((app.paging.LoadingItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item in the superclass's item field, flags bit 0x1 and defers the view update to
     * executeBindings.
     */
    public void setModel(app.paging.LoadingItem Model) {
        this.item = Model;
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setModel during this pass marks the flags
            // again and gets its own pass.
            mDirtyFlags = 0;
        }
        app.paging.LoadingItem model = item;
        boolean labelVisible = false;
        int labelRes = 0;
        boolean loading = false;
        boolean buttonVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                labelRes = model.getError();
                loading = model.isLoading();
                buttonVisible = model.isRetryPossible();
            }
            // Only a non-zero error resource shows the label; getError returning 0, or no item at
            // all, hides it and passes 0 as its text resource.
            if (labelRes != 0) {
                labelVisible = true;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Each adapter gets the visibility from the last pass first and the new one as the
            // seventh argument.
            ViewBindingAdapters.bindViewState(this.errorText, mCanSubmit
                    , null
                    , null
                    , null
                    , null
                    , null
                    , labelVisible
                    , null
                    , null
                    , null
                    , null
                    , null);
            TextViewBindings.setTextOrRes(this.errorText, labelRes,
                    null,
                    null);
            ViewBindingAdapters.bindViewState(this.progressBar, mIsLoading
                    , null
                    , null
                    , null
                    , null
                    , null
                    , loading
                    , null
                    , null
                    , null
                    , null
                    , null);
            // With no item, both loading and retry are false, so the progress bar and the button
            // both get false.
            ViewBindingAdapters.bindViewState(this.submitButton, mIsEnabled
                    , null
                    , null
                    , null
                    , null
                    , null
                    , buttonVisible
                    , null
                    , null
                    , null
                    , null
                    , null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(onClickListener);
        }
        // Saved after the adapter calls so the next pass passes these as the previous values.
        if ((dirtyFlags & 0x3L) != 0) {
            mCanSubmit = labelVisible;
            mIsLoading = loading;
            mIsEnabled = buttonVisible;
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        app.paging.LoadingItem model = item;
        // A click with no item bound does nothing.
        if (model != null) {
            model.retry();
        }
    }
}
