/*
 * Shows the name of a DisabledRateItem as the text of a single button that is itself the layout
 * root. setLabel stores the item in mViewModel and sets bit 1, and invalidateAll sets bit 2. On
 * either bit, executeBindings copies getName into the button, and with no item the text is set to
 * null.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.onstreet.DisabledRateItem;

public class SingleButtonBinding extends ContainerBinding2 {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Cast from slot 0 of a one-slot mapping, because the root view is the button itself.
     */
    private final Button button;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = null;
    }

    public SingleButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SingleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        button = (Button) bindings[0];
        button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        if (11 == variableId) {
            // Any id other than 11 returns false and leaves the stored item unchanged.
            setLabel((DisabledRateItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabel(DisabledRateItem Label) {
        mViewModel = Label;
        synchronized (this) {
            mDirtyFlags |= 1;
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
            mDirtyFlags = 0;
        }
        java.lang.String summaryName = null;

        DisabledRateItem summary = mViewModel;
        // A new item (bit 1) and a full refresh (bit 2) both cause a reread, so invalidateAll
        // alone is enough to redraw the current name.
        if ((dirtyFlags & 3) != 0) {

            if (summary != null) {
                // read summary.getName()
                summaryName = summary.getName();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            // The adapter compares the new text with the current text before setting it, so an
            // unchanged name does not reset the button's text.
            TextViewBindingAdapter.setText(this.button, summaryName);
        }
    }
}
