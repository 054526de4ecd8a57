/*
 * Binds a dialog made of a root layout, a toolbar and a list container to an
 * AccessGuideDialogViewModel. Setting the view model, or a change reported by its observed item
 * list, sets bits in mDirtyFlags. executeBindings later takes those bits, re-reads the items,
 * moves the list observer to the current list and pushes the items into the container. The
 * toolbar's navigation listener calls back into onItemClick, which forwards to the view model's
 * onCloseClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import app.binding.ListBindingAdapter;
import app.ui.listener.ItemClickListener;
import dramerex.DrameRexBasic;
import com.bravabex.ui.carpark.AccessGuideDialogViewModel;

public class AccessGuideDialogBinding2 extends AccessGuideDialogBinding implements ItemClickListener.Callback {

    /**
     * Both are left null: there are no included layouts and no views looked up by id, so the three
     * bound views come only from the indexes read in the private constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mRoot;
    private final Toolbar mToolbar;
    private final LinearLayout listContainer;
    // OnClickListener
    private final View.OnClickListener mNavigationListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public AccessGuideDialogBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only observed slot, matching the count of 1 passed to the
        // superclass and the updateRegistration(0, ...) call in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onListChanged((ObservableArrayList<DrameRexBasic>) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(ObservableArrayList<DrameRexBasic> List, int fieldId) {
        // Only property id 0 marks the list dirty; returning true makes the base class request a
        // rebind, while false ignores the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        AccessGuideDialogViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onCloseClick();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive while views update
        // set new bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccessGuideDialogViewModel viewModel = mViewModel;
        ObservableArrayList<DrameRexBasic> list = null;

        // Mask 0x7 covers all three bits, so any list change, new view model or invalidation
        // re-reads the items; with no view model the list stays null and updateRegistration(0,
        // null) detaches the previous list's observer.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    list = viewModel.getItems();
                }
                updateRegistration(0, list);
        }
        // The listener object never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mToolbar.setNavigationOnClickListener(mNavigationListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ListBindingAdapter.setItems(this.listContainer, list, null);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x4 lies inside both masks
                // checked in executeBindings, so every binding runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the generated variable id of the view model
        if (11 == variableId) {
            setViewModel((AccessGuideDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AccessGuideDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reruns the list binding through mask 0x7, and notifyPropertyChanged(11)
            // tells observers of this binding that the variable changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    private AccessGuideDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // Indexes 0 to 2 follow the count of 3 given to mapBindings; each view's tag is reset to
        // null once it has been found.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mToolbar = (Toolbar) bindings[1];
        this.mToolbar.setTag(null);
        this.listContainer = (LinearLayout) bindings[2];
        this.listContainer.setTag(null);
        setRootTag(root);
        // listeners
        mNavigationListener = new ItemClickListener(this, 1);
        invalidateAll();
    }
}
