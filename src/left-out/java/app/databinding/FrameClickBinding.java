/*
 * Binds a single FrameLayout to a ContentModel. The model's background resource and a click
 * listener are pushed through SpinnerBindingAdapter.bindClickable, and clicks come back to the
 * model's onClick. Setting the item marks bit 1 dirty and requests a rebind. executeBindings later
 * snapshots and clears the flags under the lock and then applies them.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.SpinnerBindingAdapter;
import input.ContentModel;

public class FrameClickBinding extends ContentBinding3 implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout frameView;
    // listeners
    private final View.OnClickListener clickListener;
    // status bit map fields
    private long dirtyFlags = -1;

    public FrameClickBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step keeps the bit from a setItem that races
        // with this pass, so the next pass picks it up.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentModel content = this.content;
        int cta = 0;

        if ((dirtyFlags & 3) != 0) {
            if (content != null) {
                // With no item, cta stays 0, and that 0 is still passed to bindClickable on the
                // next line.
                cta = content.getBackgroundRes();
            }
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            SpinnerBindingAdapter.bindClickable(this.frameView, cta, this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted and any other id returns false. A value of the wrong
        // type for id 11 throws ClassCastException at the cast.
        if (11 == variableId) {
            setItem((ContentModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(ContentModel item) {
        this.content = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View ignored) {
        ContentModel ref = this.content;
        if ((ref != null) != false) {
            ref.onClick();
        }
    }

    private FrameClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frameView = (FrameLayout) bindings[0];
        this.frameView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
