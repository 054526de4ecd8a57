/*
 * Binds an AssetPracticalInformationViewModel to a CoordinatorLayout that holds a toolbar and one
 * included layout, fragment_practical_information, whose binding receives the view model.
 * setViewModel (variable id 11) sets bit 0x1, and invalidateAll sets bit 0x2 while also
 * invalidating the child. executeBindings forwards the view model to the child when either bit is
 * set, then always runs the child's own pending bindings. Lifecycle owner changes and
 * pending-binding checks are passed on to the child as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bravabex.live.R;
import com.bravabex.ui.asset.AssetPracticalInformationViewModel;

public class PracticalInformationBinding extends ToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts PRACTICAL_INCLUDES;

    private static final SparseIntArray PRACTICAL_VIEW_IDS;

    private final AssetDrameRexBinding mboundView1;

    private final CoordinatorLayout mboundView0;

    private long mDirtyFlags = -1L;

    public PracticalInformationBinding(@NonNull DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // Three views are mapped: the root at 0, the included layout's binding at 1, and the
        // toolbar, found by id, at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, PRACTICAL_INCLUDES, PRACTICAL_VIEW_IDS));
    }

    private PracticalInformationBinding(@NonNull DataBindingComponent bindingComponent,
                                        @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar)bindings[2]);
        this.mboundView1 = (AssetDrameRexBinding)bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (CoordinatorLayout)bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The child is invalidated too, so a full pass rebinds the included layout even if its
        // view model object is unchanged.
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        // Reports pending work when only the child has dirty state, so callers flushing bindings
        // do not skip it.
        if (this.mboundView1.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((AssetPracticalInformationViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AssetPracticalInformationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AssetPracticalInformationViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0L)
            this.mboundView1.setViewModel(viewModel);
        // Runs outside the dirty check so changes queued by the child itself are flushed on every
        // pass of this binding.
        ViewDataBinding.executeBindingsOn(this.mboundView1);
    }

    static {
        // The root at index 0 includes one layout whose binding lands at index 1; with the toolbar
        // at 2 this gives the 3 slots mapped in the constructor.
        PRACTICAL_INCLUDES = new IncludedLayouts(3);
        PRACTICAL_INCLUDES.setIncludes(0, new String[] { "fragment_practical_information" }, new int[] { 1 }, new int[] { R.layout.fragment_practical_information });
        PRACTICAL_VIEW_IDS = new SparseIntArray();
        PRACTICAL_VIEW_IDS.put(R.id.toolbar, 2);
    }
}
