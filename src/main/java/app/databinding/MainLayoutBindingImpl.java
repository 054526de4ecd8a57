/*
 * Holds the views of a layout with an app bar, a toolbar and a bottom navigation view, and binds
 * no data: there are no variables and no observable slots, so executeBindings only clears the
 * dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainLayoutBindingImpl extends MainNavigationBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 3 become the app bar, the toolbar and the bottom navigation view handed to
        // the superclass; slot 0 is the root layout.
        viewsWithIds.put(com.bravabex.live.R.id.app_bar_layout, 1);
        viewsWithIds.put(com.bravabex.live.R.id.toolbar, 2);
        viewsWithIds.put(com.bravabex.live.R.id.bottomNavigationView, 3);
    }


    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public MainLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (BottomNavigationView) bindings[3]
            , (MaterialToolbar) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no expression reads anything. It only keeps
                // hasPendingBindings true until the next pass runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value; nothing in executeBindings reads a
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass, and it makes hasPendingBindings return false
            // again.
            this.dirtyFlags = 0;
        }
    }
}
