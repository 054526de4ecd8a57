/*
 * Binds a card-list screen's view model to its layout, which holds a toolbar, a RecyclerView and
 * an included loading view. Setting the view model, a change in its loading flag or card list, and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and pushes only the affected values to the views. The loading flag and
 * card list are observed through updateRegistration under local ids 0 and 1, and their changes
 * come back through onFieldChange. Toolbar menu clicks go through mCallback7 to onMenuItemSelected
 * and on to the view model.
 */
package app.databinding;

import app.paging.RecyclerBindingAdapterKt;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import cards.CardItem;
import app.binding.ToolbarBindings;
import app.ui.listener.MenuItemListener;

import com.bravabex.ui.account.personnalcard.PersonnalCardListViewModel;

public class PersonnalCardListBinding extends PersonalCardListBinding implements MenuItemListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    private final MenuItem.OnMenuItemClickListener mCallback7;
    private final RecyclerView mboundView2;
    private final EnabledBinding mboundView3;
    private final CoordinatorLayout mboundView0;
    /**
     * Bits: 1 loading flag changed, 2 card list changed, 4 view model set, 8 full rebind. It
     * starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 8, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        // The included loading layout fills binding slot 3 inside the root at slot 0. appBarLayout
        // is mapped by id alone into slot 4 and gets no bindings.
        sIncludes.setIncludes(0, new String[]{"view_loading"}, new int[]{3}, new int[]{com.bravabex.live.R.layout.view_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bravabex.live.R.id.appBarLayout, 4);
    }

    public PersonnalCardListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PersonnalCardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (AppBarLayout) bindings[4], (Toolbar) bindings[1]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (EnabledBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Id 1 comes back as the position argument of onMenuItemSelected, which ignores it.
        this.mCallback7 = new MenuItemListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings also attaches the menu listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding counts too, because executeBindings runs
        // that binding as well.
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them. Bit 8 makes both masks 13 and 14 match in
            // executeBindings, so every value is read again.
            this.mDirtyFlags = 8;
        }
        this.mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false so the caller knows this
        // binding did not take it.
        if (11 != variableId) {
            return false;
        }
        setViewModel((PersonnalCardListViewModel) variable);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for the
        // loading flag, 1 for the card list. Only field id 0 marks the binding dirty; other ids
        // return false and schedule nothing.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeItemList((ObservableArrayList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoadingState(ObservableBoolean LoadingState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeItemList(ObservableArrayList<CardItem> ItemList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(PersonnalCardListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelLoadingGet = false;
        ObservableArrayList<CardItem> viewModelItemList = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets new bits for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        PersonnalCardListViewModel viewModel = this.viewModel;
        // Mask 15 is bits 1|2|4|8; 13 is 1|4|8 (loading) and 14 is 2|4|8 (list). Example: if only
        // the loading flag changed, flags are 1, so the loading value is read again while the list
        // and the menu listener are left alone.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                ObservableBoolean viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
                // Re-registering moves the listener onto the current view model's flag. With a
                // null view model the loading value stays false.
                updateRegistration(0, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    viewModelItemList = viewModel.getCards();
                }
                updateRegistration(1, viewModelItemList);
            }
        }
        if ((dirtyFlags & 13) != 0) {
            this.mboundView3.setEnabled(viewModelLoadingGet);
        }
        if ((dirtyFlags & 14) != 0) {
            // Only the card list is passed to the paging adapter; every other option is null.
            RecyclerBindingAdapterKt.bindPagingItems(this.mboundView2, viewModelItemList, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 8) != 0) {
            // The listener never changes, so it is set only on full rebinds.
            ToolbarBindings.setOnMenuItemClick(this.toolbar, this.mCallback7);
        }
        // Runs the included binding after its enabled value was set above, so it binds in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.mboundView3);
    }

    @Override
    public final boolean onMenuItemSelected(int position, MenuItem item) {
        // Returns false when there is no view model; otherwise it returns the view model's own
        // result.
        boolean viewModelNull = true;
        PersonnalCardListViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            viewModelNull = false;
        }
        if (viewModelNull) {
            return viewModel.onMenuItemSelected(item);
        }
        return false;
    }
}
