/*
 * Binds an AddressListViewModel to a screen that holds a RecyclerView of addresses and an included
 * empty-state layout. setViewModel, invalidateAll and the two field-change handlers only set bits
 * in dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed. The bits are 0x1 for the screen-state field, 0x2
 * for the address list, 0x4 for a new view model and 0x8 for a full refresh. The screen state
 * feeds both the empty-state binding and the list's view state, while the address list goes to the
 * paging adapter.
 */
package app.databinding;

import app.paging.RecyclerBindingAdapterKt;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBindingAdapters;
import com.bravabex.ui.account.address.AddressListViewModel;
import com.bravabex.ui.account.address.UserAdressViewModel;
import ui.commons.InfoActionItem;

public class AddressListBindingImpl extends AddressListBinding {
    /**
     * Three view slots: the root, the list and the included empty-state binding. The include is
     * declared inside the view at index 0 and is stored at index 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = null;

    // the empty state layout is included at index 2
    static {
        sIncludes.setIncludes(0, new String[]{"commons_empty_state_light"}, new int[]{2},
                new int[]{com.bravabex.live.R.layout.commons_empty_state_light});
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to 0x8.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final BaseLinearBinding emptyStateBinding;

    /**
     * Holds the result of the null check on the state item from the previous pass. It is handed to
     * bindViewState next to the new value and is refreshed only after the views are updated.
     */
    private boolean isEmpty;

    private final RecyclerView addressList;

    public AddressListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AddressListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for the screen state and 1 for the
        // address list.
        super(bindingComponent, root, 2
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings has already found the views by their layout tags, so those tags are cleared
        // here.
        this.rootLayout.setTag(null);
        this.emptyStateBinding = (BaseLinearBinding) bindings[2];
        // Registers the included empty-state binding as a child of this one.
        setContainedBinding(this.emptyStateBinding);
        this.addressList = (RecyclerView) bindings[1];
        this.addressList.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; no view is filled until executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // The included layout is invalidated too, so a full refresh covers both bindings.
        this.emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings always runs
        // it.
        if (this.emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the only variable id this layout accepts; any other id returns false and leaves
        // the state untouched.
        if (11 == variableId) {
            setViewModel((AddressListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both observe on the same lifecycle.
        this.emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(AddressListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls in executeBindings: 0 is the screen
        // state and 1 is the address list. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((ObservableField<InfoActionItem>) object, fieldId);
            case 1 :
                return onChangeAddresses((ObservableArrayList<UserAdressViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(ObservableField<InfoActionItem> ViewModelSelectedState, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField sends on set. Any other id is
        // ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddresses(ObservableArrayList<UserAdressViewModel> ViewModelAddresses, int fieldId) {
        // The observed list reports content changes with field id 0, which marks only the list
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableArrayList<UserAdressViewModel> viewModelAddresses = null;
        ObservableField<InfoActionItem> viewModelSelectedState = null;
        boolean viewModelSelectedStateGetNull = false;
        AddressListViewModel viewModel = this.mViewModel;
        InfoActionItem viewModelSelectedStateGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd covers the state field, a new view model or a full refresh. Example: only
            // the state field changes, so flags are 0x1; 0x1 & 0xd is 1 and 0x1 & 0xe is 0, so the
            // empty state is rebound and the list is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read AddressListViewModel.getScreenState()
                        viewModelSelectedState = viewModel.getScreenState();
                    }
                    // Re-registering on each pass moves observation to the current view model's
                    // field. With no view model, null is registered and the old field stops
                    // reporting.
                    updateRegistration(0, viewModelSelectedState);

                    if (viewModelSelectedState != null) {
                        // read androidx.databinding.ObservableField<InfoActionItem>.get()
                        viewModelSelectedStateGet = viewModelSelectedState.get();
                    }


                // read (androidx.databinding.ObservableField<InfoActionItem>.get()) == (null)
                viewModelSelectedStateGetNull = (viewModelSelectedStateGet) == (null);
            }
            // Mask 0xe covers the address list, a new view model or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read AddressListViewModel.getAddresses()
                        viewModelAddresses = viewModel.getAddresses();
                    }
                    updateRegistration(1, viewModelAddresses);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.emptyStateBinding.setSettings(viewModelSelectedStateGet);
            // The null check on the state item is the value passed as the list's new view state,
            // with the previous result passed alongside it.
            ViewBindingAdapters.bindViewState(this.addressList, isEmpty, null, null
                        , null, null, null, viewModelSelectedStateGetNull, null, null
                        , null, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no view model, the list is handed null.
            RecyclerBindingAdapterKt.bindPagingItems(this.addressList, viewModelAddresses, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // This is stored only after the adapters ran, so bindViewState saw the previous value.
            this.isEmpty = viewModelSelectedStateGetNull;
        }
            // Runs the included binding's own pending work on every pass, whatever the flags are.
            executeBindingsOn(this.emptyStateBinding);
    }
}
