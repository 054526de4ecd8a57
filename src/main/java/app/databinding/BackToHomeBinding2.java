/*
 * Binds a layout whose root LinearLayout holds a single MaterialButton and which takes no
 * variables, so a binding pass only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravabex.live.R;

public class BackToHomeBinding2 extends MaterialButtonBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The button id maps to slot 1 of the bindings array and the root takes slot 0, which is
        // why mapBindings is asked for two slots.
        sViewsWithIds.put(R.id.back_to_home, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // pending-change bits, cleared by executeBindings
    private long mDirtyFlags = -1L;

    public BackToHomeBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BackToHomeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit this class uses. It marks that one pass is owed, and the
            // constructor sets it through this method.
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and any id returns true.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on data, so the pass only clears the flags, which makes
            // hasPendingBindings return false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
}
